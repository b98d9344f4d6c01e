/*
 * Static wrappers over Java reflection: loading classes by name, constructing instances, writing
 * declared fields, finding declared methods, and mapping wrapper objects to primitive classes.
 * Checked exceptions pass straight to callers.
 */
package mobile.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectOperation {

	public static Class<?> getClass(String className)
			throws ClassNotFoundException {
		return Class.forName(className);
	}

	public static Object newInstanceByConstructor(Class<?> classValue,
			Class<?>[] parametersClasses, Object[] constructorParameters)
			throws IllegalArgumentException, IllegalAccessException,
			NoSuchFieldException, SecurityException, InstantiationException,
			InvocationTargetException, NoSuchMethodException {
		// getConstructor finds only public constructors; an empty type array selects the
		// no-argument one.
		return classValue.getConstructor(parametersClasses)
				.newInstance(constructorParameters);
	}

	public static Object newInstance(Class<?> classValue)
			throws InstantiationException, IllegalAccessException {
		return classValue.newInstance();
	}

	public static Field getDeclaredField(Class<?> classValue, String fieldName)
			throws NoSuchFieldException, SecurityException {
		return classValue.getDeclaredField(fieldName);
	}

	public static Object setDeclaredField(Object object, Field field,
			Object value) throws IllegalArgumentException, IllegalAccessException {
		// Making the field accessible lets private fields be written; the same object is returned
		// so callers can cast and reuse it.
		field.setAccessible(true);
		field.set(object, value);
		return object;
	}

	public static Method getDeclaredMethod(Class<?> classValue,
			String methodName, Class<?>[] classArray, Object[] parameters)
			throws IllegalArgumentException, IllegalAccessException,
			NoSuchFieldException, SecurityException, NoSuchMethodException {
		// Types must match exactly: with Integer 5 mapped to int, a method taking Integer or
		// Object is not found.
		return classValue.getDeclaredMethod(methodName, classArray);
	}

	// Wrapper objects are mapped to their primitive type so primitive method parameters match
	public static Class<?> getClassByObject(Object classValue)
			throws IllegalArgumentException, IllegalAccessException,
			NoSuchFieldException, SecurityException {
		Class<?> result = classValue.getClass();
		Class<?>[] baseTypeClassArray = { Byte.class, Integer.class,
				Short.class, Long.class, Float.class, Double.class,
				Character.class, Boolean.class };
		for (Class<?> tempClass : baseTypeClassArray) {
			if (classValue.getClass().equals(tempClass)) {
				// TYPE is a static field, so the instance argument is ignored; for example,
				// Integer 5 yields int.class. At most one class in the array can match.
				result = (Class<?>) classValue.getClass()
						.getDeclaredField("TYPE").get(classValue);
				
			}
		}
		return result;
	}
}
