/*
 * Acts as the ServiceFactory for IPreloadService. createService simply forwards to newService.
 * newService returns the fixer's value when __fixer_ly06__ is set and gives a non-null result, and
 * otherwise builds a PreloadServiceImpl.
 */
package com.alvabex.landscape.preload.specific;

import android.app.Application;

import com.alvabex.landscape.preload.protocol.IPreloadService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class PreloadServiceProvider implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.veldavia.builddependencies.dependency.ServiceFactory
    public Object createService(Application application) {
        return newService(application);
    }

    public IPreloadService newService(Application application) {
        Object value;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/preload/protocol/IPreloadService;", this, new Object[]{application});
            if (result != null) {
                value = result.value;
                return (IPreloadService) value;
            }
        }
        // Nothing is cached, so each call that reaches this line constructs a separate
        // PreloadServiceImpl. The application argument is not used on this path.
        value = new PreloadServiceImpl();
        return (IPreloadService) value;
    }
}
