/*
 * Service factory that makes IBaseListService instances. createService hands the Application to
 * newService, which normally returns a new BaseListServiceImpl.
 */
package com.alvabex.landscape_baselist.specific;

import android.app.Application;

import com.alvabex.landscape_baselist.protocol.IBaseListService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * IBaseListService 生产工厂类
 */
public final class BaseListServiceCreator implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.veldavia.builddependencies.dependency.ServiceFactory
    public Object createService(Application application) {
        return newService(application);
    }

    public IBaseListService newService(Application application) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The application is only forwarded to the fix call. The default path builds
        // BaseListServiceImpl without it, and a new instance is made on every call.
        return (IBaseListService) ((iFixer == null || (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape_baselist/protocol/IBaseListService;", this, new Object[]{application})) == null) ? new BaseListServiceImpl() : fix.value);
    }
}
