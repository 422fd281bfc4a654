package com.alvabex.lightrx.internal.scheduler;

import com.alvabex.lightrx.Scheduler;
import com.alvabex.lightrx.functions.Action0;
import com.alvabex.lightrx.Subscription;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each worker has a thread of its own, ended when the worker is unsubscribed.
 */
public final class NewThreadScheduler extends Scheduler {
    private static final AtomicInteger COUNT = new AtomicInteger();

    @Override
    public Worker createWorker() {
        final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "light_rx_newThread:" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        final SerialWorker worker = new SerialWorker(executor);
        return new Worker() {
            @Override
            public Subscription schedule(Action0 action) {
                return worker.schedule(action);
            }

            @Override
            public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                return worker.schedule(action, delay, unit);
            }

            @Override
            public void unsubscribe() {
                worker.unsubscribe();
                executor.shutdown();
            }

            @Override
            public boolean isUnsubscribed() {
                return worker.isUnsubscribed();
            }
        };
    }
}
