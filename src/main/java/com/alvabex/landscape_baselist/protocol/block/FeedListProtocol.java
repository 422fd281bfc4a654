/*
 * Container context that is told when a feed item's data changes and looks up list protocol
 * implementations by class.
 */
package com.alvabex.landscape_baselist.protocol.block;

import com.alvabex.commonui.view.recyclerview.container.IContainerContext;
import com.alvabex.framework.entity.common.IFeedData;

public interface FeedListProtocol extends IContainerContext {
    void onFeedDataChanged(IFeedData feedData);

    <T extends BaseListProtocol> T getBaseListView(Class<T> cls);
}
