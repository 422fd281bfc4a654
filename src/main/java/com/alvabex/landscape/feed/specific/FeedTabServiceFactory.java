/*
 * Supplies the feed tab service: createService forwards to newService, which returns the static
 * hook's result when there is one and otherwise a new FeedTabServiceImpl.
 */
package com.alvabex.landscape.feed.specific;

import android.app.Application;

import com.alvabex.landscape.feed.protocol.IFeedTabService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FeedTabServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public IFeedTabService newService(Application application) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        Object value;
        if (iFixer != null && (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/feed/protocol/IFeedTabService;", this, new Object[]{application})) != null) {
            value = fix.value;
        } else {
            // Each call without a hook result builds a fresh instance, because nothing is cached.
            value = new FeedTabServiceImpl();
        }
        // A hook result that is not an IFeedTabService throws ClassCastException here.
        return (IFeedTabService) value;
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
