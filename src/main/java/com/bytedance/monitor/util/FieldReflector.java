/*
 * Reads a named field from an object by reflection, searching the object's class and then each
 * superclass, and caches each found Field in a static map shared by all callers. readField
 * resolves the Field through findField and reads it with readFieldValue, which makes it accessible
 * first. findField checks the cache under a key from buildCacheKey, and on a miss walks the
 * hierarchy and stores what it finds. Every method first asks the fixer and returns its value
 * whenever that result is non-null.
 */
package com.bytedance.monitor.util;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FieldReflector {
    // Hot-fix hook; when set, it may replace the result of each method below.
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keys come from the class passed to findField, not the declaring class; every access locks on
     * the map itself because HashMap is not thread-safe.
     */
    private static final Map<String, Field> fieldCache = new HashMap();

    public static Object readField(Object receiver, String fieldName) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        Object result = null;
        if (fixer != null) {
            // The name and JVM descriptor identify this overload to the fixer; readFieldValue
            // sends the same name with a different descriptor.
            FixerResult fixerResult = fixer.fix("readField", "(Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;",
                    null, new Object[]{receiver, fieldName});
            if (fixerResult != null) {
                return (Object) fixerResult.value;
            }
        }
        // A null receiver throws NullPointerException here; a name found nowhere in the hierarchy
        // leaves result null.
        Field field = findField(receiver.getClass(), fieldName);
        if (field != null) {
            result = readFieldValue(field, receiver);
        }

        return result;
    }

    public static Object readFieldValue(Field field, Object receiver) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("readField",
                    "(Ljava/lang/reflect/Field;Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[]{field, receiver});
            if (fixerResult != null) {
                return (Object) fixerResult.value;
            }
        }
        // Lets private fields be read; for a static field, get ignores the receiver.
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }

        return field.get(receiver);
    }

    public static Field findField(Class<?> clazz, String fieldName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getField", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/reflect/Field;",
                    null, new Object[]{clazz, fieldName});
            if (fixerResult != null) {
                return (Field) fixerResult.value;
            }
        }
        String key = buildCacheKey(clazz, fieldName);
        Field field;
        synchronized (fieldCache) {
            field = fieldCache.get(key);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }

            return field;
        }

        // Walk up the class hierarchy until the field is found.
        while (clazz != null) {
            try {
                Field declaredField = clazz.getDeclaredField(fieldName);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }

                // Two threads missing together may both walk and put; the later put stores an
                // equal Field.
                synchronized (fieldCache) {
                    fieldCache.put(key, declaredField);
                    return declaredField;
                }
            } catch (NoSuchFieldException e) {
                // Object's superclass is null, which ends the loop.
                clazz = clazz.getSuperclass();
            }
        }

        // Misses are not cached, so each lookup of an absent name repeats the full walk.
        return null;
    }

    private static String buildCacheKey(Class<?> clazz, String fieldName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getKey", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/String;", null,
                    new Object[]{clazz, fieldName});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // For example, class com.example.Foo with name count gives "class com.example.Foo#count".
        return clazz.toString() + '#' + fieldName;
    }
}
