// Stands in for the plugin framework's method lookup by reflection (searches the class chain).
package com.bytedance.mira.util;

import java.lang.reflect.Method;

public class ReflectUtils {
    public static Method getMethod(Class<?> cls, String name, Class<?>[] types) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
