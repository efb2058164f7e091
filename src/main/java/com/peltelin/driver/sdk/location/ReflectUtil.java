/*
 * Reflection helpers for loading classes by name, reading public static fields, constructing
 * objects, and invoking declared methods, including non-public ones. Lookups use the runtime
 * classes of the given arguments.
 */
package com.peltelin.driver.sdk.location;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    /**
     * getField finds only public fields. The argument to get is ignored for static fields.
     */
    public static Object getStaticField(String clazz, String field) throws Exception {
        Class<?> clz = Class.forName(clazz);
        Field f = clz.getField(field);
        f.setAccessible(true);
        return f.get(clz);
    }

    /**
     * Unboxes the field value, so a field that is not an Integer throws ClassCastException.
     */
    public static int getStaticInt(String clazz, String field) throws Exception {
        return (Integer) getStaticField(clazz, field);
    }

    /**
     * Every argument must be non-null, because its runtime class picks the constructor. A
     * constructor declared with a supertype or primitive parameter is not matched.
     */
    public static Object newInstance(String clsName, Object... args) throws Exception {
        Class<?> cls = Class.forName(clsName);
        Class<?>[] argTypes = new Class[args.length];
        for (int i = 0; i < args.length; ++i) {
            argTypes[i] = args[i].getClass();
        }
        return cls.getConstructor(argTypes).newInstance(args);
    }

    /**
     * Loads through the system class loader without initializing the class, so classes visible
     * only to other loaders report false.
     */
    public static final boolean classExists(String clsName) {
        if (clsName == null) return false;
        try {
            Class.forName(clsName, false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * getDeclaredMethod searches only the object's own class, not inherited methods. Integer
     * arguments are matched as int, so foo(int) is found for an Integer 5, but a foo(Integer)
     * parameter is not.
     */
    public static Object invokeMethod(Object obj, String method, Object... args) throws Exception {
        Class<?> cls = obj.getClass();
        Class<?>[] argTypes = new Class[args.length];
        for (int i = 0, len = args.length; i < len; ++i) {
            argTypes[i] = args[i].getClass();
            if (argTypes[i] == Integer.class) argTypes[i] = Integer.TYPE;
        }

        Method m = cls.getDeclaredMethod(method, argTypes);
        if (!m.isAccessible()) {
            m.setAccessible(true);
        }
        return m.invoke(obj, args);
    }

    /**
     * Same lookup as invokeMethod, with the result unboxed to int.
     */
    public static int invokeIntMethod(Object obj, String method, Object... args) throws Exception {
        Class<?> cls = obj.getClass();
        Class<?>[] argTypes = new Class[args.length];
        for (int i = 0, len = args.length; i < len; ++i) {
            argTypes[i] = args[i].getClass();
            if (argTypes[i] == Integer.class) argTypes[i] = Integer.TYPE;
        }

        Method m = cls.getDeclaredMethod(method, argTypes);
        if (!m.isAccessible()) {
            m.setAccessible(true);
        }
        return (Integer) m.invoke(obj, args);
    }

    /**
     * Parameter types are passed explicitly, so primitives and null arguments work here. The null
     * receiver requires a static method.
     */
    public static Object invokeStaticMethod(String clsName, String method, Object[] args, Class<?>[] argTypes) throws Exception {
        Class<?> cls = Class.forName(clsName);
        Method m = cls.getDeclaredMethod(method, argTypes);
        if (!m.isAccessible()) {
            m.setAccessible(true);
        }
        return m.invoke(null, args);
    }

}
