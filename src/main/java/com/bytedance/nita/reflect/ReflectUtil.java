package com.bytedance.nita.reflect;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Filled on first use without locking, so concurrent first calls may each look it up.
     */
    private static Method cachedGetDeclaredField = null;

    /**
     * Reads a field declared on target's runtime class itself, not on a superclass, and bypasses
     * access checks. Any failure, including a null target or a missing field, returns null. T is an
     * unchecked cast, so a type mismatch fails at the caller.
     */
    public static <T> T getHiddenField(Object target, String fieldName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // A non-null fixer result replaces the whole lookup.
            FixerResult result = fixer.fix("reflectHideObject",
                    "(Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", null, new Object[]{target, fieldName});
            if (result != null) {
                return (T) result.value;
            }
        }
        try {
            Field field = (Field) getDeclaredFieldMethod().invoke(target.getClass(), fieldName);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    // Class.getDeclaredField, itself obtained through reflection
    private static Method getDeclaredFieldMethod() throws NoSuchMethodException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMetaGetDeclaredField", "()Ljava/lang/reflect/Method;", null,
                    new Object[0]);
            if (result != null) {
                return (Method) result.value;
            }
        }
        if (cachedGetDeclaredField == null) {
            cachedGetDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        }
        return cachedGetDeclaredField;
    }
}
