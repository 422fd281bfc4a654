package com.bytedance.lynx.webview.internal;

/**
 * Takes the SDK's crash information.
 */
public interface d {
    void a(String info);
}
