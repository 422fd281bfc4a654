/*
 * Turns a live view or track node into a frozen snapshot under a generated id. The snapshot holds
 * the params gathered from the whole chain and keeps the referrer only when it is already frozen.
 * Each snapshot is stored in a thread-safe map so it can be found again by id, and is passed to
 * TrackThreadManager together with its source. In debug mode the node chain trace is recorded when
 * the node is frozen.
 */
package com.alvabex.lib.track.convert

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.referrerTrackNode
import java.util.concurrent.ConcurrentHashMap

object FrozenNodeRegistry {
    private val frozenNodes = ConcurrentHashMap<String, FrozenTrackNode>() // [frozen id, frozen node]
    private var recentNode: ITrackNode? = null

    // Returns the most recent node once and clears it.
    val recent: ITrackNode?
        get() {
            val recent = recentNode
            recentNode = null
            return recent
        }

    @JvmStatic
    fun freeze(view: View): FrozenTrackNode {
        val id = generateFrozenNodeId(view)
        val params = TrackParams()
        TrackEvents.fulfill(view, params)
        // A referrer that is not already frozen is dropped, so the snapshot's referrer is either
        // frozen or null.
        val referrer = view.referrerTrackNode as? FrozenTrackNode
        return FrozenTrackNode(id, params, referrer).also { node ->
            frozenNodes[id] = node
            TrackThreadManager.attachTrackThread(view, node)

            if (NodeTracer.DEBUG) {
                node.nodeChainTrace = NodeTracer.traceNodeChain(view)
            }
        }
    }

    @JvmStatic
    fun freeze(node: ITrackNode): FrozenTrackNode {
        // An already-frozen node is returned as it is, with no new id and no second registry
        // entry.
        if (node is FrozenTrackNode) {
            return node
        }
        val id = generateFrozenNodeId(node)
        val params = TrackParams()
        TrackEvents.fulfill(node, params)
        val referrer = node.referrerTrackNode() as? FrozenTrackNode
        return FrozenTrackNode(id, params, referrer).also { frozenNode ->
            frozenNodes[id] = frozenNode
            TrackThreadManager.attachTrackThread(node, frozenNode)

            if (NodeTracer.DEBUG) {
                frozenNode.nodeChainTrace = NodeTracer.traceNodeChain(node)
            }
        }
    }

    @JvmStatic
    fun getFrozenTrackNodeById(nodeId: String?): FrozenTrackNode? {
        // A null id finds nothing and never reaches the map, since ConcurrentHashMap rejects null
        // keys.
        return if (nodeId == null) {
            null
        } else frozenNodes[nodeId]
    }

    @JvmStatic
    fun getFrozenNodeCount(): Int = frozenNodes.size

    /**
     * Ids take the form fn_<class simple name>__<hashCode>__<current millis>. If the same object
     * is frozen twice within one millisecond, both get the same id and the later node replaces the
     * earlier one in the map.
     */
    private fun generateFrozenNodeId(any: Any): String {
        return "fn_${any::class.java.simpleName}__${any.hashCode()}__${System.currentTimeMillis()}"
    }
}
