package mobile.example;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import mobile.app.webService.creater.AbstractCreater;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.web.context.ContextLoaderListener;

/**
 * Plays the host: embedded Tomcat, a ContextLoaderListener that starts the Spring web application
 * from beans.xml, and this servlet that runs the library on each request.
 */
public class Main extends HttpServlet {

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Map<String, Object> args = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
			args.put(parameter.getKey(), parameter.getValue()[0]);
		}
		Object result = new TextDecorator(AbstractCreater.getAbstraction(new GreetingCreater())).execute(args);
		response.setContentType("text/plain");
		response.getWriter().println(result);
	}

	public static void main(String[] args) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(System.getProperty("java.io.tmpdir"));
		tomcat.setPort(Integer.getInteger("port", 8080));
		tomcat.getConnector().setProperty("address", "127.0.0.1");
		Context context = tomcat.addContext("", null);
		// Under exec:java the classes are on this loader, not on the system one.
		context.setParentClassLoader(Main.class.getClassLoader());
		context.addParameter("contextConfigLocation", "classpath:beans.xml");
		context.addApplicationListener(ContextLoaderListener.class.getName());
		Tomcat.addServlet(context, "greeting", new Main());
		context.addServletMappingDecoded("/greeting", "greeting");
		tomcat.start();
		tomcat.getServer().await();
	}
}
