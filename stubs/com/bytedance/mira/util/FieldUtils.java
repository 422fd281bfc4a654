// Stands in for the plugin framework's reflection helper for fields (searches the class chain).
package com.bytedance.mira.util;

import java.lang.reflect.Field;

public class FieldUtils {
    public static Field getField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object readField(Object target, String name) throws IllegalAccessException {
        Field f = target == null ? null : getField(target.getClass(), name);
        if (f == null) {
            throw new IllegalAccessException("no field " + name);
        }
        return f.get(target);
    }

    public static Object readStaticField(Class<?> cls, String name) throws IllegalAccessException {
        Field f = getField(cls, name);
        if (f == null) {
            throw new IllegalAccessException("no field " + name);
        }
        return f.get(null);
    }

    public static void writeField(Object target, String name, Object value) throws IllegalAccessException {
        Field f = target == null ? null : getField(target.getClass(), name);
        if (f == null) {
            throw new IllegalAccessException("no field " + name);
        }
        f.set(target, value);
    }
}
