/*
 * Builds the network event service. createService returns the value of a non-null result from the
 * static __fixer_ly06__ hook, cast to INetworkEventService, and otherwise a new
 * NetworkEventServiceImpl on every call.
 */
package com.alvabex.quality.specific.network;

import android.app.Application;

import com.alvabex.quality.protocol.network.INetworkEventService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class NetworkServiceFactory implements ServiceFactory {

    private static volatile IFixer __fixer_ly06__;

    @Override
    public INetworkEventService createService(Application application) {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        // The assignment sits inside the condition, so fix runs only when the hook is set, and a
        // null result falls through to the default constructor.
        if (fixer != null && (result = fixer.fix("newService",
                "(Landroid/app/Application;)Lcom/alvabex/quality/protocol/network/INetworkEventService;", this,
                new Object[]{application})) != null) {
            return (INetworkEventService) result.value;
        }
        return new NetworkEventServiceImpl();
    }
}
