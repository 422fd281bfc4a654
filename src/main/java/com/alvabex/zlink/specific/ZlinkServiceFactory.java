/*
 * Factory that the service registry calls through the raw ServiceFactory interface to build the
 * IZlinkService. createService delegates to createZlinkService, which returns the fixer's value
 * when its IFixer field is set and fix yields a non-null result. Otherwise it returns a new
 * ZlinkServiceImpl on each call.
 */
package com.alvabex.zlink.specific;

import android.app.Application;

import com.alvabex.zlink.protocol.IZlinkService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ZlinkServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;
    public IZlinkService createZlinkService(Application application) {
        IFixer proxy = __fixer_ly06__;
        FixerResult proxyNewService;
        if (proxy != null && (proxyNewService = proxy.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/zlink/protocol/IZlinkService;", this, new Object[]{application})) != null) {
            return (IZlinkService) proxyNewService.value;
        }
        // The application argument is not used on this path; caching of the result is left to the
        // caller.
        return new ZlinkServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return createZlinkService(application);
    }
}
