/*
 * Startup task, created with uiTask set to true, whose run() starts TaskScheduler unless the fixer
 * returns a non-null result.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.base.opt.TaskScheduler;
import com.veldavia.builddependencies.fixer.IFixer;

public final class TaskManagerTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public TaskManagerTask() {
        super(true);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            TaskScheduler.start();
        }
    }
}
