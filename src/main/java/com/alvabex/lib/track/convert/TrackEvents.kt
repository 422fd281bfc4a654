/*
 * Collects tracking params along a chain and sends events. Params are gathered child first.
 * Starting from a view, each ancestor's model is applied until some view yields a track node. From
 * there, each node up the parent chain fills the same params, and page nodes also copy in params
 * from their referrer. The trackEvent overloads build an Event2, let the caller add params, link
 * the event to a node or view and emit it; sendEvent emits without a chain.
 */
package com.alvabex.lib.track.convert

import android.view.View
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.IPageTrackNode
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.getParentTrackNode
import com.alvabex.lib.track.getReferrerTrackParams
import com.alvabex.lib.track.trackModel
import com.alvabex.lib.track.trackNode
import com.alvabex.lib.track.TrackSdk

object TrackEvents {

    @JvmStatic
    fun freeze(node: ITrackNode): FrozenTrackNode {
        return FrozenNodeRegistry.freeze(node)
    }

    @JvmStatic
    fun fulfill(node: ITrackNode, params: TrackParams) {
        var currentNode = node
        do {
            currentNode.fillTrackParams(params)
            if (currentNode is IPageTrackNode) {
                mapReferrerParams(currentNode, params)
            }
            // The walk ends at the first node with no parent, after that root has already filled
            // its params.
            currentNode = currentNode.parentTrackNode() ?: return
        } while (true)
    }

    @JvmStatic
    fun fulfill(view: View, params: TrackParams) {
        var currentView: View? = view
        while (currentView != null) {
            currentView.trackModel?.fillTrackParams(params)
            // The walk stops at the first view that is itself a node or reports a parent node;
            // views above it are covered by the node chain instead.
            val node = currentView as? ITrackNode ?: currentView.getParentTrackNode()
            if (node != null) {
                fulfill(node, params)
                return
            }
            // At the top of the hierarchy the parent is null or not a View, which ends the loop.
            currentView = currentView.parent as? View
        }
        // When no view in the chain yields a node, the context's track node, if any, continues the
        // walk.
        view.context?.trackNode?.let { fulfill(it, params) }
    }

    @JvmStatic
    fun trackEvent(
        node: ITrackNode,
        event: String,
        extra: ((params: TrackParams) -> Unit)?
    ) {
        val e = Event2(event)
        // The caller's extras are written before the event is linked to the node.
        extra?.invoke(e.params)
        e.chain(node)
        e.emit()
    }

    /** trackEvent under the name the digg presenters call. */
    @JvmStatic
    fun trackNodeEvent(node: ITrackNode, event: String, extra: (TrackParams.() -> Unit)?) =
        trackEvent(node, event, extra)

    @JvmStatic
    fun sendEvent(
        event: String,
        extra: ((params: TrackParams) -> Unit)?
    ) {
        // Sends the event with only the caller's params; no node or view chain is attached.
        val e = Event2(event)
        extra?.invoke(e.params)
        e.emit()
    }

    @JvmStatic
    fun trackEvent(
        view: View,
        event: String,
        extra: ((params: TrackParams) -> Unit)?
    ) {
        val e = Event2(event)
        extra?.invoke(e.params)
        e.chainBy(view)
        e.emit()
    }

    @JvmStatic
    fun mapReferrerParams(
        pageNode: IPageTrackNode,
        params: TrackParams
    ) {
        // A page without referrer params adds nothing.
        val referrerParams = pageNode.getReferrerTrackParams() ?: return

        // Three merges run in a fixed order: the page's own key map, then the SDK-wide map, then
        // every referrer param if the page opts in. Null or empty maps are skipped.
        val keyMap = pageNode.referrerKeyMap()
        if (keyMap != null && keyMap.isNotEmpty()) {
            params.mergeWithKeyMap(referrerParams, keyMap)
        }

        if (TrackSdk.getReferrerKeyNameMap().isNotEmpty()) {
            params.mergeWithKeyMap(referrerParams, TrackSdk.getReferrerKeyNameMap())
        }

        if (pageNode.mergeAllReferrerParams()) {
            params.merge(referrerParams)
        }
    }
}
