/*
 * Factory for the catower service. createService forwards to newService, which builds a new
 * CatowerServiceImpl on every call, so no instance is shared from here.
 */
package com.alvabex.catower.specific.service;

import android.app.Application;

import com.alvabex.catower.protocol.ICatowerService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class CatowerServiceProvider implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public ICatowerService newService(Application application) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null result from __fixer_ly06__ is returned in place of a new CatowerServiceImpl.
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/catower/protocol/ICatowerService;", this, new Object[]{application});
            if (fix != null) {
                return (ICatowerService) fix.value;
            }
        }
        return new CatowerServiceImpl();
    }

    /**
     * Satisfies ServiceFactory by returning the typed newService result as an Object.
     */
    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
