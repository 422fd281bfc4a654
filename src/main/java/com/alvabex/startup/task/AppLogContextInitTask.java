/*
 * Startup task that gives AppLog the application as its context, using the instance captured when
 * the task was built; if sFixer takes over run, the context isn't set.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.AppLog;

class AppLogContextInitTask extends Task2 {
    private static volatile IFixer sFixer;
    private BaseApplication app = (BaseApplication) BaseApplication.getInst();

    public AppLogContextInitTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            AppLog.setAppContext(this.app);
        }
    }
}
