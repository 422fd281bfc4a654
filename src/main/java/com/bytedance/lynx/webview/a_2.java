package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.c;
import com.bytedance.lynx.webview.internal.d;
import com.bytedance.lynx.webview.internal.f;
import com.bytedance.lynx.webview.internal.l;

import java.util.HashMap;
import java.util.Map;

/**
 * The TTWebView SDK's reporting hooks (log, events, crash info, performance). Without the kernel
 * nothing is reported through them; the use status is 0 (system WebView).
 */
public class a_2 {
    private static l sLogger;
    private static f sEventListener;
    private static d sCrashListener;
    private static c sPerformanceListener;

    public static void a(Context context, l logger) {
        sLogger = logger;
    }

    public static void a(Context context, f eventListener) {
        sEventListener = eventListener;
    }

    public static void a(Context context, d crashListener) {
        sCrashListener = crashListener;
    }

    public static void a(Context context, c performanceListener) {
        sPerformanceListener = performanceListener;
    }

    /**
     * How the kernel is used: 0, the system WebView.
     */
    public static int a() {
        return 0;
    }

    /**
     * Marks the crash information as read.
     */
    public static void b() {
    }

    /**
     * The kernel's crash information.
     */
    public static Map<String, String> c() {
        return new HashMap<>();
    }

    /**
     * The kernel's crash tags.
     */
    public static Map<String, String> d() {
        return new HashMap<>();
    }
}
