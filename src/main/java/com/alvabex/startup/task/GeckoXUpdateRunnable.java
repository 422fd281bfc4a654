package com.alvabex.startup.task;

import com.bytedance.gecko.GeckoManager;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Checks every gecko resource channel for an update; run by GeckoXUpdateTask, or posted 45 s late
 * by GeckoXUpdateDelayTask.
 */
final class GeckoXUpdateRunnable implements Runnable {
    private static volatile IFixer fixerRef;
    public static final GeckoXUpdateRunnable INSTANCE = new GeckoXUpdateRunnable();

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            GeckoManager.inst().checkUpdate();
        }
    }
}
