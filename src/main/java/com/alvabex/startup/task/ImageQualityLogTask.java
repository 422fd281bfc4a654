/*
 * Startup task that schedules the two cold-boot image quality uploads on the main handler, one and
 * five minutes after it runs.
 */
package com.alvabex.startup.task;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public final class ImageQualityLogTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public ImageQualityLogTask(int priority) {
        super(priority);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        // Delays are in milliseconds (60 000 is 1 min, 300 000 is 5 min), both measured from this
        // call rather than from each other.
        BaseApplication.getMainHandler().postDelayed(ColdBootOneMinuteTask.INSTANCE, 60000);
        BaseApplication.getMainHandler().postDelayed(ColdBootFiveMinuteTask.INSTANCE, 300000);
    }
}
