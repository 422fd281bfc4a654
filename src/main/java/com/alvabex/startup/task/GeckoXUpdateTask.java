package com.alvabex.startup.task;

import com.bytedance.gecko.GeckoManager;
import com.bytedance.startup.Task2;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * First-tier gecko update of the FEED graph: when the install-time check is on, the resource
 * channels are checked right away; otherwise GeckoXUpdateDelayTask checks them later.
 */
public final class GeckoXUpdateTask extends Task2 {
    private static volatile IFixer fixerRef;

    public GeckoXUpdateTask(int priority) {
        super(priority);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        if (GeckoManager.inst().installTimeCheck) {
            GeckoXUpdateRunnable.INSTANCE.run();
        }
    }
}
