package com.alvabex.landscape_baselist.specific.interact.block

import com.alvabex.comment.protocol.host.CommentHostFragment
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.ss.android.videoshop.event.IVideoLayerEvent

/**
 * What the interaction controller and its drawer panels (comments, the author's videos, search) ask
 * of the list block that hosts them. Each panel gets the block as its own host type.
 */
interface InteractBlockApi : CommentHostFragment, ProfileFeedPresenter, SearchResultListCtx {
    fun setCoordinatorState(state: CoordinatorState)

    fun setExpandFraction(fraction: Float)

    fun isInteractive(): Boolean

    fun notifyVideoLayerEvent(event: IVideoLayerEvent)
}
