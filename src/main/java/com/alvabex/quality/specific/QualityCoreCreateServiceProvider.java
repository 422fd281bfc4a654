/*
 * Supplies IQualityCoreCreateService through the ServiceFactory contract. createService forwards
 * to newService, which builds a new QualityCoreCreateImpl on each call unless a non-null fixer
 * result supplies the service instead.
 */
package com.alvabex.quality.specific;

import android.app.Application;

import com.alvabex.quality.protocol.IQualityCoreCreateService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class QualityCoreCreateServiceProvider implements ServiceFactory<IQualityCoreCreateService> {
    private static volatile IFixer __fixer_ly06__;

    public IQualityCoreCreateService newService(Application application) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The Application argument is passed only to the fixer, and the default path ignores it.
        return (iFixer == null || (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/quality/protocol/IQualityCoreCreateService;", this, new Object[]{application})) == null) ? new QualityCoreCreateImpl() : (IQualityCoreCreateService) fix.value;
    }

    @Override
    public IQualityCoreCreateService createService(Application application) {
        return newService(application);
    }
}
