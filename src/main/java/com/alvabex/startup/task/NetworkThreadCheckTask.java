/*
 * Startup task that adds a NetworkThreadGuardInterceptor to the Retrofit interceptor chain, but
 * only when SettingDebugUtils reports debug mode; otherwise run() changes nothing. A non-null
 * fixer result replaces this check.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.startup.network.NetworkThreadGuardInterceptor;
import com.veldavia.builddependencies.fixer.IFixer;

public class NetworkThreadCheckTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public NetworkThreadCheckTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            if (SettingDebugUtils.isDebugMode()) {
                RetrofitUtils.addInterceptor(new NetworkThreadGuardInterceptor());
            }
        }
    }
}
