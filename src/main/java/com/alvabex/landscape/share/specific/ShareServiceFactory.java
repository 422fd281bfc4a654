/*
 * Creates the share service for the dependency framework. createService forwards to newService,
 * which returns a new ShareServiceImpl on each call unless a fixer in __fixer_ly06__ returns a
 * result first. The Application argument is only passed on to that fixer.
 */
package com.alvabex.landscape.share.specific;

import android.app.Application;

import com.alvabex.landscape.share.protocol.IShareService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ShareServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public IShareService newService(Application application) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/share/protocol/IShareService;", this, new Object[]{application})) != null) {
            return (IShareService) fix.value;
        }
        return new ShareServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
