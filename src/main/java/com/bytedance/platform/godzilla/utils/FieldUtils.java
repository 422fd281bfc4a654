/*
 * Reads and writes object and static fields by name through reflection, including private fields
 * and fields declared in superclasses. getField resolves a Field once per class and name, keeps it
 * in a shared cache and makes it accessible. The read and write helpers resolve through getField
 * and then delegate to their Field-taking overloads, where static access passes a null target.
 * Every method first offers the call to the fixer field and returns that value when the fixer
 * gives a non-null result.
 */
package com.bytedance.platform.godzilla.utils;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FieldUtils {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keyed by getKey's string and guarded by synchronizing on the map itself for each get and
     * put; entries are never removed.
     */
    private static final Map<String,Field> FIELD_CACHE = new HashMap<>();
    private FieldUtils() {

    }

    /**
     *
     * @param cls 目标类
     * @param fieldName 目标字段名称，包含私有字段
     * @return 承载字段信息的Field对象
     */
    public static Field getField(Class<?> cls, String fieldName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getField", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/reflect/Field;",
                    null, new Object[]{cls, fieldName});
            if (result != null) {
                return (Field) result.value;
            }
        }
        Class<?> c = Preconditions.checkNotNull(cls, "The class must not be null");
        Preconditions.checkArgument(!TextUtils.isEmpty(fieldName),
                "The field name must not be blank");
        // Example: class com.example.Foo with name "bar" gives the key "class
        // com.example.Foo#bar".
        String key = getKey(c, fieldName);
        Field field;
        // The lock covers only the lookup, so two threads may both resolve the same field; the
        // later put then replaces an equivalent entry.
        synchronized (FIELD_CACHE) {
            field = FIELD_CACHE.get(key);
        }
        if (field != null) {
            // Accessibility is applied again in case a caller reset it on the shared Field.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        // Walk up the class hierarchy until the field is found
        for (Class<?> acls = c; acls != null; acls = acls.getSuperclass()) {
            // Each level tries the MemberFinder first, when the switch is on and a finder is set,
            // then getDeclaredField; NoSuchFieldException moves the search on to the superclass. A
            // field found in a superclass is cached under the subclass key, so later lookups skip
            // the walk.
            try {
                field = null;
                if (ReflectHackSwitch.isEnabled() && ReflectHackHolder.getReflectHackHelper() != null) {
                    field = ReflectHackHolder.getReflectHackHelper().findField(acls, fieldName);
                }
                if (field == null) {
                    field = acls.getDeclaredField(fieldName);
                }
                if (field != null) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    synchronized (FIELD_CACHE) {
                        FIELD_CACHE.put(key,field);
                    }
                }
                // This line is reached only with a non-null field, because getDeclaredField throws
                // instead of returning null.
                return field;
            } catch (NoSuchFieldException e) {
                // ignore
            }
        }
        // Reached when no class up to Object declares the name; a miss is not cached, so the next
        // call searches again.
        return null;
    }

    private static String getKey(Class<?> c, String fieldName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getKey", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/String;", null,
                    new Object[]{c, fieldName});
            if (result != null) {
                return (String) result.value;
            }
        }
        return c.toString() + "#" + fieldName;
    }

    public static Object readField(Object object, String fieldName) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("readField", "(Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;",
                    null, new Object[]{object, fieldName});
            if (result != null) {
                return result.value;
            }
        }
        Object target = Preconditions.checkNotNull(object, "target object must not be null");
        // Resolves against the runtime class of target, not any declared type; a field that cannot
        // be found yields null, the same result as a field holding null.
        Field field = getField(target.getClass(),fieldName);
        return field != null ? readField(field, target) : null;
    }

    public static Object readField(Field field, Object target) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("readField",
                    "(Ljava/lang/reflect/Field;Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[]{field, target});
            if (result != null) {
                return result.value;
            }
        }
        Preconditions.checkCondition(field != null, "The field must not be null");
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(target);
    }

    public static Object readStaticField(Class<?> c, String fieldName) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("readStaticField", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/Object;",
                    null, new Object[]{c, fieldName});
            if (result != null) {
                return result.value;
            }
        }
        Field f = getField(c, fieldName);
        return f != null ? readStaticField(f) : null;
    }

    public static Object readStaticField(Field f) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("readStaticField", "(Ljava/lang/reflect/Field;)Ljava/lang/Object;", null,
                    new Object[]{f});
            if (result != null) {
                return result.value;
            }
        }
        // The null target makes Field.get read the static value; for an instance field, Field.get
        // throws NullPointerException instead.
        return readField(Preconditions.checkNotNull(f, "The field must not be null"), (Object) null);
    }

    /**
     *
     * @param target 目标对象
     * @param fieldName 字段名称
     * @param value 需要设置的值
     * @throws IllegalAccessException
     */
    public static void writeField(Object target, String fieldName, Object value)
            throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("writeField", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)V", null,
                new Object[]{target, fieldName, value}) != null) {
            return;
        }
        Object o = Preconditions.checkNotNull(target, "target object must not be null");
        Field f = getField(o.getClass(), fieldName);
        // A field that cannot be found is silently ignored: nothing is written and nothing is
        // thrown.
        if (f != null) {
            writeField(f, o, value);
        }
    }

    public static void writeField(Field f, Object target, Object value) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("writeField", "(Ljava/lang/reflect/Field;Ljava/lang/Object;Ljava/lang/Object;)V",
                null, new Object[]{f, target, value}) != null) {
            return;
        }
        Field field = Preconditions.checkNotNull(f, "The field must not be null");
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        // A value whose type does not fit the field surfaces as IllegalArgumentException from
        // Field.set.
        field.set(target, value);
    }

    public static void writeStaticField(Class<?> c, String fieldName, Object value)
            throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("writeStaticField", "(Ljava/lang/Class;Ljava/lang/String;Ljava/lang/Object;)V",
                null, new Object[]{c, fieldName, value}) != null) {
            return;
        }
        Field f = getField(c, fieldName);
        if (f != null) {
            writeStaticField(f, value);
        }
    }

    public static void writeStaticField(Field f, Object value) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("writeStaticField", "(Ljava/lang/reflect/Field;Ljava/lang/Object;)V", null,
                new Object[]{f, value}) != null) {
            return;
        }
        // The null target, as in readStaticField, selects the static value.
        writeField(Preconditions.checkNotNull(f, "The field must not be null"), (Object) null, value);
    }

}
