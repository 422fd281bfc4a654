/*
 * Keeps a registry of track threads keyed by generated string ids, plus a weak map tying views and
 * track nodes to those ids. Starting or forking a thread generates an id, registers the thread and
 * marks the node, while attaching copies an existing id onto another node. Lookups climb views,
 * parent nodes and page referrers until a marked object is found, then read the thread from the
 * registry.
 */
package com.alvabex.lib.track.convert

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.IPageTrackNode
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackThread
import com.alvabex.lib.track.getParentTrackNode
import com.alvabex.lib.track.trackNode
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object TrackThreadManager {

    private val trackThreads = ConcurrentHashMap<String, TrackThread>()

    // Weakly maps views and nodes to the id of the track thread they belong to
    private val threadIds = WeakHashMap<Any, String>()

    private fun generateTrackThreadId(any: Any): String {
        // The id joins class simple name, hash code and current time, for example
        // "trd_FrameLayout__42__" followed by the millis.
        return "trd_${any.javaClass.simpleName}__${any.hashCode()}__${System.currentTimeMillis()}"
    }

    private fun markTrackThreadId(any: Any, threadId: String) {
        // Frozen nodes carry the id themselves; node lookup reads it from them before consulting
        // the weak map.
        if (any is FrozenTrackNode) {
            any.setTrackThreadId(threadId)
        }
        threadIds[any] = threadId
    }

    private fun findTrackThreadId(view: View): String? {
        var temp: View? = view
        while (temp != null) {
            if (threadIds.containsKey(temp)) {
                return threadIds[temp]
            }
            // Once any track node is found, the node lookup's answer is returned even if null, so
            // higher views are not checked.
            val trackNode = if (temp is ITrackNode) temp else temp.getParentTrackNode()
            if (trackNode != null) {
                return findTrackThreadId(trackNode)
            }
            temp = temp.parent as? View
        }
        // Only when no ancestor view yields a node does the context's track node get a chance.
        return view.context?.trackNode?.let { findTrackThreadId(it) }
    }

    private fun findTrackThreadId(node: ITrackNode): String? {
        var temp: ITrackNode? = node
        while (temp != null) {
            // A frozen node ends the search with its stored id, even a null one.
            if (temp is FrozenTrackNode) {
                return (temp as FrozenTrackNode?)?.getTrackThreadId()
            }
            if (threadIds.containsKey(temp)) {
                return threadIds[temp]
            }
            if (temp is IPageTrackNode) {
                // A page node with a referrer continues from the referrer instead of its own
                // parent.
                temp.referrerTrackNode()?.let { return findTrackThreadId(it) }
            }
            temp = temp.parentTrackNode()
        }
        return null
    }

    val trackThreadCount: Int
        get() = trackThreads.count()

    fun getTrackThread(view: View): TrackThread? {
        val trackThreadId = findTrackThreadId(view) ?: return null
        return trackThreads[trackThreadId]
    }

    private fun internalStartTrackThread(node: Any, parent: TrackThread? = null): TrackThread {
        val trackThreadId = generateTrackThreadId(node)
        // The parent id records lineage for forks and is null for fresh starts.
        val trackThread = TrackThread(trackThreadId, parent?.getId())
        trackThreads[trackThreadId] = trackThread
        markTrackThreadId(node, trackThreadId)
        return trackThread
    }

    fun startTrackThread(node: ITrackNode) = internalStartTrackThread(node)

    fun attachTrackThread(src: View, dest: ITrackNode) {
        // Nothing is marked when the source has no thread.
        val trackThreadId = findTrackThreadId(src) ?: return
        markTrackThreadId(dest, trackThreadId)
    }

    fun attachTrackThread(src: ITrackNode, dest: ITrackNode) {
        val trackThreadId = findTrackThreadId(src) ?: return
        markTrackThreadId(dest, trackThreadId)
    }

    private fun internalForkTrackThread(node: Any, trackThread: TrackThread): TrackThread {
        val newTrackThread = internalStartTrackThread(node, trackThread)
        // Only copyable models carry over, and a copy returning null is skipped.
        if (trackThread.getTrackModels().isNotEmpty()) {
            for (value in trackThread.getTrackModels().values) {
                if (value is CopyableTrackModel) {
                    val trackModel = value.copy()
                    if (trackModel != null) {
                        newTrackThread.putTrackModel(trackModel)
                    }
                }
            }
        }
        return newTrackThread
    }

    fun forkTrackThread(node: ITrackNode): TrackThread {
        // Marking remaps the node to the new id, so later lookups on it return the fork rather
        // than the original.
        val trackThread = getTrackThread(node)
        if (trackThread != null) {
            return internalForkTrackThread(node, trackThread)
        }
        return internalStartTrackThread(node)
    }

    fun getTrackThread(node: ITrackNode): TrackThread? {
        val trackThreadId = findTrackThreadId(node) ?: return null
        return trackThreads[trackThreadId]
    }
}
