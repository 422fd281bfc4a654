/*
 * Startup task that, in the main process only, asks the main service's AppInitHelper to save a
 * flag for the current process. The process name and main-process flag are read when the task is
 * constructed, so run uses those stored values rather than reading them again.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.landscape.main.protocol.AppInitHelper;
import com.alvabex.landscape.main.protocol.IMainService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

class CrashAndAnrTraceInitTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;
    private BaseApplication application;
    private boolean mainProcess;
    private String processName;

    public CrashAndAnrTraceInitTask(boolean flag) {
        super(flag);
        this.application = (BaseApplication) BaseApplication.getInst();
        this.mainProcess = ProcessUtils.isMainProcess();
        this.processName = ProcessUtils.getProcessName();
    }

    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            AppInitHelper appInitHelper = ServiceManager.getService(IMainService.class).getAppInitHelper();
            boolean isMainProcess = this.mainProcess;
            if (isMainProcess) {
                // This branch runs only when isMainProcess is true, so saveFlag always receives
                // true as its second argument.
                appInitHelper.saveFlag(this.processName, isMainProcess);
            }
        }
    }
}
