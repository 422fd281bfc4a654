/*
 * Startup task that asks the article base service's app data to try fetching settings, passing its
 * int argument straight to Task2.
 */
package com.alvabex.startup.task;

import com.alvabex.articlebase.protocol.IArticleBaseService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

public final class GetSettingsTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public GetSettingsTask(int priority) {
        super(priority);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        // A non-null fixer result skips the settings request.
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        ServiceManager.getService(IArticleBaseService.class).getAppData().tryGetSettings();
    }
}
