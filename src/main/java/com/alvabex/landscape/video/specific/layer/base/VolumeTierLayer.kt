/*
 * Shows a volume panel in the video player's layer stack and keeps it in step with the device's
 * music volume. Event 1000156 creates the panel tier on first use and shows it, and event 1000161
 * dismisses it if it is showing. Events 100 and 101 add and remove a callback with
 * VideoReceiverHelper. On each volume change, that callback copies the music stream level into the
 * panel's bar and icon while the user is not touching the panel. The state inquirer reports ready
 * only while the panel is touched.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.alvabex.landscape.video.protocol.player.PlayerReadyCheck
import com.alvabex.landscape.video.specific.receiver.ReceiverCallback
import com.alvabex.landscape.video.specific.receiver.VideoReceiverHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.commonbase.widget.BaseTierLayer
import com.ss.android.videoshop.event.IVideoLayerEvent

class VolumeTierLayer : BaseTierLayer<com.alvabex.landscape.video.specific.tier.VolumeTierLayer>() {
    /**
     * Resolved once, on first use, through the application context; it is null when no context or
     * audio service is available.
     */
    private val audioManager: AudioManager? by lazy {
     context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    private val receiverCallback by lazy {
        object : ReceiverCallback {
            override fun onVolumeChange(context: Context?, intent: Intent?) {
                val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
                val volumeTierLayer = getTier()
                // Skipped while the user is touching the panel.
                if (volumeTierLayer != null && volumeTierLayer.isTouched.not()) {
                    // A zero maximum would otherwise divide by zero.
                    if (volume == 0 || maxVolume == 0) {
                        volumeTierLayer.progressBar.progress = 0
                    } else {
                        // The result is truncated, so volume 7 of 15 gives 46.67, which becomes
                        // 46.
                        volumeTierLayer.progressBar.progress =
                            (volume.toFloat() / maxVolume.toFloat() * 100).toInt()
                    }
                    // Map the volume percentage onto the icon animation: muted, full, or in between
                    volumeTierLayer.iconView.progress =
                        when(volumeTierLayer.progressBar.progress) {
                            0 -> 0f
                            100 -> 1f
                            else -> volumeTierLayer.progressBar.progress / 100f * 0.5f + 0.25f
                        }
                }
            }
        }
    }
    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayerReadyCheck {
            override fun isReady(): Boolean {
                val volume = getTier()
                return volume != null && volume.isTouched
            }
        }
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return super.getSupportEvents().apply {
            // Adds three event types to those of the base layer.
            add(1000156)
            add(1000161)
            add(1050)
        }

    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.VOLUME_PANEL.zIndex
    }

    private fun handleVolumeButtonClick() {
        // The tier is built once and reused, so later clicks only show it.
        if (getTier() == null) {
            setTier(com.alvabex.landscape.video.specific.tier.VolumeTierLayer(context, layerMainContainer, this))
        }
        getTier()?.showLayer()
    }
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event != null) {
            when (event.type) {
                // Show the volume panel
                1000156 -> {
                    handleVolumeButtonClick()
                }
                // Dismiss the volume panel if it is showing
                1000161 -> {
                    val volumeTier = getTier()
                    if (volumeTier != null && volumeTier.isShowing()) {
                        getTier()?.dismiss()
                    }
                }
                100 -> {
                    // The same lazily created callback instance is passed to both add and remove.
                    VideoReceiverHelper.addCallback(receiverCallback)
                }
                101 -> {
                    VideoReceiverHelper.removeCallback(receiverCallback)
                }
            }
            // Base handling runs after the local handling for every non-null event, and a null
            // event returns false.
            return super.handleVideoEvent(event)
        }
        return false

    }

}
