/*
 * Routes log messages through a pluggable printer, filtered by a static level, and passes every
 * non-null message to ShareLogger as well. Each public method first offers the call to an
 * installed fixer and runs its own body only when there is no fixer or the fixer returns null. The
 * static initializer sets the printer to a DefaultLogPrinter singleton, whose overrides hand
 * messages to its own fixer and print nothing otherwise. isLoggable, isDebug and throwException
 * all read the same level, so setLogLevel changes filtering and debug behavior together.
 */
package com.bytedance.ug.sdk.share.impl.support;

import android.util.Log;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class Logger2 {

    private static LogPrinter printer;
    private static volatile IFixer __fixer_ly06__;
    /**
     * Compared with android.util.Log priorities; lower values let more through in isLoggable and
     * isDebug.
     */
    private static int logLevel = Log.INFO;  // 输出info级别以上的日志

    private static class DefaultLogPrinter extends LogPrinter {
        private static volatile IFixer __fixer_ly06__;

        /**
         * The holder creates the singleton on the first getInstance call, and class initialization
         * makes that happen only once.
         */
        private static class InstanceHolder {
            static final DefaultLogPrinter instance = new DefaultLogPrinter();
        }

        static DefaultLogPrinter getInstance() {
            return InstanceHolder.instance;
        }

        @Override
        public void logDebug(String tag, String message) {
            IFixer iFixer = DefaultLogPrinter.__fixer_ly06__;
            if (iFixer != null) {
                iFixer.fix("logD", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message});
            }
        }

        @Override
        public void logInfo(String tag, String message) {
            IFixer iFixer = DefaultLogPrinter.__fixer_ly06__;
            if (iFixer != null) {
                iFixer.fix("logI", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message});
            }
        }

        @Override
        public void logError(String tag, String message) {
            IFixer iFixer = DefaultLogPrinter.__fixer_ly06__;
            if (iFixer != null) {
                iFixer.fix("logE", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message});
            }
        }
    }

    public static abstract class LogPrinter {
        private static volatile IFixer __fixer_ly06__;

        public void logDebug(String tag, String msg) {
        }

        public void logInfo(String tag, String msg) {
        }

        public void logError(String tag, String msg) {
        }

        /**
         * 是否打印到日志系统，true是，false否
         */
        public boolean isLoggable(int level) {
            IFixer iFixer = LogPrinter.__fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("isLoggable", "(I)Z", this, new Object[]{Integer.valueOf(level)});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            // The comparison is strict, so a message passes only when its level is above the
            // current one: at the default INFO (4), ERROR (6) passes but INFO (4) itself does not,
            // and DEBUG (3) messages need the level set to VERBOSE (2).
            return Logger2.getLogLevel() < level;
        }
    }

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * 设置log输出的日志等级
     *
     * @param logLevel {@link Log#INFO}
     */
    public static void setLogLevel(int logLevel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLogLevel", "(I)V", null, new Object[]{Integer.valueOf(logLevel)}) == null) {
            Logger2.logLevel = logLevel;
        }
    }

    public static boolean isDebug() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("debug", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // True for DEBUG (3) or VERBOSE (2), which is what makes throwException rethrow.
        return logLevel <= Log.DEBUG;
    }

    public static void throwException(Throwable t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("throwException", "(Ljava/lang/Throwable;)V", null, new Object[]{t}) == null) {
            if (t == null) {
                return;
            }

            // In debug the throwable is wrapped and rethrown so callers see it; at other levels it
            // is dropped without logging.
            if (isDebug()) {
                throw new RuntimeException("Error! Now in debug, we alert to you to correct it !", t);
            }

        }
    }

    public static void debug(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) == null) {
            if (msg == null) {
                return;
            }

            // The level check only gates the printer; ShareLogger receives the message regardless.
            if (printer.isLoggable(Log.DEBUG))
                printer.logDebug(tag, msg);
            ShareLogger.debug(tag, msg);
        }
    }

    public static void info(String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("i", "(Ljava/lang/String;)V", null, new Object[]{msg}) == null) {
            // Untagged variants use the fixed tag "Logger" and go through the tagged methods, so
            // the fixer is consulted twice.
            infoTagged("Logger", msg);
        }
    }

    public static void error(String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("e", "(Ljava/lang/String;)V", null, new Object[]{msg}) == null) {
            errorTagged("Logger", msg);
        }
    }

    public static void infoTagged(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) == null) {
            if (msg == null) {
                return;
            }

            if (printer.isLoggable(Log.INFO))
                printer.logInfo(tag, msg);
            ShareLogger.info(tag, msg);
        }
    }

    public static void errorTagged(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) == null) {
            if (msg == null) {
                return;
            }

            // At the default INFO level this is the only path that reaches the printer, since
            // ERROR is above INFO.
            if (printer.isLoggable(Log.ERROR))
                printer.logError(tag, msg);
            ShareLogger.error(tag, msg);
        }
    }

    static {
        printer = DefaultLogPrinter.getInstance();
    }
}
