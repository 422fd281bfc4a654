/*
 * Hands out shared schedulers from one instance built at class initialization. asyncThread returns
 * one thread-pool scheduler, computation returns a separate one, and the private newThread returns
 * a new-thread scheduler. Each returns the same final object on every call unless the fixer hook
 * supplies another.
 */
package com.alvabex.lightrx;

import com.alvabex.lightrx.internal.scheduler.NewThreadScheduler;
import com.alvabex.lightrx.internal.scheduler.ThreadPoolScheduler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class Schedulers {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Eager static instance, so all three schedulers are created together when the class
     * initializes.
     */
    private static final Schedulers sSchedulers = new Schedulers();

    private final Scheduler newThreadScheduler;
    private final ThreadPoolScheduler threadPoolScheduler;
    private final ThreadPoolScheduler computationScheduler;

    private Schedulers() {
        this.newThreadScheduler = new NewThreadScheduler();
        // Two distinct ThreadPoolScheduler objects with different label strings, so asyncThread
        // and computation never hand out the same pool object.
        this.threadPoolScheduler = new ThreadPoolScheduler("light_rx_io_newThread:");
        this.computationScheduler = new ThreadPoolScheduler("light_rx_computation_newThread:");
    }

    public static Scheduler asyncThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // Static methods pass null as the instance argument to fix, since there is no this.
            FixerResult result = fixer.fix("asyncThread", "()Lcom/alvabex/lightrx/Scheduler;", null, new Object[0]);
            if (result != null) {
                return (Scheduler) result.value;
            }
        }
        return sSchedulers.threadPoolScheduler;
    }

    public static Scheduler computation() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("computation", "()Lcom/alvabex/lightrx/Scheduler;", null, new Object[0]);
            if (result != null) {
                return (Scheduler) result.value;
            }
        }
        return sSchedulers.computationScheduler;
    }

    private static Scheduler newThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newThread", "()Lcom/alvabex/lightrx/Scheduler;", null, new Object[0]);
            if (result != null) {
                return (Scheduler) result.value;
            }
        }
        return sSchedulers.newThreadScheduler;
    }
}
