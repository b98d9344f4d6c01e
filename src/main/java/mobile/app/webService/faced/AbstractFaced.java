/*
 * Base for faced objects that can call their own methods by name and fetch Spring beans.
 * facedLoader builds the named class through its public no-argument constructor, writes the
 * private context field, and only then calls loadAttributes, so subclasses can use getSpringBean
 * inside loadAttributes. executeMethod matches a method by the runtime classes of its arguments,
 * with wrappers mapped to primitives. Any failure is printed and gives null.
 */
package mobile.app.webService.faced;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import mobile.utils.ObjectOperation;

import org.springframework.web.context.WebApplicationContext;

public abstract class AbstractFaced {

	private WebApplicationContext springBeanCollection = null;

	public abstract void loadAttributes();

	public Object executeMethod(String functionName, Object... parameters) {
		Object result = null;
		try {
			// A null argument makes getClassByObject throw; the exception is caught here, so the
			// call returns null.
			Class<?>[] classTypes = new Class<?>[parameters.length];
			int count = 0;
			for (Object parameter : parameters) {
				classTypes[count] = ObjectOperation.getClassByObject(parameter);
				count++;
			}
			// Only methods declared on the concrete class are found, not inherited ones.
			Method function = ObjectOperation.getDeclaredMethod(this.getClass(),
					functionName, classTypes, parameters);
			function.setAccessible(true);
			result = function.invoke(this, parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public Object getSpringBean( String beanId) {
		return this.getSpringBeanCollection().getBean(beanId);
	}

	private WebApplicationContext getSpringBeanCollection() {
		return this.springBeanCollection;
	}
	
	public static AbstractFaced facedLoader(String facedType ,WebApplicationContext springBeanCollection) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException, InstantiationException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException{
		AbstractFaced faced = (AbstractFaced) ObjectOperation.newInstanceByConstructor(ObjectOperation.getClass(facedType), new Class<?>[] {},new Object[] {});
		faced = (AbstractFaced) ObjectOperation.setDeclaredField(faced, ObjectOperation.getDeclaredField(AbstractFaced.class, "springBeanCollection"), springBeanCollection);
		// The method is found on AbstractFaced, but invoke dispatches virtually, so the subclass's
		// override runs.
		Method loadAMethod =ObjectOperation.getDeclaredMethod(AbstractFaced.class, "loadAttributes", new Class<?>[] {},new Object[] {});
		loadAMethod.invoke(faced);
		return faced;
	}
}
