/*
 * Filters log messages by a process-wide minimum level and passes those that clear it to a
 * replaceable LogSink. The info, debug and error helpers each fix a level and funnel into println,
 * which compares enum ordinals against the current level before calling the sink. The built-in
 * sink maps levels to android.util.Log priorities, and setSink replaces it for all later calls.
 * Most methods first offer the call to the static fixer field, and a non-null fix result skips the
 * normal body.
 */
package com.bytedance.platform.godzilla.common;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * @hide
 */
public final class Logger {
    private static volatile IFixer __fixer_ly06__;
    /**
     * This is the minimum level that println lets through. It is INFO by default, so debug
     * messages are dropped until setLevel(DEBUG) is called.
     */
    private static Level level = Level.INFO;
    /**
     * This becomes true only through setLevel(DEBUG). A later setLevel to another level leaves it
     * true.
     */
    public static boolean debugEnabled = false;
    private static LogSink sink;

    static {
        sink = new LogSink() {
            private static volatile IFixer __fixer_ly06__;

            int convertLevel(Level level) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("convertLevel",
                            "(Lcom/bytedance/platform/godzilla/common/Logger$Level;)I", this, new Object[]{level});
                    if (result != null) {
                        // The fix result is unboxed to int, so the fixer must supply an Integer
                        // here.
                        return (Integer) result.value;
                    }
                }
                // VERBOSE is the fallback, used for NONE, the one constant without a case.
                int lv = android.util.Log.VERBOSE;
                switch (level) {
                    case DEBUG:
                        lv = android.util.Log.DEBUG;
                        break;
                    case ERROR:
                        lv = android.util.Log.ERROR;
                        break;
                    case WARNING:
                        lv = android.util.Log.WARN;
                        break;
                    case INFO:
                        lv = android.util.Log.INFO;
                        break;

                }
                return lv;
            }

            @Override
            public void println(String tag, String message, Level level) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("println",
                        "(Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/platform/godzilla/common/Logger$Level;)V",
                        this, new Object[]{tag, message, level}) != null) {
                    return;
                }
                // the default sink only converts the level and writes nothing
                convertLevel(level);
            }
        };
    }

    /**
     * description => 设置日志输出等级
     */
    public static void setLevel(Level logLevel) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLogLevel", "(Lcom/bytedance/platform/godzilla/common/Logger$Level;)V", null,
                new Object[]{logLevel}) != null) {
            return;
        }
        level = logLevel;
        if (level == Level.DEBUG) {
            debugEnabled = true;
        }
    }

    /**
     * description => 设置日志输出Log对象
     */
    public static void setSink(LogSink logSink) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLog", "(Lcom/bytedance/platform/godzilla/common/ILog;)V", null,
                new Object[]{logSink}) != null) {
            return;
        }
        // println uses the sink without a null check. Passing null here makes any message that
        // clears the level check throw NullPointerException.
        sink = logSink;
    }

    /**
     * description => 打印error类型日志
     */
    public static void error(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        println(tag, msg, Level.ERROR);
    }

    /**
     * description => 打印相应格式化对象的日志
     */
    public static void println(String tag, String msg, Level level) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("println",
                "(Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/platform/godzilla/common/Logger$Level;)V", null,
                new Object[]{tag, msg, level}) != null) {
            return;
        }
        // Severity is compared by ordinal. For example, with the level at WARNING (2), an info
        // message (1) is dropped and an error (3) reaches the sink. Setting NONE (4) drops every
        // message except one logged at NONE itself.
        if (level.ordinal() >= Logger.level.ordinal()) {
            sink.println(tag, msg, level);
        }
    }

    /**
     * description => 日志系统是否被允许记录
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * description => 打印info类型日志
     */
    public static void info(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        println(tag, msg, Level.INFO);
    }

    /**
     * description => 打印debug类型日志
     */
    public static void debug(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        println(tag, msg, Level.DEBUG);
    }

    /**
     * 日志打印级别 DEBUG < INFO < WARNING < ERROR < NONE;
     */
    public enum Level {
        /**
         * Declaration order defines severity, because println compares ordinals. Inserting or
         * reordering constants changes the filtering.
         */
        DEBUG, INFO, WARNING, ERROR, NONE;

        private static volatile IFixer __fixer_ly06__;
    }
}
