// Stands in for the vendor base library's static-method invoker (com.bytedance.common.utility.
// reflect.a): calls a static method of a class by name and parameter types; any failure gives null.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public final class a {
    public static Object a(Class<?> cls, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = cls.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
