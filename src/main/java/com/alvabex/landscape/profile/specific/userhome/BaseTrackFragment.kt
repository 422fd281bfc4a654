/*
 * Gives a fragment a tracking identity by forwarding every TrackParentNode call to one private
 * SimpleTrackNode, so parent and referrer lookups return what that helper holds after
 * setParentTrackNode. Subclasses must supply a title and name and may override shouldLogin, which
 * defaults to false.
 */
package com.alvabex.landscape.profile.specific.userhome

import com.alvabex.framework.ui.AbsFragment
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode

abstract class BaseTrackFragment : AbsFragment(), TrackParentNode {
    /**
     * Each fragment instance owns its own helper, so parent links are never shared between
     * fragments.
     */
    private val trackNodeHelper = SimpleTrackNode()
    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun getTitle(): String

    abstract fun getName(): String

    override fun setParentTrackNode(trackNode: ITrackNode?) {
        trackNodeHelper.setParentTrackNode(trackNode)
    }

    override fun fillTrackParams(params: TrackParams) {
        trackNodeHelper.fillTrackParams(params)
    }

    open fun shouldLogin(): Boolean {
        return false
    }

    override fun parentTrackNode(): ITrackNode? {
        return trackNodeHelper.parentTrackNode()
    }

    override fun referrerTrackNode(): ITrackNode? {
        return trackNodeHelper.referrerTrackNode()
    }

}
