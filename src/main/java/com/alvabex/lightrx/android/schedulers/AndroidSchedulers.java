package com.alvabex.lightrx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import com.alvabex.lightrx.Scheduler;
import com.alvabex.lightrx.Subscription;
import com.alvabex.lightrx.exceptions.Exceptions;
import com.alvabex.lightrx.functions.Action0;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.TimeUnit;

/**
 * The scheduler that runs work on the Android main thread, through its looper.
 */
public final class AndroidSchedulers {
    private static volatile IFixer __fixer_ly06__;
    private static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("mainThread", "()Lcom/alvabex/lightrx/Scheduler;", null, new Object[0]);
            if (result != null) {
                return (Scheduler) result.value;
            }
        }
        return MAIN_THREAD;
    }

    static final class HandlerScheduler extends Scheduler {
        private final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Worker createWorker() {
            return new HandlerWorker(this.handler);
        }
    }

    /**
     * Actions are posted with the worker as token, so unsubscribing removes the ones not run yet.
     */
    static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Subscription schedule(Action0 action) {
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
            final ScheduledRunnable runnable = new ScheduledRunnable(action, this.handler);
            if (this.unsubscribed) {
                runnable.unsubscribe();
                return runnable;
            }
            android.os.Message message = android.os.Message.obtain(this.handler, runnable);
            message.obj = this;
            this.handler.sendMessageDelayed(message, unit.toMillis(Math.max(0, delay)));
            if (this.unsubscribed) {
                runnable.unsubscribe();
            }
            return runnable;
        }

        @Override
        public void unsubscribe() {
            this.unsubscribed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Subscription {
        private final Action0 action;
        private final Handler handler;
        private volatile boolean unsubscribed;

        ScheduledRunnable(Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (this.unsubscribed) {
                return;
            }
            try {
                this.action.call();
            } catch (Throwable t) {
                Exceptions.handle(t);
            }
        }

        @Override
        public void unsubscribe() {
            this.unsubscribed = true;
            this.handler.removeCallbacks(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }
    }
}
