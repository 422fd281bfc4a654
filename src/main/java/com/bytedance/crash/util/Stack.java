package com.bytedance.crash.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack text for crash and event reports.
 */
public final class Stack {
    private Stack() {
    }

    /** The throwable's full printed stack, causes included; "" for null. */
    public static String getExceptionStack(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            throwable.printStackTrace(printWriter);
        } catch (Throwable t) {
            printWriter.println(throwable);
        }
        printWriter.flush();
        return writer.toString();
    }

    /** The stack of a thread, one frame a line, as printed in an ANR or ensure report. */
    public static String getStackTrace(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        if (elements != null) {
            for (StackTraceElement element : elements) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
