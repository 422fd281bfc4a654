package com.bytedance.ug.sdk.deeplink.util;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.deeplink.ServiceRegistry;
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs SDK work on the host's executor (IExecutor service), or on the SDK's own thread. */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService sOwnExecutor;

    public static void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        IExecutor executor = ServiceRegistry.get(IExecutor.class);
        if (executor != null) {
            executor.execute(runnable);
            return;
        }
        synchronized (ThreadUtils.class) {
            if (sOwnExecutor == null) {
                sOwnExecutor = Executors.newSingleThreadExecutor();
            }
        }
        sOwnExecutor.execute(runnable);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            MAIN.post(runnable);
        }
    }
}
