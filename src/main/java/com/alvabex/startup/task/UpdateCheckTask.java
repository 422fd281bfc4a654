/*
 * Low-priority startup task that puts the update helper into silent mode when the update service
 * allows automatic updates. run() fetches IUpdateService and checks canAutoUpdate. Only then does
 * it fetch the helper, and a null helper is skipped.
 */
package com.alvabex.startup.task;

import com.alvabex.base.extension.ServiceManagerExtKt;
import com.alvabex.landscape.update.protocol.IUpdateService;
import com.alvabex.landscape.update.protocol.UpdateHelper;
import com.alvabex.startup.task.base.LowPriorityTask;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UpdateCheckTask extends LowPriorityTask {
    private static volatile IFixer __fixer_ly06__;

    public UpdateCheckTask(int i) {
        super(i);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            // Precondition: the service lookup returns a non-null IUpdateService, since
            // canAutoUpdate is called on it directly.
            IUpdateService updateService = ServiceManagerExtKt.service(IUpdateService.class);
            if (updateService.canAutoUpdate()) {
                UpdateHelper updateHelper = updateService.getUpdateHelper();
                if (updateHelper != null) {
                    updateHelper.setSilentMode(true);
                }
            }
        }
    }
}
