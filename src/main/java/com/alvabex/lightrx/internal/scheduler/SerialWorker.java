package com.alvabex.lightrx.internal.scheduler;

import com.alvabex.lightrx.Scheduler;
import com.alvabex.lightrx.Subscription;
import com.alvabex.lightrx.exceptions.Exceptions;
import com.alvabex.lightrx.functions.Action0;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A worker over an executor: its actions run one at a time, in order, on the executor's threads.
 * Delayed actions wait on one shared timer thread before they are queued.
 */
final class SerialWorker extends Scheduler.Worker {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "light_rx_timer");
        thread.setDaemon(true);
        return thread;
    });

    private final Executor executor;
    private final Queue<ScheduledAction> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger wip = new AtomicInteger();
    private volatile boolean unsubscribed;

    SerialWorker(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Subscription schedule(Action0 action) {
        if (this.unsubscribed) {
            ScheduledAction dropped = new ScheduledAction(action);
            dropped.unsubscribe();
            return dropped;
        }
        ScheduledAction scheduled = new ScheduledAction(action);
        this.queue.offer(scheduled);
        if (this.wip.getAndIncrement() == 0) {
            this.executor.execute(this::drain);
        }
        return scheduled;
    }

    @Override
    public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
        if (delay <= 0) {
            return schedule(action);
        }
        final ScheduledAction holder = new ScheduledAction(null);
        final ScheduledFuture<?> future = TIMER.schedule(() -> {
            if (!holder.isUnsubscribed() && !this.unsubscribed) {
                holder.inner = schedule(action);
            }
        }, delay, unit);
        holder.future = future;
        return holder;
    }

    private void drain() {
        do {
            ScheduledAction scheduled = this.queue.poll();
            if (scheduled != null && !this.unsubscribed && !scheduled.isUnsubscribed()) {
                try {
                    scheduled.action.call();
                } catch (Throwable t) {
                    Exceptions.handle(t);
                }
            }
        } while (this.wip.decrementAndGet() > 0);
    }

    @Override
    public void unsubscribe() {
        this.unsubscribed = true;
        this.queue.clear();
    }

    @Override
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    static final class ScheduledAction implements Subscription {
        final Action0 action;
        volatile boolean cancelled;
        volatile ScheduledFuture<?> future;
        volatile Subscription inner;

        ScheduledAction(Action0 action) {
            this.action = action;
        }

        @Override
        public void unsubscribe() {
            this.cancelled = true;
            ScheduledFuture<?> f = this.future;
            if (f != null) {
                f.cancel(false);
            }
            Subscription s = this.inner;
            if (s != null) {
                s.unsubscribe();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return this.cancelled;
        }
    }
}
