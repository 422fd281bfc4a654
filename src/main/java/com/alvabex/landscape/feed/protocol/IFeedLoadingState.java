/*
 * Extends BaseListProtocol with a single check for whether it is loading.
 */
package com.alvabex.landscape.feed.protocol;

import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol;

public interface IFeedLoadingState extends BaseListProtocol {
    boolean isLoading();
}
