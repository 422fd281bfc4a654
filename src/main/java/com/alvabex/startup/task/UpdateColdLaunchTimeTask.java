/*
 * Startup task whose run() tells AppLaunchMonitor to update the cold boot time at the point the
 * task runs, unless a fixer supplies a non-null result.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UpdateColdLaunchTimeTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public UpdateColdLaunchTimeTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            AppLaunchMonitor.updateColdBootTime();
        }
    }
}
