/*
 * Declares the logging calls used by push code: tagged debug, error and info, plus a debug-mode
 * check.
 */
package com.bytedance.push.log;

public interface Logger2 {
    void debug(String tag, String message);

    void error(String message);

    void error(String tag, String message);

    void info(String tag, String message, Throwable throwable);

    void info(String tag, String message);

    boolean isDebug();
}
