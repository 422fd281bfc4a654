// Stands in for the vendor base library's fluent reflection helper: wraps an object (or a class
// for static members) and calls methods and reads/writes fields by name, searching superclasses;
// failures come as RuntimeException.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {
    private final Object mObject;
    private final Class<?> mType;
    private final boolean mIsClass;

    private Reflect(Class<?> type) {
        mObject = type;
        mType = type;
        mIsClass = true;
    }

    private Reflect(Object object) {
        mObject = object;
        mType = object == null ? Object.class : object.getClass();
        mIsClass = false;
    }

    public static Reflect on(String className) {
        try {
            return new Reflect(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    private Object target() {
        return mIsClass ? null : mObject;
    }

    public Reflect call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = findMethod(mType, name, types == null ? new Class<?>[0] : types);
            m.setAccessible(true);
            return new Reflect(m.invoke(target(), args));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name, Class<T> type) {
        try {
            Field f = findField(mType, name);
            f.setAccessible(true);
            return (T) f.get(target());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Reflect set(String name, Object value) {
        try {
            Field f = findField(mType, name);
            f.setAccessible(true);
            f.set(target(), value);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Method findMethod(Class<?> type, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
