/*
 * Passes log calls on to every registered Logger2, but only after enable has been called; until
 * then, or while no logger has been added, each call does nothing. Every method first offers the
 * call to __fixer_ly06__ and skips its own body when that returns a non-null result. Loggers are
 * kept in one static list shared by all callers, and no method here removes a logger or sets the
 * flag back to false.
 */
package com.bytedance.geckox.logger;

import com.bytedance.framwork.core.sdkmonitor.CollectionUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GeckoLogger {
    private static volatile IFixer __fixer_ly06__;
    /**
     * CopyOnWriteArrayList lets the loops below iterate a snapshot while addLogger runs on another
     * thread, without a ConcurrentModificationException.
     */
    private static final List<Logger2> loggers = new CopyOnWriteArrayList<Logger2>();
    private static boolean enabled;

    public static void enable() {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("enable", "()V", null, new Object[0])) != null) {
            return;
        }
        enabled = true;
    }

    public static void addLogger(Logger2 logger) {
        FixerResult fix;
        if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("addLogger", "(Lcom/bytedance/geckox/logger/Logger;)V", null, new Object[]{logger})) == null) {
            // Duplicates are allowed, so a logger added twice receives each message twice.
            loggers.add(logger);
        }
    }

    public static void w(String tag, String msg) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("w", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) == null) {
            if (enabled && !CollectionUtils.isEmpty(loggers)) {
                for (Logger2 logger : loggers) {
                    logger.w(tag, msg);
                }
            }
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("w", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, msg, throwable}) == null) {
            if (enabled && !CollectionUtils.isEmpty(loggers)) {
                for (Logger2 logger : loggers) {
                    logger.w(tag, msg, throwable);
                }
            }
        }
    }

    public static void d(String tag, Object... args) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("d", "(Ljava/lang/String;[Ljava/lang/Object;)V", null, new Object[]{tag, args}) == null) {
            if (enabled && !CollectionUtils.isEmpty(loggers)) {
                for (Logger2 logger : loggers) {
                    // The args array is handed on as the varargs array itself, so the logger sees
                    // the original arguments rather than an array wrapped inside another.
                    logger.d(tag, args);
                }
            }
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, msg, throwable}) == null) {
            if (enabled && !CollectionUtils.isEmpty(loggers)) {
                for (Logger2 logger : loggers) {
                    logger.e(tag, msg, throwable);
                }
            }
        }
    }
}
