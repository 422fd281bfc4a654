package com.ss.android.videoshop.c.a;

/**
 * Where the player library's log lines go: a(tag,msg) verbose, b debug, c info, d error, and
 * a(level,msg,stack) a stack trace.
 */
public interface a_2 {
    void a(String tag, String msg);

    void b(String tag, String msg);

    void c(String tag, String msg);

    void d(String tag, String msg);

    void a(int level, String msg, StackTraceElement[] stackTrace);
}
