/*
 * Wraps Java reflection to read and write fields, build objects and call methods regardless of
 * access modifiers, by calling setAccessible(true) on the member found. Field and method lookups
 * climb from the given class through its superclasses with getDeclared*, so private members of any
 * ancestor are found, while interfaces are not searched. Each operation has two forms: the plain
 * one returns null or does nothing on any failure, and the OrThrow one passes the reflection
 * exceptions to the caller. getArgumentTypes parses a JVM method descriptor into parameter classes
 * in two passes, counting first and then resolving each token through getType.
 */
package com.veldavia.builddependencies.reflect;

import com.alvabex.jupiter.ClassLoaderHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Reflector {

    private static final String TAG = "Reflector";

    private Reflector() {
    }

    /**
     * Returns null both when the field is missing and when its value is null, so callers cannot
     * tell them apart; for a static field o may be null because Field.get ignores it.
     */
    public static Object getFieldValue(Object o, Class<?> clazz, String fieldName) {
        Field f = null;
        // getDeclaredField sees only a class's own fields, so the loop climbs superclasses and
        // stops at the first one declaring fieldName; the match nearest the given class wins.
        while (clazz != null) {
            try {
                f = clazz.getDeclaredField(fieldName);
                break;
            } catch (NoSuchFieldException e) {
            }
            clazz = clazz.getSuperclass();
        }
        if (f == null) {
            return null;
        }
        try {
            f.setAccessible(true);
            return f.get(o);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object getFieldValueOrThrow(Object o, Class<?> clazz, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // The starting class is kept because the search advances clazz to null, so the error
        // message names the class the caller passed.
        Class<?> searchedClass = clazz;
        Field f = null;
        while (clazz != null) {
            try {
                f = clazz.getDeclaredField(fieldName);
                break;
            } catch (NoSuchFieldException e) {
            }
            clazz = clazz.getSuperclass();
        }

        if (f == null) {
            throw new NoSuchFieldException("field: " + fieldName + " not found in class: " + searchedClass);
        }
        f.setAccessible(true);
        // IllegalAccessException and, from Field.get, unchecked errors for a wrong or null
        // receiver on an instance field go straight to the caller.
        return f.get(o);
    }

    public static void setFieldValue(Object o, Class<?> clazz, String fieldName, Object fieldValue) {
        Field f = null;
        while (clazz != null) {
            try {
                f = clazz.getDeclaredField(fieldName);
                break;
            } catch (NoSuchFieldException e) {
            }
            clazz = clazz.getSuperclass();
        }
        if (f == null) {
            return;
        }
        // Any failure here, such as a value of the wrong type, is swallowed and the field is left
        // unchanged.
        try {
            f.setAccessible(true);
            f.set(o, fieldValue);
        } catch (Throwable t) {
        }
    }

    public static void setFieldValueOrThrow(Object o, Class<?> clazz, String fieldName, Object fieldValue) throws NoSuchFieldException, IllegalAccessException {
        Class<?> searchedClass = clazz;
        Field f = null;
        while (clazz != null) {
            try {
                f = clazz.getDeclaredField(fieldName);
                break;
            } catch (NoSuchFieldException e) {
            }
            clazz = clazz.getSuperclass();
        }
        if (f == null) {
            throw new NoSuchFieldException("field: " + fieldName + " not found in class: " + searchedClass);
        }
        f.setAccessible(true);
        f.set(o, fieldValue);
    }

    /**
     * getDeclaredConstructor needs the exact parameter types, primitives as int.class and so on,
     * and searches only clazz itself, not its superclasses. Any failure, including an exception
     * thrown by the constructor, gives null.
     */
    public static Object newObject(Class<?> clazz, Class<?>[] formalParameterTypes, Object[] actualParamters) {
        Constructor<?> c;
        try {
            c = clazz.getDeclaredConstructor(formalParameterTypes);
            c.setAccessible(true);
            return c.newInstance(actualParamters);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object newObjectOrThrow(Class<?> clazz, Class<?>[] formalParameterTypes, Object[] actualParamters) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor<?> c;
        c = clazz.getDeclaredConstructor(formalParameterTypes);
        c.setAccessible(true);
        return c.newInstance(actualParamters);
    }

    /**
     * Parameter types must match the declaration exactly, and for a static method receiver may be
     * null. A null result can mean not found, failed, or a void or null-returning method.
     */
    public static Object invoke(Object receiver, Class<?> clazz, String methodName, Class<?>[] formalParameterTypes, Object[] actualParameters) {
        Method m = null;
        while (clazz != null) {
            try {
                m = clazz.getDeclaredMethod(methodName, formalParameterTypes);
                break;
            } catch (NoSuchMethodException e) {
            }
            clazz = clazz.getSuperclass();
        }
        if (m == null) {
            return null;
        }
        try {
            m.setAccessible(true);
            return m.invoke(receiver, actualParameters);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invokeOrThrow(Object receiver, Class<?> clazz, String methodName, Class<?>[] formalParameterTypes, Object[] actualParameters) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> searchedClass = clazz;
        Method m = null;
        while (clazz != null) {
            try {
                m = clazz.getDeclaredMethod(methodName, formalParameterTypes);
                break;
            } catch (NoSuchMethodException e) {
            }
            clazz = clazz.getSuperclass();
        }
        if (m == null) {
            throw new NoSuchMethodException("method: " + methodName + " not found in class: " + searchedClass);
        }
        m.setAccessible(true);
        // An exception thrown by the target method arrives wrapped in InvocationTargetException.
        return m.invoke(receiver, actualParameters);
    }

    // Resolves the parameter types of a JVM method descriptor such as "(ILjava/lang/String;)V".
    public static Class<?>[] getArgumentTypes(String methodDesc) {
        char[] ds = methodDesc.toCharArray();
        int off = 1;
        int size = 0;
        while (true) {
            char d = ds[off++];
            if (d == ')') {
                break;
            }
            if (d == 'L') {
                while (ds[off++] != ';') {
                }
                ++size;
            } else if (d != '[') {
                ++size;
            }
        }

        Class<?>[] types = new Class[size];
        off = 1;
        int size2 = 0;
        // The second pass resolves one token per step and moves by the characters it consumed, so
        // the return type after ')' is never parsed; a class that cannot be resolved is rethrown
        // unchecked.
        while (ds[off] != ')') {
            TypeInfo typeInfo;
            try {
                typeInfo = getType(ds, off);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            types[size2++] = typeInfo.type;
            off += typeInfo.consumed;
        }

        return types;
    }

    /**
     * Pairs a resolved class with how many descriptor characters its token spans, letting the
     * caller step to the next token.
     */
    private static class TypeInfo {

        final Class<?> type;
        final int consumed;

        TypeInfo(Class<?> type, int consumed) {
            this.type = type;
            this.consumed = consumed;
        }
    }

    /**
     * Decodes the single type token that begins at off; each primitive code consumes one
     * character.
     */
    private static TypeInfo getType(char[] ds, int off) throws ClassNotFoundException {
        switch (ds[off]) {
            case 'V':
                return new TypeInfo(void.class, 1);
            case 'Z':
                return new TypeInfo(boolean.class, 1);
            case 'C':
                return new TypeInfo(char.class, 1);
            case 'B':
                return new TypeInfo(byte.class, 1);
            case 'S':
                return new TypeInfo(short.class, 1);
            case 'I':
                return new TypeInfo(int.class, 1);
            case 'F':
                return new TypeInfo(float.class, 1);
            case 'J':
                return new TypeInfo(long.class, 1);
            case 'D':
                return new TypeInfo(double.class, 1);
            case 'L': {
                int typeStart = off + 1;
                int typeLen = 1;
                // For "Ljava/lang/String;" the loop leaves typeLen at 18, the whole token
                // including 'L' and ';', and the name is the 16 characters between them with
                // slashes turned into dots.
                while (ds[off + typeLen++] != ';') {
                }

                Class<?> clazz = ClassLoaderHelper.forName(String.valueOf(ds, typeStart, typeLen - 2).replace('/', '.'));
                return new TypeInfo(clazz, typeLen);
            }
            case '[': {
                int typeStart = off;
                int typeLen = 1;
                // Array tokens keep their brackets: "[[I" gives typeLen 3 and the name "[[I", and
                // "[Ljava/lang/String;" gives 19 and "[Ljava.lang.String;", the form Class.getName
                // uses for arrays.
                while (ds[typeStart + typeLen] == '[') {
                    ++typeLen;
                }
                if (ds[typeStart + typeLen] == 'L') {
                    while (ds[typeStart + (++typeLen)] != ';') {
                    }
                }
                ++typeLen;
                Class<?> clazz = ClassLoaderHelper.forName(String.valueOf(ds, off, typeLen).replace('/', '.'));
                return new TypeInfo(clazz, typeLen);
            }
            default:
                // Any other character, such as a stray ';' or an unknown code, is rejected with
                // the whole descriptor in the message.
                throw new IllegalArgumentException("Illegal method desc: " + String.valueOf(ds));
        }
    }
}
