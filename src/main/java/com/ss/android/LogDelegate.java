/*
 * Routes each log line to a caller-installed LogSink or, when none is set, to the debug logger,
 * unless the static fixer handles the call.
 */
package com.ss.android;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.IFixer;

public class LogDelegate {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Public and static, so one sink serves the whole process; when it is null, log falls back to
     * Logger.d.
     */
    public static LogSink listener;

    public interface LogSink {
        void onLog(String tag, String msg);
    }

    public static void log(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("log", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) == null) {
            if (listener != null) {
                listener.onLog(tag, msg);
            } else {
                Logger.d(tag, msg);
            }
        }
    }
}
