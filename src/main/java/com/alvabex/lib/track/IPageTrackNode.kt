/*
 * A page track node is a root with no parent; referrer mapping and merging are off by default.
 */
package com.alvabex.lib.track

interface IPageTrackNode : ITrackNode {

    override fun parentTrackNode(): ITrackNode? = null

    fun referrerKeyMap(): Map<String, String>? = null

    fun mergeAllReferrerParams(): Boolean = false
}
