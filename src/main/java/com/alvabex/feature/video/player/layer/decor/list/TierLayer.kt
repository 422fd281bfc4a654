/*
 * Base video layer that drives a panel host of type T from player events. Event 300 hides the host
 * without animation. Event 307 dismisses it and is consumed only while it is showing. Events 101
 * and 102 reset the adapter before hiding it. Every host call goes through a null-safe call, so
 * nothing happens while host is null.
 */
package com.alvabex.feature.video.player.layer.decor.list

import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.trackNode
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

abstract class TierLayer<T : BasePanelLayer> : BaseVideoLayer(), ITrackNode {
    private var host: T? = null
    protected val mSupportEvents = arrayListOf(300, 101, 102, 100, 307)

    /**
     * Defaults to null, so resetAdapter does nothing unless a subclass supplies an adapter.
     */
    open val adapter: TierListAdapter?
        get() = null

    override fun parentTrackNode(): ITrackNode? = layerRootContainer?.trackNode

    private fun resetAdapter() {
        adapter?.reset()
    }

    override fun fillTrackParams(params: TrackParams) {
        super.fillTrackParams(params)
    }

    override fun referrerTrackNode(): ITrackNode? {
        return super.referrerTrackNode()
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return mSupportEvents
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) {
            return super.handleVideoEvent(event)
        } else if (event.type == 300) {
            host?.dismissWithoutAnimation()
        } else if (event.type == 307) {
            // 面板显示时消费该事件
            if (host?.isShowing() == true) {
                host?.dismiss()
                // Returning true consumes 307 here, so super never sees it while the panel is
                // open.
                return true
            }
        } else if (event.type == 101 || event.type == 102) {
            resetAdapter()
            host?.dismissWithoutAnimation()
        }
        // All other cases, and 307 with the panel closed, also go on to the base layer.
        return super.handleVideoEvent(event)
    }
}
