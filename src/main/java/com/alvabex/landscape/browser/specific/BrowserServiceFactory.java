/*
 * Supplies the browser service through the generic ServiceFactory hook, which simply forwards to
 * createBrowserService.
 */
package com.alvabex.landscape.browser.specific;

import android.app.Application;

import com.alvabex.landscape.browser.protocol.IBrowserService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class BrowserServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.veldavia.builddependencies.dependency.ServiceFactory
    public Object createService(Application application) {
        return createBrowserService(application);
    }

    /**
     * Returns the fixer's value when one is supplied; otherwise builds a new BrowserServiceImpl on
     * every call with no caching, and the application argument is not used on that path.
     */
    public IBrowserService createBrowserService(Application application) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/browser/protocol/IBrowserService;", this, new Object[]{application})) != null) {
            return (IBrowserService) fix.value;
        }
        return new BrowserServiceImpl();
    }
}
