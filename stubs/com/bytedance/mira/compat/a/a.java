// Stands in for the plugin framework's method lookup compat helper (obfuscated name "a.a" as the
// app calls it): a declared method of the class chain, made accessible; null when absent.
package com.bytedance.mira.compat.a;

import com.bytedance.mira.util.ReflectUtils;

import java.lang.reflect.Method;

public class a {
    public static Method a(Class<?> cls, String name, Class<?>[] types) {
        return ReflectUtils.getMethod(cls, name, types);
    }
}
