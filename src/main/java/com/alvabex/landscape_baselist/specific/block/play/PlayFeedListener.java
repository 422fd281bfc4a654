/*
 * Declares a list-protocol callback that binds one feed item and its video holder to a
 * RecyclerView view holder.
 */
package com.alvabex.landscape_baselist.specific.block.play;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.landscape.video.protocol.episode.IVideoHolder;
import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol;

public interface PlayFeedListener extends BaseListProtocol {
    void bindFeedItem(RecyclerView.ViewHolder vh, IFeedData feedItem, IVideoHolder videoHolder);
}
