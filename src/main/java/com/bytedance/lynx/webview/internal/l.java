package com.bytedance.lynx.webview.internal;

/**
 * Takes the SDK's log: debug (a), info (b) and error (c).
 */
public interface l {
    void a(String tag, String message);

    void b(String tag, String message);

    void c(String tag, String message);
}
