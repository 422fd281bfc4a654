/*
 * Implements ServiceFactory: createService forwards to newService. Unless the static
 * __fixer_ly06__ hook supplies a non-null result, each call builds a fresh SchemaServiceImpl, so
 * separate calls never share an instance.
 */
package com.alvabex.schema.impl;

import android.app.Application;

import com.alvabex.schema.protocol.ISchemaService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SchemaServiceProvider implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public ISchemaService newService(Application application) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/schema/protocol/ISchemaService;", this, new Object[]{application});
            if (fix != null) {
                return (ISchemaService) fix.value;
            }
        }
        return new SchemaServiceImpl();
    }

    @Override // com.veldavia.builddependencies.dependency.ServiceFactory
    public Object createService(Application application) {
        return newService(application);
    }
}
