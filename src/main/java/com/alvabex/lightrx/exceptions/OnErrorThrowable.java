package com.alvabex.lightrx.exceptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Attaches the item being handled when an error happened to the error, as its last cause.
 */
public final class OnErrorThrowable extends RuntimeException {
    private OnErrorThrowable() {
    }

    public static Throwable addValueAsLastCause(Throwable e, Object value) {
        if (e == null) {
            e = new NullPointerException();
        }
        Throwable last = e;
        Set<Throwable> seen = new HashSet<>();
        while (last.getCause() != null && seen.add(last)) {
            if (last.getCause() instanceof OnNextValue) {
                return e;
            }
            last = last.getCause();
        }
        try {
            last.initCause(new OnNextValue(value));
        } catch (Throwable ignored) {
            // The cause was already set (to null): the value is left out.
        }
        return e;
    }

    /**
     * The item, as text, that was being handled.
     */
    public static final class OnNextValue extends RuntimeException {
        private final Object value;

        public OnNextValue(Object value) {
            super("OnError while emitting onNext value: " + describe(value));
            this.value = value;
        }

        public Object getValue() {
            return this.value;
        }

        private static String describe(Object value) {
            if (value == null) {
                return "null";
            }
            return value.getClass().getName() + ".class";
        }
    }
}
