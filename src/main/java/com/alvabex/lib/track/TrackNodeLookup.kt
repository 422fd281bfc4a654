package com.alvabex.lib.track

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Finds the track node that stands for an object that is not a node itself.
 */
object TrackNodeLookup {
    /**
     * A view's node is the nearest view up its parents that is a node or has a parent node set,
     * else its context's node. Fragments and contexts resolve as their own lookups do.
     */
    @JvmStatic
    fun findTrackNode(any: Any?): ITrackNode? {
        return when (any) {
            null -> null
            is ITrackNode -> any
            is View -> {
                var current: View? = any
                while (current != null) {
                    val node = current as? ITrackNode ?: current.getParentTrackNode()
                    if (node != null) {
                        return node
                    }
                    current = current.parent as? View
                }
                any.context?.trackNode
            }
            is Fragment -> findFragmentTrackNode(any)
            is android.content.Context -> any.trackNode
            else -> null
        }
    }

    /**
     * The nearest parent fragment that is a node, else the hosting activity's node.
     */
    @JvmStatic
    fun findFragmentTrackNode(fragment: Fragment): ITrackNode? {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            if (parent is ITrackNode) {
                return parent
            }
            parent = parent.parentFragment
        }
        return fragment.activity?.trackNode
    }
}
