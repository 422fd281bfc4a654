/*
 * Startup task that triggers first-launch handling through the main service's init helper.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.landscape.main.protocol.IAppInitHelper;
import com.alvabex.landscape.main.protocol.IMainService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

class AllowNetworkPushTask extends Task2 {
    private static volatile IFixer sFixer;
    private BaseApplication app = (BaseApplication) BaseApplication.getInst();

    public AllowNetworkPushTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            // Any exception, including one from the service lookup, is swallowed so startup
            // carries on.
            try {
                IAppInitHelper appInitHelper = ServiceManager.getService(IMainService.class).getAppInitHelper();
                // Both checks must pass: if the privacy prompt still needs showing, or the app
                // isn't initialized yet, first-launch handling is skipped for this run.
                if (!appInitHelper.shouldShowPrivacy(this.app) && appInitHelper.isInitialized(this.app)) {
                    appInitHelper.handleFirstLaunch(this.app, false);
                }
            } catch (Exception unused) {
            }
        }
    }
}
