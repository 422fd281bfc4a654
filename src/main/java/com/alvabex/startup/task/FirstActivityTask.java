/*
 * Startup task that initialises activity launch tracking in every process and, in the main process
 * only, the activity stack's background listener.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.ProcessUtils;
import com.alvabex.base.utils.ActivityLaunchTracker;
import com.alvabex.framework.ui.ActivityStack;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FirstActivityTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public FirstActivityTask(boolean async) {
        super(async);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        // A non-null fixer result ends run before either init.
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        ActivityLaunchTracker.init();
        // Other processes get launch tracking but no background listener.
        if (ProcessUtils.isMainProcess()) {
            ActivityStack.initBackgroundListener();
        }
    }
}
