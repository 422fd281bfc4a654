/*
 * Startup task that switches the monitor utilities into debug mode and then initializes the Apm
 * singleton with the application.
 */
package com.alvabex.startup.task;

import com.bytedance.apm.Apm;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

class ApmInitTask extends Task2 {
    private static volatile IFixer sFixer;
    /**
     * The application instance is captured when the task object is built, not when run executes.
     */
    private BaseApplication app = ((BaseApplication) BaseApplication.getInst());
    private boolean mainProcess = ProcessUtils.isMainProcess();

    public ApmInitTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            // The debug flag is set before Apm.init is called.
            MonitorUtils.setDebugMode();
            Apm.getInstance().init(this.app);
        }
    }
}
