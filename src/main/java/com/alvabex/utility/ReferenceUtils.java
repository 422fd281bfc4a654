package com.alvabex.utility;

import java.lang.ref.Reference;

/**
 * Null-safe reads of references and casts.
 */
public class ReferenceUtils {
    public static <T> T unwrapRef(Reference<T> ref) {
        return ref != null ? ref.get() : null;
    }

    /**
     * obj as a cls, or null when it is not one.
     */
    public static <T> T safeCast(Object obj, Class<T> cls) {
        return cls != null && cls.isInstance(obj) ? cls.cast(obj) : null;
    }
}
