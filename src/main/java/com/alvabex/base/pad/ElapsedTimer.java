/*
 * Measures elapsed milliseconds between start and stop with SystemClock.uptimeMillis, which does
 * not advance during deep sleep. Both methods first ask the static IFixer hook and use its
 * non-null result instead of their own logic.
 */
package com.alvabex.base.pad;

import android.os.SystemClock;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ElapsedTimer {
    private static volatile IFixer __fixer_ly06__;
    private boolean running;
    private long startTime;

    public void start() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startCount", "()V", this, new Object[0]) == null) {
            // A second start while running keeps the first start time.
            if (!this.running) {
                this.running = true;
                this.startTime = SystemClock.uptimeMillis();
            }
        }
    }

    public long stop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("stopCount", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        if (!this.running) {
            // A stop without a matching start, including a second stop, returns -1.
            return -1;
        }
        this.running = false;
        // Started at 1000 and stopped at 1750, this returns 750.
        return SystemClock.uptimeMillis() - this.startTime;
    }
}
