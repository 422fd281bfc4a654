// Stand-in for the account SDK (outside code): answers reach the app's callbacks on the main thread.
package com.bytedance.sdk.account.impl;

import android.os.Handler;
import android.os.Looper;

public final class Callbacks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
