/*
 * Exercises the web-service library inside a real Spring web application: before each test a
 * context holding bean "greeting" = "hello" is started on a mock servlet context through
 * ContextLoader, and it is closed after. The nested TestFaced and TestAbstraction are minimal
 * subclasses that the builders load by class name, so the tests cover building, method matching,
 * the creater, the decorator and the ObjectOperation helpers.
 */
package mobile.app.webService;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Map;

import mobile.app.webService.bridge.abstraction.AbstractAbstraction;
import mobile.app.webService.bridge.abstraction.decorator.DecoratorAbstraction;
import mobile.app.webService.creater.AbstractCreater;
import mobile.app.webService.faced.AbstractFaced;
import mobile.utils.ObjectOperation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.support.GenericWebApplicationContext;

public class WebServiceTest {

	/**
	 * Its private twice is reached through executeMethod; boxed takes Integer, so the
	 * wrapper-as-primitive lookup misses it.
	 */
	public static class TestFaced extends AbstractFaced {
		Object bean;
		public void loadAttributes() {
			bean = getSpringBean("greeting");
		}
		private String twice(int n) {
			return bean + ":" + n * 2;
		}
		String boxed(Integer n) {
			return "boxed";
		}
	}

	public static class TestAbstraction extends AbstractAbstraction {
		public Object execute(Map<String, Object> args) {
			return getFaced().executeMethod("twice", args.get("n"));
		}
	}

	private GenericWebApplicationContext context;
	private ContextLoader loader;
	private MockServletContext servletContext = new MockServletContext();

	@Before
	public void startWebApplication() {
		context = new GenericWebApplicationContext();
		// Registered before initWebApplicationContext starts the context, so later
		// getSpringBean("greeting") calls see "hello".
		context.registerBean("greeting", String.class, () -> "hello");
		loader = new ContextLoader(context);
		loader.initWebApplicationContext(servletContext);
	}

	@After
	public void closeWebApplication() {
		loader.closeWebApplicationContext(servletContext);
	}

	/**
	 * One-entry argument map that TestAbstraction reads as "n".
	 */
	private static Map<String, Object> n(Object value) {
		return Collections.singletonMap("n", value);
	}

	@Test
	public void newAbstractionBuildsAndRunsInStartedWebApplication() {
		AbstractAbstraction abstraction = AbstractAbstraction.newAbstraction(TestAbstraction.class.getName(), TestFaced.class.getName());
		// n=5 runs twice(5): "hello" + ":" + 5*2 gives "hello:10".
		assertEquals("hello:10", abstraction.execute(n(5)));
	}

	@Test
	public void newAbstractionGivesNullOnUnknownClassOrOutsideWebApplication() {
		assertNull(AbstractAbstraction.newAbstraction("no.Such", TestFaced.class.getName()));
		assertNull(AbstractAbstraction.newAbstraction(TestAbstraction.class.getName(), "no.Such"));
		loader.closeWebApplicationContext(servletContext);
		// The faced's context is null, so its loadAttributes cannot fetch the bean.
		assertNull(AbstractAbstraction.newAbstraction(TestAbstraction.class.getName(), TestFaced.class.getName()));
	}

	@Test
	public void facedLoaderSetsGivenContextBeforeLoadAttributes() throws Exception {
		TestFaced faced = (TestFaced) AbstractFaced.facedLoader(TestFaced.class.getName(), context);
		// bean is set only if the context was in place when loadAttributes ran.
		assertEquals("hello", faced.bean);
	}

	@Test
	public void executeMethodMatchesWrappersAsPrimitivesAndGivesNullOnFailure() throws Exception {
		TestFaced faced = (TestFaced) AbstractFaced.facedLoader(TestFaced.class.getName(), context);
		// The Integer 2 matches twice(int), giving "hello:" + 4.
		assertEquals("hello:4", faced.executeMethod("twice", 2));
		// Looked up as int, boxed(Integer) is not found, so the result is null.
		assertNull(faced.executeMethod("boxed", 2));
		// A null argument and the String "2" both fail to match twice(int) and give null.
		assertNull(faced.executeMethod("twice", (Object) null));
		assertNull(faced.executeMethod("twice", "2"));
	}

	@Test
	public void createrBuildsNewAbstractionOnEveryCall() {
		AbstractCreater creater = new AbstractCreater() {
			public AbstractAbstraction createAbstraction() {
				return new TestAbstraction();
			}
		};
		AbstractAbstraction first = AbstractCreater.getAbstraction(creater);
		// The instance getter returns the abstraction the static call just built and stored.
		assertSame(first, creater.getAbstraction());
		// A second static call builds a new one.
		assertNotSame(first, AbstractCreater.getAbstraction(creater));
	}

	@Test
	public void decoratorRunsWrappedAbstractionWithoutOwnFaced() {
		AbstractAbstraction wrapped = AbstractAbstraction.newAbstraction(TestAbstraction.class.getName(), TestFaced.class.getName());
		DecoratorAbstraction decorator = new DecoratorAbstraction(wrapped) {
			public Object execute(Map<String, Object> args) {
				return "[" + abstraction.execute(args) + "]";
			}
		};
		// n=1 gives "hello:2" from the wrapped abstraction, then the brackets are added.
		assertEquals("[hello:2]", decorator.execute(n(1)));
		// The decorator delegates and holds no faced of its own.
		assertNull(decorator.getFaced());
	}

	@Test
	public void objectOperationReachesPrivateMembersAndMapsWrappers() throws Exception {
		Class<?> type = ObjectOperation.getClass(TestFaced.class.getName());
		TestFaced faced = (TestFaced) ObjectOperation.newInstance(type);
		// Sets the private springBeanCollection field directly, which is where getSpringBean reads
		// beans from.
		ObjectOperation.setDeclaredField(faced, ObjectOperation.getDeclaredField(AbstractFaced.class, "springBeanCollection"), context);
		assertEquals("hello", faced.getSpringBean("greeting"));
		assertNotNull(ObjectOperation.getDeclaredMethod(type, "twice", new Class<?>[] { int.class }, null));
		// getClassByObject maps wrappers to primitive classes, Integer to int and Character to
		// char, and leaves other types such as String as they are.
		assertEquals(int.class, ObjectOperation.getClassByObject(5));
		assertEquals(char.class, ObjectOperation.getClassByObject('c'));
		assertEquals(String.class, ObjectOperation.getClassByObject("s"));
	}
}
