/*
 * Factory for the minor-protection service. createService forwards to newService, which returns
 * the IFixer-supplied object when there is one and otherwise a new AntiAddictionServiceImpl.
 */
package com.alvabex.landscape.antiaddiction.specific;

import android.app.Application;

import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AntiAddictionServiceFactory implements ServiceFactory {

    private static volatile IFixer fixerRef;

    public AntiAddictionServiceFactory() {
    }

    public ILandAntiAddictionService newService(Application application) {
        IFixer fixer = fixerRef;
        FixerResult iFixer;
        if (fixer != null) {
            iFixer = fixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/antiaddiction/protocol/ILandAntiAddictionService;", this, new Object[]{application});
        } else {
            iFixer = null;
        }
        // Without an intercept, each call builds a fresh AntiAddictionServiceImpl; nothing here
        // caches it.
        return (ILandAntiAddictionService) (iFixer != null ? iFixer.value : new AntiAddictionServiceImpl());
    }

    @Override
    public Object createService(Application application) {
        // Returning newService's result keeps both entry points identical.
        return newService(application);
    }
}
