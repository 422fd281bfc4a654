package com.bytedance.lynx.webview;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.lynx.webview.internal.a;

/**
 * Entry of the TTWebView kernel SDK. This build carries no TTWebView kernel: pages use the
 * system WebView (isTTWebView is false), and the hooks the app hands over are kept without the
 * kernel ever calling them.
 */
public class TTWebSdk {
    private static String sRunningProcessName;
    private static String sHostAbi;
    private static b sAppHandler;
    private static e sDownloadHandler;
    private static a sAppInfoGetter;

    public enum TaskType {
        IO,
        Background,
        Single
    }

    public enum ScheduleTaskType {
        Download,
        DexCompile,
        PreInit
    }

    /**
     * Runs the kernel's work on the app's threads.
     */
    public interface b {
        void a(Runnable runnable, TaskType taskType);

        void a(Runnable runnable, ScheduleTaskType scheduleTaskType);

        void a(Runnable runnable, long delayMillis);
    }

    /**
     * Downloads kernel files for the SDK; true when url was saved to path.
     */
    public interface e {
        boolean a(String url, String path, Bundle bundle);
    }

    /**
     * Told of the kernel's load steps.
     */
    public interface g {
        void a();

        void b();

        void c();

        void d();
    }

    public static boolean isTTWebView() {
        return false;
    }

    public static void initTTWebView(Context context, g listener) {
    }

    public static void setRunningProcessName(String processName) {
        sRunningProcessName = processName;
    }

    public static void setHostAbi(String hostAbi) {
        sHostAbi = hostAbi;
    }

    public static void setAppHandler(b handler) {
        sAppHandler = handler;
    }

    public static void setDownloadHandler(e handler) {
        sDownloadHandler = handler;
    }

    public static void setAppInfoGetter(a getter) {
        sAppInfoGetter = getter;
    }
}
