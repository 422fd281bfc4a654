/*
 * Video layer that hosts the QoS info panel and feeds it playback data. An inline QosDataProvider
 * turns the layer's state inquirer and play entity into the numbers the panel shows. onCreateView
 * builds the panel only when the QoS setting is on, and handleVideoEvent sends three event types
 * to it. Every event is still passed on to the base class.
 */
package com.alvabex.feature.video.player.layer.qos

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.player.zindex.VideoLayerType
import com.alvabex.feature.video.utils.PlayEntityParams
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class QosLayer : BaseVideoLayer() {
    lateinit var qosInfoLayout : QosInfoLayout
    /**
     * Event ids this layer subscribes to; each has a branch in handleVideoEvent.
     */
    private val supportEvents = ArrayList<Int>().apply {
        add(112)
        add(10150)
        add(10151)
    }
    private val qosProvider = object : QosDataProvider {
        // With no state inquirer, the start type falls back to 0 and the boolean queries below
        // return false.
        override fun getPlayStartType(): Int = videoStateInquirer?.getPlayStartType() ?: 0
        override fun getQosFirstFrameTime(): Int = PlayEntityParams.getQosFirstFrame(playEntity).toInt()
        override fun getQoeFirstFrameTime(): Int = PlayEntityParams.getQoeFirstFrame(playEntity).toInt()
        // Integer division by 1000, so 2,500,000 gives 2500 and anything under 1000 gives 0.
        override fun getPlayHitCacheSize(): Int = PlayEntityParams.getHitCacheSize(playEntity).toInt() / 1000
        // This is false if the context is not a VideoContext or if any link in the chain is null.
        override fun isUseSurfaceView(): Boolean = (videoStateInquirer?.videoContext as? VideoContext)?.layerHostMediaLayout?.isUseSurfaceView() == true
        override fun isFullScreen(): Boolean = videoStateInquirer?.isFullScreen == true
        fun enableQosLayer(): Boolean = VideoConfig.getSettingDepend().isQosLayerEnabled()
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return supportEvents
    }

    override fun getZIndex(): Int {
        return VideoLayerType.QOS_INFO.zIndex
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // This is the same setting check onCreateView uses before assigning qosInfoLayout, so the
        // lateinit is only read when it was built.
        if (!qosProvider.enableQosLayer()) {
            return super.handleVideoEvent(event)
        }

        when (event?.type) {
            // show the QoS info panel
            112 -> {
                qosInfoLayout.displayQosInfo();
            }
            // reposition the QoS info panel
            10150 -> {
                qosInfoLayout.updatePosition()
            }
            // Handled exactly like 10150.
            10151 -> {
                qosInfoLayout.updatePosition()
            }
        }

        return super.handleVideoEvent(event)
    }

    override fun onActivate(containerList: MutableList<Int>?, inquirer: VideoStateInquirer?) {
        super.onActivate(containerList, inquirer)
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        // Returning null adds no view and leaves qosInfoLayout unassigned.
        if (!qosProvider.enableQosLayer()) {
            return null
        }

        qosInfoLayout = QosInfoLayout(context, layerMainContainer, qosProvider)
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The panel sits bottom-centred, and updatePosition's bottom margin lifts it off the edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        return mutableListOf(Pair.create(qosInfoLayout.getRootView(), lp))
    }
}
