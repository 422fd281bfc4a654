package com.alvabex.landscape_baselist.specific.interact.block;

import com.alvabex.comment.protocol.callback.CommentCallback;
import com.alvabex.landscape.profile.protocol.ProfileCallback;
import com.alvabex.landscape.search.protocol.SearchCallback;
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState;
import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * Joins the comment, profile and search callbacks with drawer, coordinator and video layer events.
 */
public interface InteractBlock extends CommentCallback, ProfileCallback, SearchCallback {
    void onDrawerOffsetChanged(float offset);

    void onCoordinatorStateChanged(CoordinatorState state);

    void onVideoLayerEvent(IVideoLayerEvent event);

    void expand();

    void close();

    boolean isExpanded();

    boolean isClosed();
}
