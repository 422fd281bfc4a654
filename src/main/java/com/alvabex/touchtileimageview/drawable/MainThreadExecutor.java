package com.alvabex.touchtileimageview.drawable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the given looper's thread, in order.
 */
final class MainThreadExecutor implements Executor {
    private final Handler handler;

    MainThreadExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
