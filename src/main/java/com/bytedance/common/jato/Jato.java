package com.bytedance.common.jato;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;

/**
 * Thread and boost tuning for app start. The CPU/GPU boosts need a vendor interface this runtime
 * has none of, so they are reported as not taken; the priority tuning uses android.os.Process.
 */
public final class Jato {
    private static final JatoListener SILENT_LISTENER = new JatoListener() {
        @Override
        public void onDebugInfo(String info) {
        }

        @Override
        public void onErrorInfo(String info, Throwable throwable) {
        }
    };

    private static volatile Context sContext;
    private static volatile boolean sDebug;
    private static volatile JatoListener sListener = SILENT_LISTENER;
    private static volatile ExecutorService sExecutor;
    private static volatile int sSchedulerThreads;

    private Jato() {
    }

    public static synchronized void init(Context context, boolean debug, JatoListener listener, ExecutorService executor) {
        sContext = context;
        sDebug = debug;
        sListener = listener != null ? listener : SILENT_LISTENER;
        sExecutor = executor;
    }

    public static JatoListener getListener() {
        return sListener;
    }

    /**
     * @param threadCount the most threads the scheduler may tune
     */
    public static void initScheduler(int threadCount) {
        sSchedulerThreads = threadCount;
        if (sDebug) {
            sListener.onDebugInfo("scheduler threads: " + threadCount);
        }
    }

    /**
     * Raises the main thread to display priority; a call from any other thread does nothing.
     */
    public static void promoteMainThreadPriority() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
        } catch (Exception e) {
            sListener.onErrorInfo("promoteMainThreadPriority", e);
        }
    }

    /**
     * Reads nothing ahead here: there are no boost tables on this runtime.
     */
    public static void preloadBoostInfo() {
        if (sDebug) {
            sListener.onDebugInfo("no boost info to preload");
        }
    }

    public static boolean tryCpuBoost(long durationMillis) {
        return false;
    }

    public static boolean tryGpuBoost(long durationMillis) {
        return false;
    }

    /**
     * Raises the render thread's priority from the given executor; without a render thread id on
     * this runtime, nothing is raised.
     */
    public static void boostRenderThread(ExecutorService executor) {
        if (sDebug) {
            sListener.onDebugInfo("render thread boost not available");
        }
    }
}
