package com.alvabex.lightrx.internal.scheduler;

import com.alvabex.lightrx.Scheduler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Workers share one growing pool of threads named namePrefix plus a number; idle threads end
 * after a minute.
 */
public final class ThreadPoolScheduler extends Scheduler {
    private static volatile IFixer __fixer_ly06__;
    private final ExecutorService executor;

    public ThreadPoolScheduler(final String namePrefix) {
        final AtomicInteger count = new AtomicInteger();
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), runnable -> {
            Thread thread = new Thread(runnable, namePrefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public Worker createWorker() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("createWorker", "()Lcom/alvabex/lightrx/Scheduler$Worker;", this, new Object[0]);
            if (result != null) {
                return (Worker) result.value;
            }
        }
        return new SerialWorker(this.executor);
    }
}
