/*
 * Creates the ILandSearchService implementation. Unless the fixer returns a result for
 * createService, each call builds a new SearchSessionHelper, and the Application argument is used
 * only when it is handed to the fixer.
 */
package com.alvabex.landscape.search.specific;

import android.app.Application;

import com.alvabex.landscape.search.protocol.ILandSearchService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LandSearchServiceFactory implements ServiceFactory<ILandSearchService> {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public ILandSearchService createService(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("createService",
                    "(Landroid/app/Application;)Lcom/alvabex/landscape/search/protocol/ILandSearchService;", this,
                    new Object[]{application});
            if (result != null) {
                return (ILandSearchService) result.value;
            }
        }
        // No instance is cached, so two calls yield two distinct helpers.
        return new SearchSessionHelper();
    }
}
