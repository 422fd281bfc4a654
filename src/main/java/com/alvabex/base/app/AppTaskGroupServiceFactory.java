/*
 * Creates the app task group service for the service framework. createService forwards to
 * newService. That method returns the installed IFixer hook's value when the hook is present and
 * answers non-null; otherwise it returns a new AppTaskGroupServiceImpl on each call.
 */
package com.alvabex.base.app;

import android.app.Application;

import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AppTaskGroupServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public IAppTaskGroupService newService(Application application) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/base/app/IAppTaskGroupService;", this, new Object[]{application})) != null) {
            return (IAppTaskGroupService) fix.value;
        }
        return new AppTaskGroupServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
