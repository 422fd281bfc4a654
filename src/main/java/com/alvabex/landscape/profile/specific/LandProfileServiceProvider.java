/*
 * Serves as the ServiceFactory for ILandProfileService. createService delegates to newService.
 * newService hands back the value from __fixer_ly06__ when the fixer exists and returns a non-null
 * result, and otherwise creates a LandProfileServiceImpl.
 */
package com.alvabex.landscape.profile.specific;

import android.app.Application;

import com.alvabex.landscape.profile.protocol.ILandProfileService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LandProfileServiceProvider implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.veldavia.builddependencies.dependency.ServiceFactory
    public Object createService(Application application) {
        return newService(application);
    }

    public ILandProfileService newService(Application application) {
        Object value;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/profile/protocol/ILandProfileService;", this, new Object[]{application});
            if (result != null) {
                value = result.value;
                return (ILandProfileService) value;
            }
        }
        // No instance is kept between calls, so every call reaching here yields a fresh
        // LandProfileServiceImpl. The application parameter is ignored on this path.
        value = new LandProfileServiceImpl();
        return (ILandProfileService) value;
    }
}
