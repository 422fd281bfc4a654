/*
 * Singleton Runnable that uploads the Fresco image quality log tagged ColdBoot1min;
 * ImageQualityLogTask posts it 60 000 ms after that task runs.
 */
package com.alvabex.startup.task;

import com.alvabex.base.cache.FrescoCacheStatsTracker;
import com.veldavia.builddependencies.fixer.IFixer;

final class ColdBootOneMinuteTask implements Runnable {
    private static volatile IFixer fixerRef;
    public static final ColdBootOneMinuteTask INSTANCE = new ColdBootOneMinuteTask();

    @Override // java.lang.Runnable
    public final void run() {
        IFixer iFixer = fixerRef;
        // A non-null fixer result for run replaces the upload.
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            FrescoCacheStatsTracker.inst().uploadImageQualityLog("ColdBoot1min");
        }
    }
}
