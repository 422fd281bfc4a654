package com.bytedance.lynx.webview.internal;

/**
 * Gives the SDK the app's identity: the full AppInfo and a minimal one.
 */
public interface a {
    AppInfo a();

    AppInfo b();
}
