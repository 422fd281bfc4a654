/*
 * Startup task that touches four settings sources in a fixed order: the notification service's
 * message config, the MonitorGlobalSetting singleton, the account service's global setting init
 * and the action service's action setting.
 */
package com.alvabex.startup.task;

import com.alvabex.account.IAccountService;
import com.alvabex.base.monitor.MonitorGlobalSetting;
import com.alvabex.landscape.action.protocol.IActionService;
import com.alvabex.push.protocol.INotificationService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

class InitSettingObserverTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public InitSettingObserverTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            // The getters' results are discarded; only the calls themselves count here.
            ServiceManager.getService(INotificationService.class).getMessageConfig();
            MonitorGlobalSetting.getInstance();
            ServiceManager.getService(IAccountService.class).initAccountGlobalSetting();
            ServiceManager.getService(IActionService.class).getActionSetting();
        }
    }
}
