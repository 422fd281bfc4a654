package com.alvabex.lib.track

/**
 * A node of the tracking tree. An event sent from a node collects its params by walking up
 * through parentTrackNode, each node filling in its own; referrerTrackNode is the node the user
 * came from (by default the parent's referrer).
 */
interface ITrackNode {
    fun fillTrackParams(params: TrackParams) {
    }

    fun parentTrackNode(): ITrackNode? = null

    fun referrerTrackNode(): ITrackNode? = parentTrackNode()?.referrerTrackNode()
}
