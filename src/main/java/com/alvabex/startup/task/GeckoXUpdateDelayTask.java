/*
 * Low-priority startup task that, unless the low-end downgrade policy or Gecko's install-time
 * check stops it, posts GeckoXUpdateRunnable to thread handler 2 to run 45 000 ms (45 s) later.
 */
package com.alvabex.startup.task;

import com.bytedance.gecko.GeckoManager;
import com.alvabex.quality.protocol.lowend.DowngradeStrategy;
import com.alvabex.quality.protocol.lowend.ILowEndDowngradeService;
import com.alvabex.quality.protocol.lowend.StrategyEnum;
import com.alvabex.startup.task.base.LowPriorityTask;
import com.alvabex.startup.task.base.TaskHandlers;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

public final class GeckoXUpdateDelayTask extends LowPriorityTask {
    private static volatile IFixer fixerRef;

    public GeckoXUpdateDelayTask(int priority) {
        super(priority);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        DowngradeStrategy strategy = ServiceManager.getService(ILowEndDowngradeService.class).getStrategy(StrategyEnum.GECKOSTRATEGY);
        // All three must hold: a null strategy, a strategy that says to downgrade, or
        // installTimeCheck being set each leaves nothing scheduled.
        if (strategy != null && !strategy.shouldDowngrade() && !GeckoManager.inst().installTimeCheck) {
            TaskHandlers.INSTANCE.getThreadHandler2().postDelayed(GeckoXUpdateRunnable.INSTANCE, 45000);
        }
    }
}
