/*
 * Routes tag-and-message log calls through one replaceable static Logger2, which starts as the
 * nested DefaultLogger and is swapped by setLogger. Each static method, and each DefaultLogger
 * method, first asks the IFixer held in its class's __fixer_ly06__ field; when that field is set
 * and fix returns non-null, the method returns without doing its own work. Otherwise the static
 * methods read the current logger once and forward to it, skipping the call when it is null.
 */
package com.bytedance.apm6.util.logger;

import com.bytedance.apm6.util.AppEnvironment;
import com.veldavia.builddependencies.fixer.IFixer;

public class LogFacade {
    /**
     * Read into a local once per call so the null check and the fix call see the same instance;
     * volatile makes a newly assigned value visible to other threads.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Shared by every static method; a null here silences all logging, since each method checks
     * for null before forwarding.
     */
    private static Logger2 logger = new DefaultLogger();

    /**
     * Replaces the logger for all later calls; passing null turns the static methods into no-ops
     * rather than causing a NullPointerException.
     */
    public static void setLogger(Logger2 logger) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLoggerImpl", "(Lcom/bytedance/apm6/util/log/ILogger;)V", null, new Object[]{logger}) != null) {
            return;
        }
        LogFacade.logger = logger;
    }

    public static void d(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        // Copying the field to a local means a setLogger call between the null check and the
        // forwarding call cannot leave the call running on null.
        Logger2 log = LogFacade.logger;
        if (log != null) {
            log.debug(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, msg, tr}) != null) {
            return;
        }
        Logger2 log = LogFacade.logger;
        if (log != null) {
            log.warn(tag, msg, tr);
        }
    }

    /**
     * Used when no Throwable is at hand; it forwards to the two-argument warn, so the logger never
     * gets a null Throwable from this path.
     */
    public static void w(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        Logger2 log = LogFacade.logger;
        if (log != null) {
            log.warn(tag, msg);
        }
    }


    public static void e(String tag, String msg, Throwable tr) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, msg, tr}) != null) {
            return;
        }
        Logger2 log = LogFacade.logger;
        if (log != null) {
            log.error(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        Logger2 log = LogFacade.logger;
        if (log != null) {
            log.error(tag, msg);
        }
    }


    /**
     * In place from class load until setLogger replaces it; unlike the static methods, its
     * overrides pass this as the fixer's target.
     */
    public static class DefaultLogger implements Logger2 {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void error(String tag, String msg) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) != null) {
                return;
            }
            AppEnvironment.isDebugMode();
        }

        @Override
        public void error(String tag, String msg, Throwable tr) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{tag, msg, tr}) != null) {
                return;
            }
            AppEnvironment.isDebugMode();
        }

        @Override
        public void debug(String tag, String msg) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) != null) {
                return;
            }
            AppEnvironment.isDebugMode();
        }

        @Override
        public void warn(String tag, String msg, Throwable tr) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{tag, msg, tr}) != null) {
                return;
            }
            AppEnvironment.isDebugMode();
        }

        @Override
        public void warn(String tag, String msg) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) != null) {
                return;
            }
            AppEnvironment.isDebugMode();
        }
    }
}
