package com.alvabex.lightrx;

import com.alvabex.lightrx.functions.Action0;

import java.util.concurrent.TimeUnit;

/**
 * Runs work on some thread. Each Worker runs its actions one after another; unsubscribing the
 * worker drops the actions it has not run yet.
 */
public abstract class Scheduler {
    public abstract Worker createWorker();

    public abstract static class Worker implements Subscription {
        public abstract Subscription schedule(Action0 action);

        public abstract Subscription schedule(Action0 action, long delay, TimeUnit unit);
    }
}
