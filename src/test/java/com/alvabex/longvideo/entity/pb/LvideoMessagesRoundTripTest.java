package com.alvabex.longvideo.entity.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every message of LvideoApi, LvideoCommon and Common, filled with non-default values in every
 * field, is written and parsed back: each field must come back as it was (a field whose number,
 * wire type or skip condition disagrees between writeTo, computeSerializedSize and mergeFrom
 * loses or changes its value).
 */
public class LvideoMessagesRoundTripTest {

    @Test
    public void everyMessageKeepsItsFieldsThroughWriteAndParse() throws Exception {
        List<Class<?>> messages = new ArrayList<>();
        for (Class<?> outer : new Class<?>[]{LvideoApi.class, LvideoCommon.class, Common.class}) {
            for (Class<?> c : outer.getDeclaredClasses()) {
                if (MessageNano.class.isAssignableFrom(c)) {
                    messages.add(c);
                }
            }
        }
        assertTrue(messages.size() > 100);
        for (Class<?> c : messages) {
            MessageNano original = (MessageNano) c.getDeclaredConstructor().newInstance();
            fill(original, 2);
            byte[] bytes = MessageNano.toByteArray(original);
            assertEquals(c.getSimpleName() + " size", original.getSerializedSize(), bytes.length);
            MessageNano parsed = MessageNano.mergeFrom((MessageNano) c.getDeclaredConstructor().newInstance(), bytes);
            assertSame(c.getSimpleName(), original, parsed);
        }
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getDeclaringClass() == c) {
                list.add(f);
            }
        }
        return list;
    }

    private static void fill(Object message, int depth) throws Exception {
        int i = 1;
        for (Field f : fields(message.getClass())) {
            Object value = sample(f.getType(), f.getName(), i++, depth);
            if (value != null) {
                f.set(message, value);
            }
        }
    }

    private static Object sample(Class<?> t, String name, int i, int depth) throws Exception {
        // Small ints: enum fields keep only their known values, and 1 to 7 are known to all of them.
        if (t == int.class) return 1 + i % 7;
        if (t == long.class) return (1L << 40) + i;
        if (t == boolean.class) return true;
        if (t == double.class) return i + 0.5;
        if (t == float.class) return i + 0.25f;
        if (t == String.class) return name + "-" + i;
        if (t == byte[].class) return new byte[]{1, 2, (byte) i};
        if (t.isArray()) {
            Class<?> ct = t.getComponentType();
            if (MessageNano.class.isAssignableFrom(ct) && depth <= 0) return null;
            Object array = Array.newInstance(ct, 2);
            for (int k = 0; k < 2; k++) {
                Array.set(array, k, sample(ct, name, i + k, depth));
            }
            return array;
        }
        if (MessageNano.class.isAssignableFrom(t)) {
            if (depth <= 0) return null;
            Object m = t.getDeclaredConstructor().newInstance();
            fill(m, depth - 1);
            return m;
        }
        if (Map.class.isAssignableFrom(t)) {
            return null;
        }
        return null;
    }

    private static void assertSame(String where, Object expected, Object actual) throws Exception {
        if (expected == null) {
            assertEquals(where, null, actual);
            return;
        }
        assertNotNull(where, actual);
        Class<?> t = expected.getClass();
        if (t.isArray()) {
            assertEquals(where + " length", Array.getLength(expected), Array.getLength(actual));
            for (int k = 0; k < Array.getLength(expected); k++) {
                assertSame(where + "[" + k + "]", Array.get(expected, k), Array.get(actual, k));
            }
        } else if (expected instanceof MessageNano) {
            for (Field f : fields(t)) {
                if (!Map.class.isAssignableFrom(f.getType())) {
                    assertSame(where + "." + f.getName(), f.get(expected), f.get(actual));
                }
            }
        } else {
            assertEquals(where, expected, actual);
        }
    }
}
