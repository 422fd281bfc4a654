// Stands in for the plugin framework's reflection helper for methods (searches the class chain).
package com.bytedance.mira.util;

import java.lang.reflect.Method;

public class MethodUtils {
    public static Object invokeMethod(Object target, String name, Object[] args, Class<?>[] types) throws Exception {
        Method m = ReflectUtils.getMethod(target.getClass(), name, types);
        if (m == null) {
            throw new NoSuchMethodException(name);
        }
        return m.invoke(target, args);
    }

    public static Object invokeStaticMethod(Class<?> cls, String name) throws Exception {
        Method m = ReflectUtils.getMethod(cls, name, new Class[0]);
        if (m == null) {
            throw new NoSuchMethodException(name);
        }
        return m.invoke(null);
    }
}
