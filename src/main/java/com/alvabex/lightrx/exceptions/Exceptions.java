package com.alvabex.lightrx.exceptions;

import android.util.Log;

import com.alvabex.lightrx.Observer;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

/**
 * Error helpers. Fatal errors (virtual machine and linkage errors) are always rethrown; other
 * errors go to the observer, or are reported when there is none to take them.
 */
public final class Exceptions {
    private static volatile IFixer __fixer_ly06__;

    private Exceptions() {
    }

    /**
     * Reports an error that no observer can take.
     */
    public static void handle(Throwable t) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("handle", "(Ljava/lang/Throwable;)V", null, new Object[]{t}) == null) {
            throwIfFatal(t);
            Log.w("LightRx", "undeliverable error", t);
        }
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void checkFatal(Throwable t) {
        throwIfFatal(t);
    }

    /**
     * Rethrows the errors of the list: a single one as it is (wrapped when checked), several
     * together, the first carrying the others as suppressed.
     */
    public static void throwIfAny(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        Throwable first = errors.get(0);
        for (int i = 1; i < errors.size(); i++) {
            first.addSuppressed(errors.get(i));
        }
        if (first instanceof RuntimeException) {
            throw (RuntimeException) first;
        }
        if (first instanceof Error) {
            throw (Error) first;
        }
        throw new RuntimeException(first);
    }

    /**
     * Passes a non-fatal error thrown while handling value to the observer's onError.
     */
    public static void throwOrReport(Throwable t, Observer<?> observer, Object value) {
        throwIfFatal(t);
        observer.onError(OnErrorThrowable.addValueAsLastCause(t, value));
    }
}
