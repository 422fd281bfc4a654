/*
 * A startup task whose only work is to block its thread for sleepTime milliseconds. The
 * constructor sets that value, and an installed fixer can take over run().
 */
package com.alvabex.startup.task.base;

import com.bytedance.startup.Task2;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SleepTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;
    private final long sleepTime;

    public SleepTask(int limit, long sleepTime) {
        super(limit);
        this.sleepTime = sleepTime;
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        try {
            // Any exception ends the sleep and is ignored, so run() never throws from here. An
            // interrupt or a negative sleepTime causing IllegalArgumentException just returns
            // early.
            Thread.sleep(this.sleepTime);
        } catch (Exception e) {
        }
    }
}
