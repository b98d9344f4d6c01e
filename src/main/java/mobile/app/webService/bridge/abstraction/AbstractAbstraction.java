/*
 * Creates an abstraction object from a class name by reflection and gives it a faced object, which
 * is loaded from a second class name with the current Spring web application context.
 * newAbstraction builds the abstraction through its public no-argument constructor and then writes
 * the private faced field directly, because the class has no setter for it. Subclasses read that
 * field through getFaced inside execute. If any step fails, newAbstraction prints the stack trace
 * and returns null, even when the instance itself was already built.
 */
package mobile.app.webService.bridge.abstraction;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import mobile.app.webService.faced.AbstractFaced;
import mobile.utils.ObjectOperation;

import org.springframework.web.context.ContextLoader;

public abstract class AbstractAbstraction{
	
	private AbstractFaced faced = null;
	public abstract Object execute(Map<String, Object> args);
	public AbstractFaced getFaced(){
		return this.faced;
	}
	public static AbstractAbstraction newAbstraction(String abstractionType, String facedType) {
		AbstractAbstraction abstraction = null;
		try {
			abstraction = setFaced(AbstractAbstraction.getAbstraction(abstractionType), facedType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return abstraction;
	}
	private static AbstractAbstraction getAbstraction(String abstractionType) throws IllegalArgumentException,
			IllegalAccessException, NoSuchFieldException, SecurityException,
			InstantiationException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException {
		return (AbstractAbstraction) ObjectOperation.newInstanceByConstructor(ObjectOperation.getClass(abstractionType), new Class<?>[]{}, new Object[]{});
	}
	private static AbstractAbstraction setFaced(
			AbstractAbstraction abstraction, String facedType)
			throws NoSuchFieldException, SecurityException,
			IllegalArgumentException, IllegalAccessException,
			InstantiationException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException {
		// The field is looked up on AbstractAbstraction.class rather than on the runtime subclass,
		// because getDeclaredField only sees fields declared in that exact class.
		Field filed = ObjectOperation.getDeclaredField(AbstractAbstraction.class, "faced");
		return (AbstractAbstraction) ObjectOperation.setDeclaredField(abstraction, filed, AbstractFaced.facedLoader(facedType, ContextLoader.getCurrentWebApplicationContext()));
	}
}
