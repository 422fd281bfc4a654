package com.bytedance.crash;

import com.bytedance.crash.entity.EventBody;
import com.bytedance.crash.upload.EventUploadQueue;
import com.bytedance.crash.util.Stack;

import java.util.Map;

/**
 * Reports a state the code should never reach: an "EnsureNotReachHere" event with the stack (of
 * the throwable, or of the caller when there is none), the message and any extra data, queued to
 * the monitor log. The app goes on running.
 */
public final class Ensure {
    static final String EVENT_TYPE = "EnsureNotReachHere";
    static final String LOG_TYPE = "core_exception_monitor";
    private static final Ensure sInstance = new Ensure();

    private Ensure() {
    }

    public static Ensure getInstance() {
        return sInstance;
    }

    public static void ensureNotReachHere(String message) {
        report(null, message, null);
    }

    public static void ensureNotReachHere(Throwable throwable) {
        report(throwable, throwable == null ? null : throwable.getMessage(), null);
    }

    public static void ensureNotReachHere(Throwable throwable, String message) {
        report(throwable, message, null);
    }

    public static void ensureNotReachHere(String message, Map<?, ?> data) {
        report(null, message, data);
    }

    public static void ensureNotReachHere(Throwable throwable, String message, Map<?, ?> data) {
        report(throwable, message, data);
    }

    private static void report(Throwable throwable, String message, Map<?, ?> data) {
        try {
            Throwable source = throwable != null ? throwable : new Throwable(message);
            StackTraceElement[] frames = source.getStackTrace();
            // Without a throwable the first frame outside this class is where it was raised.
            StackTraceElement where = null;
            for (StackTraceElement frame : frames) {
                if (!Ensure.class.getName().equals(frame.getClassName())) {
                    where = frame;
                    break;
                }
            }
            EventBody body = EventBody.wrapEnsure(where, Stack.getExceptionStack(source), message,
                    Thread.currentThread().getName(), true, EVENT_TYPE, LOG_TYPE);
            if (data != null) {
                for (Map.Entry<?, ?> entry : data.entrySet()) {
                    if (entry.getKey() != null) {
                        body.addCustom(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            }
            EventUploadQueue.enqueue(body);
        } catch (Throwable ignored) {
        }
    }
}
