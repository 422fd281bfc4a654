/*
 * Supplies the app settings creation service when the registry calls createService, which just
 * delegates to newService. newService first offers the call to the static IFixer hook and returns
 * the hook's result value if one comes back. Otherwise it builds a fresh
 * AppSettingsCreateServiceImpl, so each call yields a new instance.
 */
package com.alvabex.appsettings.proxy.specific;

import android.app.Application;

import com.alvabex.appsettings.proxy.protocol.IAppSettingsCreateService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AppSettingsServiceFactory implements ServiceFactory {
    /**
     * Volatile, and each method reads it once into a local, so the null check and the fix call see
     * the same hook.
     */
    private static volatile IFixer __fixer_ly06__;
    public IAppSettingsCreateService newService(Application application){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newService",
                    "(Landroid/app/Application;)Lcom/alvabex/appsettings/proxy/protocol/IAppSettingsCreateService;", this,
                    new Object[]{application});
            // A null result means the hook did not handle the call, so control falls through to
            // the default construction below.
            if (result != null) {
                return (IAppSettingsCreateService) result.value;
            }
        }
        return new AppSettingsCreateServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
