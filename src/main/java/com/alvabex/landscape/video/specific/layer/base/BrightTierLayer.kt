/*
 * Drives the brightness panel over the player, held as a tier that is created on first use when
 * the bright-button event arrives. A brightness callback is added and removed on events 100 and
 * 101 and mirrors the current brightness into the panel's bar and icon. Another event dismisses a
 * showing panel. The lock inquirer reports locked while the panel is being touched.
 */
package com.alvabex.landscape.video.specific.layer.base

import com.alvabex.landscape.video.protocol.player.PlayerLockable
import com.alvabex.landscape.video.specific.receiver.ReceiverCallback
import com.alvabex.landscape.video.specific.receiver.VideoReceiverHelper
import com.alvabex.landscape.video.specific.tier.BrightnessTierLayer
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.event.IVideoLayerEvent

/**
 * 亮度图层
 */
class BrightTierLayer :
    com.ss.android.videoshop.commonbase.widget.BaseTierLayer<BrightnessTierLayer>() {

    /**
     * Lazy, so the same instance is added and later removed.
     */
    private val receiverCallback by lazy {
        object : ReceiverCallback {
            override fun onBrightChange(originChange: Boolean) {
                getTier()?.let {
                    // Skipped while touched, so an outside change does not override the user's
                    // drag.
                    if (it.isTouched) {
                        return
                    }
                    // Example: brightness 0.5 gives progress 50 and icon 0.335; at 100 the icon
                    // jumps to 1.0 instead of 0.67.
                    val progress = Math.round(it.getBrightness() * 100)
                    it.progressBar.progress = progress
                    it.iconView.progress = if (progress == 100) 1.0f else (progress * 0.67f / 100.0f)
                }
            }
        }
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.BRIGHT_PANEL.zIndex
    }

    override fun getSupportEvents(): ArrayList<Int> {
        // These event types are added to the base class's list rather than replacing it.
        return super.getSupportEvents().also {
            it.add(1000157)
            it.add(1000161)
            it.add(1050)
        }
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        event ?: return false
        when (event.type) {
            1000161 -> {
                if (getTier()?.isShowing() == true) {
                    getTier()?.dismiss()
                }
            }
            101 -> {
                VideoReceiverHelper.removeCallback(receiverCallback)
            }
            100 -> VideoReceiverHelper.addCallback(receiverCallback)
            1000157 -> handleBrightButtonClick()
        }
        return super.handleVideoEvent(event)
    }

    private fun handleBrightButtonClick() {
        // The tier is built once and then reused on later clicks.
        if (getTier() == null) {
            setTier(BrightnessTierLayer(context, layerMainContainer, this))
        }
        getTier()?.showLayer()
    }

    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayerLockable {
            override fun isLocked(): Boolean {
                return getTier()?.isTouched ?: false
            }
        }
    }
}
