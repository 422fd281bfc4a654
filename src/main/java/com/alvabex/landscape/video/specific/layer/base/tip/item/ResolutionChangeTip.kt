/*
 * Announces resolution changes in two phases, keeping state between events in this instance. A
 * user-initiated ResolutionChangeEvent (type 210) immediately shows a switching tip and records
 * the requested quality as pending. A later event of type 117 looks up the inquirer's current
 * quality description. If a request is still pending, it shows a success tip built from that
 * description and clears the pending state.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.alvabex.feature.video.player.resolution.ResolutionInfo
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ResolutionChangeEvent

class ResolutionChangeTip : TipListener {
    /**
     * Set true when a switching tip is shown, and cleared once the success tip appears.
     */
    private var pendingClarityTip: Boolean = false
    /**
     * The requested quality. Its being non-empty gates the success path in both handleEvent and
     * the success method.
     */
    private var clarityQuality: String? = null
    /**
     * Takes the value of clarityQuality whenever a success tip is shown.
     */
    private var lastQuality: String? = null

    /**
     * If info is null, the method returns before clearing anything. The request stays pending, so
     * a later type-117 event can retry.
     */
    private fun showResolutionChangeByQualitySuccessTip(info: ResolutionInfo?, playTipLayer: PlayTipsLayer) {
        if (!pendingClarityTip) return

        if (clarityQuality.isNullOrEmpty()) {
            return
        }
        if (info == null) {
            return
        }
        val sb = SpannableStringBuilder()
        val resultTips = playTipLayer.context.getString(R.string.af3)
        // The text comes from the currently reported quality's info, not from the requested one.
        sb.append(info.switchText).append(" ").append(resultTips)
        playTipLayer.showTip(TipModel(sb, 1))
        pendingClarityTip = false
        lastQuality = clarityQuality
        clarityQuality = null
    }

    private fun handleClarityChange(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        // Only clarity requests made by the user count, and only while a state inquirer exists. Otherwise
        // the pending state is left untouched.
        if (event is ResolutionChangeEvent && event.isByUser && playTipLayer.videoStateInquirer != null) {
            val currentVideoDefinition = event.quality
            // If there is no info for the requested quality, nothing is shown and no pending state
            // is recorded.
            val info = ResolutionManager.getResolutionInfo(currentVideoDefinition)
            if (info != null) {
                val sb = SpannableStringBuilder()
                val resultTips = playTipLayer.context.getString(R.string.af4)
                sb.append(info.switchText).append(" ").append(resultTips)
                playTipLayer.showTip(TipModel(sb, 1))
                // A new request overwrites any earlier pending one, so only the latest gets a
                // success tip.
                pendingClarityTip = true
                clarityQuality = currentVideoDefinition
            }
        }
    }

    override fun handleEvent(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        event?.run {
            when (type) {
                210 -> {
                    handleClarityChange(event, playTipLayer)
                }
                117 -> {
                    // a pending clarity change gets its success tip once the current quality is known
                    val videoStateInquirer = playTipLayer.videoStateInquirer
                    if (videoStateInquirer != null && !TextUtils.isEmpty(clarityQuality)) {
                        val info = ResolutionManager.getResolutionInfo(videoStateInquirer.currentQualityDesc)
                        showResolutionChangeByQualitySuccessTip(info, playTipLayer)
                    }
                }
            }
        }
    }
}
