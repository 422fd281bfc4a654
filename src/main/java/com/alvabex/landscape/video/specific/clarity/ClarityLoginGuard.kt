/*
 * Decides whether a clarity switch runs at once or waits for a confirm dialog. The caller's switch
 * action runs straight away in every case but one: the player is full screen, not playing, and the
 * new resolution counts as QiHao. In that case the CoverCallback's confirm dialog decides.
 * getEnterSourceByResolution supplies the source tag that the dialog receives.
 */
package com.alvabex.landscape.video.specific.clarity

import android.content.Context
import com.alvabex.feature.video.player.resolution.ResolutionInfo
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.landscape.video.specific.layer.base.callback.CoverCallback
import com.ss.android.videoshop.context.VideoContext

object ClarityLoginGuard {

    fun interceptClarityChooseIfNeedLogin(
        context: Context,
        config: CoverCallback,
        newResolutionInfo: ResolutionInfo,
        claritySwitchAction: Function0<Unit>
    ) {
        // If there is no video context or no resolution is known for the current quality, there is
        // nothing to compare with, so the switch goes ahead.
        val currentResolution = ResolutionManager.getResolutionInfo(VideoContext.getVideoContext(context)?.videoStateInquirer?.currentQualityDesc)
                ?: return claritySwitchAction()
        if (newResolutionInfo.qualityDesc == currentResolution.qualityDesc) {
            return claritySwitchAction()
        }
        // A prompt needs all three conditions. For example, picking a QiHao resolution while it
        // plays, or in a small window, switches without asking.
        return if (config.isFullScreen && ResolutionManager.isQiHaoResolution(newResolutionInfo) && !config.isPlaying) {
            config.showConfirm(
                context,
                getEnterSourceByResolution(newResolutionInfo),
                fun(confirmed: Boolean) {
                    // If the dialog is declined, the action never runs and the current clarity
                    // stays.
                    if (confirmed) claritySwitchAction()
                })
        } else claritySwitchAction()
    }


    fun getEnterSourceByResolution(resolutionInfo: ResolutionInfo?): String {
        var enterSource = "clarity_others"
        resolutionInfo?.qualityDesc?.let {
            // The checks run in this order and the first match wins, so a name matching both 4K
            // and HDR gives clarity_4k. A null input or no match keeps clarity_others.
            when {
                ResolutionManager.isQiHaoResolutionByName(it) -> {
                    enterSource = "clarity_xigua_vision"
                }

                ResolutionManager.isQuality4K(it) -> {
                    enterSource = "clarity_4k"
                }

                ResolutionManager.isQuality2K(it) -> {
                    enterSource = "clarity_2k"
                }

                ResolutionManager.isHDRResolution(it) -> {
                    enterSource = "clarity_hdr"
                }

                ResolutionManager.isQuality1080P(it) -> {
                    enterSource = "clarity_1080p"
                }
            }
        }
        return enterSource
    }
}
