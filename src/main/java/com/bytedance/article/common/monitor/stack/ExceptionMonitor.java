package com.bytedance.article.common.monitor.stack;

import com.bytedance.crash.Ensure;

/**
 * The app's "should not happen" report: hands the case to the crash SDK's Ensure, which queues it
 * as a monitor event. The app goes on running.
 */
public final class ExceptionMonitor {
    private ExceptionMonitor() {
    }

    public static void ensureNotReachHere(String message) {
        Ensure.ensureNotReachHere(message);
    }

    public static void ensureNotReachHere(Throwable throwable) {
        Ensure.ensureNotReachHere(throwable);
    }

    public static void ensureNotReachHere(Throwable throwable, String message) {
        Ensure.ensureNotReachHere(throwable, message);
    }
}
