/*
 * Base for startup tasks that run at very low priority. Before running, a worker thread lowers its
 * own priority. After running, the task sleeps for one second, which holds that thread back from
 * its next job.
 */
package com.alvabex.startup.task.base;

import android.os.Process;

import com.bytedance.startup.Task2;
import com.bytedance.startup.ThreadUtils;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class LowPriorityTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public LowPriorityTask(int limit) {
        super(limit);
    }

    @Override
    protected void onPreRun() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onPreRun", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onPreRun();
        // Only worker threads are lowered, because lowering the UI thread would slow every screen
        // update on it.
        if (!ThreadUtils.isUIThread()) {
            Process.setThreadPriority(Priority.VERY_LOW.getValue());
        }
    }

    @Override
    protected void onPostRun() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onPostRun", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onPostRun();
        // The one-second pause comes after the subclass's work. An interrupt ends the pause early
        // and is swallowed.
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
    }
}
