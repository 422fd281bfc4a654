// Stands in for the plugin framework's field access helper (obfuscated name "d" as the app calls
// it): reads or writes a field anywhere in the object's class chain, or finds a class's field;
// null when absent.
package com.bytedance.mira.util;

import com.bytedance.platform.godzilla.utils.FieldUtils;

import java.lang.reflect.Field;

public class d {
    public static Field a(Class<?> cls, String name) {
        return FieldUtils.getField(cls, name);
    }

    public static Object a(Object target, String name) {
        try {
            return FieldUtils.readField(target, name);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void a(Object target, String name, Object value) {
        try {
            FieldUtils.writeField(target, name, value);
        } catch (Throwable ignored) {
        }
    }
}
