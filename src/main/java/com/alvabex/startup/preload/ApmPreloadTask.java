/*
 * Startup task that passes the application instance, captured when the task object is built, to
 * i.a from the monitor collector library, unless sFixer takes over run.
 */
package com.alvabex.startup.preload;

import com.bytedance.monitor.collector.i;
import com.bytedance.startup.Task2;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public class ApmPreloadTask extends Task2 {
    private static volatile IFixer sFixer;
    private BaseApplication app = (BaseApplication) BaseApplication.getInst();

    public ApmPreloadTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            i.a(this.app);
        }
    }
}
