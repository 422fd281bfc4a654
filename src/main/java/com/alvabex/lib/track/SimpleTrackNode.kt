/*
 * Holds per-node tracking parameters plus an optional updater, and links to parent and referrer
 * nodes so callers can walk up a chain.
 */
package com.alvabex.lib.track

import com.alvabex.lib.track.convert.TrackParentNode

class SimpleTrackNode(private var parentNode: ITrackNode? = null,
                      private var referrerNode: ITrackNode? = null) : TrackParentNode {

    private var updater: ((TrackParams) -> Unit)? = null
    val params = TrackParams()

    fun updateParams(updater: (TrackParams) -> Unit): SimpleTrackNode {
        this.updater = updater
        return this
    }

    override fun setParentTrackNode(node: ITrackNode?) {
        this.parentNode = node
    }

    override fun fillTrackParams(params: TrackParams) {
        params.merge(this.params)
        // Runs after the merge, so the updater can overwrite stored values.
        updater?.invoke(params)
    }

    override fun parentTrackNode(): ITrackNode? {
        return this.parentNode
    }


    override fun referrerTrackNode(): ITrackNode? {
        // Without its own referrer, asks each ancestor in turn.
        return this.referrerNode ?: this.parentNode?.referrerTrackNode()
    }
}
