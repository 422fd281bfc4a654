package com.alvabex.startup.task.base;

import android.os.HandlerThread;

/**
 * The one background thread on which startup work is posted after a delay (see TaskHandlers).
 */
public final class TaskThreadPool {
    private static volatile HandlerThread sExecutor;

    private TaskThreadPool() {
    }

    public static HandlerThread getExecutor() {
        if (sExecutor == null) {
            synchronized (TaskThreadPool.class) {
                if (sExecutor == null) {
                    HandlerThread thread = new HandlerThread("startup-task-thread", Priority.LOW.getValue());
                    thread.start();
                    sExecutor = thread;
                }
            }
        }
        return sExecutor;
    }
}
