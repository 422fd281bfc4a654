/*
 * Helpers that turn a Throwable into text. getStackTrace returns the printed trace, including its
 * causes, but null input or any UnknownHostException in the cause chain yields an empty string.
 */
package com.veldavia.builddependencies.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 日志帮助查看
 */
public final class StackTraces {

    /**
     * 获取错误堆栈日志，如果未知网络异常，则去掉堆栈
     */
    public static String getStackTrace(final Throwable exception) {
        if (exception == null) {
            return "";
        }
        // Walks the whole cause chain, so a wrapped UnknownHostException, such as a
        // RuntimeException caused by one, also suppresses the trace.
        for (Throwable t = exception; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        exception.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static void printStackTrace(final Throwable exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    /**
     * Same result as getStackTrace, including the empty string cases.
     */
    public static String getStackTraceString(final Throwable exception) {
        return getStackTrace(exception);
    }
}
