/*
 * Gathers the callbacks and drawer controls one interaction block must provide: implementers
 * receive drawer offsets, coordinator states and video layer events, and answer expand, close and
 * state queries.
 */
package com.alvabex.landscape_baselist.specific.interact.block;

import com.alvabex.comment.protocol.host.CommentHostFragment;
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter;
import com.alvabex.landscape.search.protocol.SearchResultListCtx;
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState;
import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * Joins the comment, profile and search hosts with drawer, coordinator and video layer events.
 */
public interface InteractBlock extends CommentHostFragment, ProfileFeedPresenter, SearchResultListCtx {
    /**
     * Receives the drawer's current offset; the shown code sets no range for it.
     */
    void onDrawerOffsetChanged(float offset);

    void onCoordinatorStateChanged(CoordinatorState state);

    void onVideoLayerEvent(IVideoLayerEvent event);

    void expand();

    void close();

    boolean isExpanded();

    boolean isClosed();
}
