/*
 * Startup task that gives the app-settings create service a settings provider and a host proxy,
 * each built new on every run. The two nested classes declare no members of their own.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.appsettings.proxy.protocol.HostProxy;
import com.alvabex.appsettings.proxy.protocol.IAppSettingsCreateService;
import com.alvabex.appsettings.proxy.protocol.IAppSettingsProvider;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AppSettingsProxyInitTask extends Task2 {
    private static volatile IFixer sFixer;

    public static final class AppSettingsProxyImpl implements IAppSettingsProvider {
    }

    public static final class HostProxyImpl implements HostProxy {
    }

    public AppSettingsProxyInitTask(int i) {
        super(i);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            ServiceManager.getService(IAppSettingsCreateService.class).provideAppSettingsProxy(new AppSettingsProxyImpl());
            // The service is looked up again for the second call rather than reused.
            ServiceManager.getService(IAppSettingsCreateService.class).provideHostProxy(new HostProxyImpl());
        }
    }
}
