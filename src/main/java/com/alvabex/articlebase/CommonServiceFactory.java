/*
 * Supplies the common service to the service registry: createService forwards to newService.
 * newService returns the IFixer hook's cast result value when the hook handles the call. Otherwise
 * it returns a new CommonServiceImpl, a class imported from another package, so every call without
 * a hook result yields a separate instance.
 */
package com.alvabex.articlebase;

import android.app.Application;

import com.alvabex.articlebase.protocol.ICommonService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.app.CommonServiceImpl;

public final class CommonServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public ICommonService newService(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newService",
                    "(Landroid/app/Application;)Lcom/alvabex/articlebase/protocol/ICommonService;", this,
                    new Object[]{application});
            if (result != null) {
                return (ICommonService) result.value;
            }
        }
        return new CommonServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }

}
