/*
 * Startup task that asks the feed tab service to preload category data, doing nothing when
 * ServiceManager returns no such service.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.landscape.feed.protocol.IFeedTabService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FeedCategoryPreloadTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            IFeedTabService iFeedTabService = ServiceManager.getService(IFeedTabService.class);
            // A null service is skipped rather than dereferenced, so run finishes quietly when the
            // service is absent.
            if (iFeedTabService != null) {
                iFeedTabService.preloadCategoryData();
            }
        }
    }
}
