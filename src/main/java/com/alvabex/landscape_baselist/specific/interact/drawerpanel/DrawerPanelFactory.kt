/*
 * Builds a new drawer panel for a given DrawerPanelType and casts the presenter to the host type
 * that panel expects. The supplied track node is added to the panel as its child, so the panel's
 * tracking lookups go through it. Each call returns a new instance. Types other than comment,
 * profile and search give null. The cast accepts null, but a presenter of any other type throws
 * ClassCastException.
 */
package com.alvabex.landscape_baselist.specific.interact.drawerpanel

import android.content.Context
import com.alvabex.comment.protocol.host.CommentHostFragment
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape_baselist.protocol.interact.DrawerPanelType
import com.alvabex.landscape_baselist.specific.interact.block.InteractBlockApi
import com.alvabex.lib.track.ITrackNode

/**
 * 交互面版工厂
 */
object DrawerPanelFactory {

    /**
     * Example: EXPAND_TYPE_PROFILE with a null presenter returns a ProfileDrawerPanel whose
     * callback is null, so its presenter calls are then skipped.
     */
    fun createDrawerLayout(
        panelType: DrawerPanelType,
        context: Context,
        presenter: InteractBlockApi?,
        trackNode: ITrackNode
    ): DrawerPanel? {
        return when (panelType) {
            DrawerPanelType.EXPAND_TYPE_COMMENT -> CommentDrawerPanel(
                context,
                presenter as CommentHostFragment?
            ).also {
                it.addChild(trackNode)
            }
            DrawerPanelType.EXPAND_TYPE_PROFILE -> ProfileDrawerPanel(
                context,
                presenter as ProfileFeedPresenter?
            ).also {
                it.addChild(trackNode)
            }
            DrawerPanelType.EXPAND_TYPE_SEARCH -> SearchDrawerPanel(
                context,
                presenter as SearchResultListCtx?
            ).also {
                it.addChild(trackNode)
            }
            else -> null
        }
    }
}
