/*
 * Base class for Runnable work that carries its own scheduling parameters: an initial delay and an
 * optional repeat interval, exposed through final getters so subclasses cannot override them. Each
 * getter returns the IFixer's result instead when __fixer_ly06__ is set and fix returns non-null.
 */
package com.bytedance.apm6.util.timetask;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class TimedTask implements Runnable {
    private static volatile IFixer __fixer_ly06__;

    private final long initialDelay;
    /**
     * Stored as given, so getLoopInterval can return 0 or a negative value for a task that does
     * not loop.
     */
    private long loopInterval;
    private boolean loop;

    public TimedTask() {
        this(0);
    }

    public TimedTask(long initialDelay) {
        this(initialDelay, 0);
    }

    /**
     * Looping is inferred from the interval: TimedTask(1000) gives delay 1000, interval 0 and loop
     * false, while TimedTask(0, 500) gives loop true; a zero or negative interval leaves loop
     * false.
     */
    public TimedTask(long initialDelay, long loopInterval) {
        this.initialDelay = initialDelay;
        this.loopInterval = loopInterval;
        if (loopInterval > 0) {
            loop = true;
        }
    }

    public final long getInitialDelay() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getInitialDelay", "()J", this, new Object[0]);
            if (fixerResult != null) {
                return (Long) fixerResult.value;
            }
        }
        return initialDelay;
    }

    public final boolean isLoop() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isLoop", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        return loop;
    }

    public final long getLoopInterval() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLoopInterval", "()J", this, new Object[0]);
            if (fixerResult != null) {
                return (Long) fixerResult.value;
            }
        }
        return loopInterval;
    }

}
