/*
 * Service factory for the action service: createService forwards to newService, which returns a
 * new ActionServiceImpl on each call unless the hook supplies a result.
 */
package com.alvabex.landscape.action.specific;

import android.app.Application;

import com.alvabex.landscape.action.protocol.IActionService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ActionServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public IActionService newService(Application application) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/action/protocol/IActionService;", this, new Object[]{application});
            if (fix != null) {
                return (IActionService) fix.value;
            }
        }
        // The application argument is not used. Each call yields a separate instance, so a caller
        // that needs one shared service must keep it.
        return new ActionServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
