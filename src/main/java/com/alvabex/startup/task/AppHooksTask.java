/*
 * Startup task that registers activity hooks. In the main process it adds a background listener,
 * installs ActivityHooks with the main activity lifecycle hook, and registers the cache manager
 * for lifecycle callbacks. In every process it then registers an AppLifecycleListener that is told
 * whether this is the main process. The init helper is fetched lazily and cached on the instance.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.framework.ui.ActivityHooks;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.landscape.main.protocol.IAppInitHelper;
import com.alvabex.landscape.main.protocol.IMainService;
import com.alvabex.lifecycle.AppLifecycleListener;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.newmedia.cache.AppCacheManager;

class AppHooksTask extends Task2 {
    private static volatile IFixer sFixer;
    /**
     * Null until ensureAppInitHelper first succeeds, then cached for this task instance.
     */
    private IAppInitHelper appInitHelper;
    private BaseApplication app = ((BaseApplication) BaseApplication.getInst());
    private boolean mainProcess = ProcessUtils.isMainProcess();

    public AppHooksTask(boolean uiTask) {
        super(uiTask);
    }

    private IAppInitHelper ensureAppInitHelper() {
        if (sFixer != null) {
            FixerResult fix = sFixer.fix("ensureAppInitHelper", "()Lcom/alvabex/landscape/main/protocol/IAppInitHelper;", this, new Object[0]);
            if (fix != null) {
                return (IAppInitHelper) fix.value;
            }
        }
        // The service is only asked while the cached helper is null, so a successful lookup
        // happens once per task instance.
        if (this.appInitHelper == null) {
            this.appInitHelper = ServiceManager.getService(IMainService.class).getAppInitHelper();
        }
        return this.appInitHelper;
    }

    public void registerMainProcessHooks() {
        if (sFixer == null || sFixer.fix("registerMainProcessHooks", "()V", this, new Object[0]) == null) {
            if (this.mainProcess) {
                ActivityStack.addAppBackGroundListener(ensureAppInitHelper().getActivityStack());
                // ActivityHooks receives the app before any hook is registered with it.
                ActivityHooks.init(this.app);
                ActivityHooks.registerHook((ActivityHooks.ActivityHookListener) ServiceManager.getService(IMainService.class).getMainActivityLifeCycleHook());
                this.app.registerActivityLifecycleCallbacks(AppCacheManager.getInstance());
            }
        }
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            registerMainProcessHooks();
            // This is registered in every process, after the main-process hooks, and the
            // main-process flag is passed in.
            this.app.registerActivityLifecycleCallbacks(new AppLifecycleListener(this.mainProcess));
        }
    }
}
