/*
 * Supplies an IAppDataCreator to the service registry: createService delegates to newService.
 * newService returns the IFixer hook's result value when the hook handles the call. Otherwise it
 * returns a new anonymous IAppDataCreator.
 */
package com.alvabex.articlebase;

import android.app.Application;

import com.alvabex.base.appdata.IAppDataCreator;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AppDataFactory implements ServiceFactory {

    private static volatile IFixer __fixer_ly06__;

    public IAppDataCreator newService(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newService",
                    "(Landroid/app/Application;)Lcom/alvabex/base/appdata/IAppDataCreator;", this,
                    new Object[]{application});
            if (result != null) {
                return (IAppDataCreator) result.value;
            }
        }
        // The fallback overrides nothing, so it carries only whatever default behaviour
        // IAppDataCreator itself declares.
        return new IAppDataCreator() {

        };
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
