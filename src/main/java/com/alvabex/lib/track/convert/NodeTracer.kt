/*
 * Builds a readable text trace of how track params build up from a view or node through its
 * parents, for debug logging. The public entry resolves its argument to a starting node. It then
 * repeats the steps of TrackEvents.fulfill and appends each node, its referrer and the params
 * gathered so far. The private overload does the same for the walk up the view hierarchy.
 */
package com.alvabex.lib.track.convert

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.IPageTrackNode
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.TrackNodeLookup
import com.alvabex.lib.track.getParentTrackNode
import com.alvabex.lib.track.trackModel
import com.alvabex.lib.track.trackNode

object NodeTracer {
    var DEBUG: Boolean = false
        private set

    var LOGGER: ((msg: String) -> Unit)? = null
        private set

    @JvmStatic
    fun traceNodeChain(any: Any?): String {
        val builder = StringBuilder().append("printTrackNodeChain of ").append(any).append(":\n")
        // A frozen node has no live chain left, so the trace stored when it was frozen is printed
        // instead.
        if (any is FrozenTrackNode) {
            return builder.append(any.nodeChainTrace).toString()
        }
        val params = TrackParams()
        // The start is resolved in order: the argument itself as a node, else the first node found
        // by walking up from it as a view, else TrackNodeLookup. When the view walk is used, its
        // lines are already in the builder.
        val node = any as? ITrackNode ?: traceNodeChain(any as? View, params, builder) ?:
                any?.let { TrackNodeLookup.findTrackNode(any) }
        var next = node
        while (next != null) {
            builder.append("+-- TrackNode: ").append(next).append(" → ")
                .append(next.referrerTrackNode()).append('\n')
            next.fillTrackParams(params)
            if (next is IPageTrackNode) {
                TrackEvents.mapReferrerParams(next, params)
            }
            // Params are not reset per node, so each printed line shows the total gathered so far.
            builder.append("↓---- ").append(params).append('\n')
            next = next.parentTrackNode()
        }
        return builder.toString()
    }

    // Walks up the view hierarchy until a track node is found, recording each step.
    private fun traceNodeChain(
        view: View?,
        params: TrackParams,
        builder: StringBuilder
    ): ITrackNode? {
        var currentView = view
        while (currentView != null) {
            // A view's own model is applied before checking whether the view or its parent link
            // yields a node, the same as in TrackEvents.fulfill(view).
            if (currentView.trackModel != null) {
                currentView.trackModel?.fillTrackParams(params)
                builder.append("+-- TrackNode: ").append(currentView).append('\n').append("↓---- ")
                    .append(params).append('\n')
            } else {
                builder.append("↓-- ").append(currentView).append('\n')
            }
            val node = currentView as? ITrackNode ?: currentView.getParentTrackNode()
            if (node != null) {
                return node
            }
            currentView = currentView.parent as? View
        }
        // This is reached when no ancestor yields a node; the context's node, if there is one,
        // becomes the start of the node walk.
        return view?.context?.trackNode
    }
}
