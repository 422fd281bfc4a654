// Stands in for the vendor base library's ThreadPlus: a runnable that start() hands to a shared
// cached thread pool; run() calls the given runnable or is overridden.
package com.bytedance.common.utility.concurrent;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPlus implements Runnable {
    private static final ExecutorService POOL = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new SimpleThreadFactory("ThreadPlus", true));
    private final Runnable mRunnable;
    private final String mName;
    private final boolean mLowPriority;

    public ThreadPlus() {
        this(null, null, false);
    }

    public ThreadPlus(String name) {
        this(null, name, false);
    }

    public ThreadPlus(Runnable runnable, String name, boolean lowPriority) {
        mRunnable = runnable;
        mName = name;
        mLowPriority = lowPriority;
    }

    public void start() {
        final Runnable task = this;
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                Thread current = Thread.currentThread();
                String oldName = current.getName();
                int oldPriority = current.getPriority();
                try {
                    if (mName != null) current.setName(mName);
                    if (mLowPriority) current.setPriority(Thread.MIN_PRIORITY);
                    task.run();
                } catch (Throwable t) {
                    Log.w("ThreadPlus", "task failed", t);
                } finally {
                    current.setName(oldName);
                    current.setPriority(oldPriority);
                }
            }
        };
        POOL.execute(wrapped);
    }

    @Override
    public void run() {
        if (mRunnable != null) mRunnable.run();
    }

    public static void submitRunnable(Runnable runnable) {
        if (runnable != null) new ThreadPlus(runnable, null, false).start();
    }
}
