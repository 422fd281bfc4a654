/*
 * Receiver for GeckoLogger output, with warning, debug and error methods that match its calls.
 */
package com.bytedance.geckox.logger;

public interface Logger2 {
    void w(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);

    void d(String tag, Object... args);

    void e(String tag, String msg, Throwable throwable);
}
