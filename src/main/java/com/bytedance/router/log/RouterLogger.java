/*
 * Static logging front end whose one-argument debug, warn and error methods add the default tag
 * and pass on to their two-argument forms. Before running its own body, every method except
 * isDebug offers the call to an optional hook held in a shared static field. A non-null reply from
 * the hook means the call was handled, so the method's own body is skipped. The debug flag is
 * process-wide state: setDebug writes it, and isDebug and two-argument debug read it.
 */
package com.bytedance.router.log;

import com.veldavia.builddependencies.fixer.IFixer;

public final class RouterLogger {
    /**
     * Each method copies this into a local once, so the null test and the fix call use the same
     * hook even if another thread replaces it.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Default tag that the one-argument methods supply.
     */
    private static final String RESOURCES = "SmartRouter";

    private static boolean debug = false;

    public static void debug(String message) {
        IFixer iFixer = __fixer_ly06__;
        // The hook gets a short method code, a type descriptor, a null target because the call is
        // static, and the arguments; the body runs only if there is no hook or it returns null.
        if (iFixer == null || iFixer.fix("d", "(Ljava/lang/String;)V", null, new Object[]{message}) == null) {
            debug(RESOURCES, message);
        }
    }

    public static void debug(String tag, String message) {
        IFixer iFixer = __fixer_ly06__;
        // Same check written the other way: a handled call returns early.
        if (iFixer != null && iFixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) != null) {
            return;
        }
        if (debug) {
        }
    }

    public static void setDebug(final boolean debug) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDebug", "(Z)V", null, new Object[]{Boolean.valueOf(debug)}) == null) {
            // The class-qualified name is needed because the parameter shadows the field; if the
            // hook handles the call, the flag stays unchanged.
            RouterLogger.debug = debug;
        }
    }

    public static boolean isDebug() {
        // Reads the flag directly, without consulting the hook.
        return debug;
    }

    public static void warn(String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("w", "(Ljava/lang/String;)V", null, new Object[]{message}) == null) {
            warn(RESOURCES, message);
        }
    }

    public static void warn(String tag, String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
        }
    }

    public static void error(String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("e", "(Ljava/lang/String;)V", null, new Object[]{message}) == null) {
            error(RESOURCES, message);
        }
    }

    public static void error(String tag, String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
        }
    }
}
