package com.alvabex.feeddataflow.specific;

import android.app.Application;

import com.alvabex.feeddataflow.protocol.api.IFeedDataFlowService;
import com.veldavia.builddependencies.dependency.ServiceFactory;

/**
 * Creates the feed data flow service (service id 9 in ServiceManager's table).
 */
public final class FeedDataFlowServiceFactory implements ServiceFactory<IFeedDataFlowService> {
    @Override
    public IFeedDataFlowService createService(Application application) {
        return new FeedDataFlowServiceImpl();
    }
}
