package com.alvabex.lib.track

/**
 * A snapshot of a node chain: the params the chain filled when it was frozen, and the frozen
 * referrer. It stands in for the live chain after the screen that held it is gone, so it has no
 * parent of its own. Set as a view's track model, it fills those params into events from the view.
 */
class FrozenTrackNode(
    val id: String,
    val trackParams: TrackParams,
    private val referrer: FrozenTrackNode?
) : ITrackNode, ITrackModel {
    var nodeChainTrace: String? = null
    private var trackThreadId: String? = null

    fun getTrackThreadId(): String? = trackThreadId

    fun setTrackThreadId(id: String?) {
        trackThreadId = id
    }

    override fun fillTrackParams(params: TrackParams) {
        params.merge(trackParams)
    }

    override fun parentTrackNode(): ITrackNode? = null

    override fun referrerTrackNode(): ITrackNode? = referrer

    override fun toString(): String = "FrozenTrackNode($id)"
}
