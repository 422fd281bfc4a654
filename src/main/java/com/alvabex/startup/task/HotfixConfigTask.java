/*
 * Low-priority startup task whose whole work is one static call with the argument true, skipped
 * when a fixer returns a non-null result for run.
 */
package com.alvabex.startup.task;

import com.alvabex.startup.task.base.LowPriorityTask;
import com.veldavia.builddependencies.fixer.IFixer;

public final class HotfixConfigTask extends LowPriorityTask {
    private static volatile IFixer fixerRef;

    public HotfixConfigTask(int priority) {
        super(priority);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        com.bytedance.frameworks.a.a(true);
    }
}
