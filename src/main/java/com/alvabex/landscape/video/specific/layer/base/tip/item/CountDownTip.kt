/*
 * Shows a countdown tip during the last four seconds of playback, driven by progress events of
 * type 200. handleEvent filters for ProgressChangeEvent inside the end window. updateCountDownTip
 * then asks canShowNextPlayTips whether looping or the play entity's "video_can_play_next"
 * callback forbids the tip. If not, it shows the remaining seconds through a formatted string
 * resource. Each qualifying progress event re-shows the tip with the current count.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent

class CountDownTip : TipListener {
    private fun updateCountDownTip(event: ProgressChangeEvent, playTipLayer: PlayTipsLayer) {
        val duration = event.duration
        val currentPosition = event.position
        if (!canShowNextPlayTips(event, playTipLayer)) {
            return
        }
        // The remaining milliseconds are divided by 1000. For example, duration 60000 and position
        // 57000 give "3".
        val count = (((duration - currentPosition) / 1000)).toString()
        val resultTips = "${playTipLayer.context.getString(R.string.af5, count)}"
        playTipLayer.showTip(TipModel(resultTips, 4))
    }

    private fun canShowNextPlayTips(event: ProgressChangeEvent, playTipLayer: PlayTipsLayer): Boolean {
        val duration = event.duration
        val currentPosition = event.position
        val leftTime = duration - currentPosition
        // only within the last four seconds of playback
        if (leftTime > 4000) {
            return false
        }
        val videoStateInquirer = playTipLayer.videoStateInquirer
        // Looping playback never ends, so it never gets a countdown.
        if (videoStateInquirer.isLoop) {
            return false
        }
        // A safe cast turns an absent parameter, or one of another type, into null. In that case
        // the tip is allowed.
        val canPlayNext = PlayEntityUtils.getModelParam(playTipLayer.playEntity, "video_can_play_next") as? (() -> Boolean)
        canPlayNext?.run {
            // Non-local return: when the callback exists, its result alone decides.
            return invoke()
        }
        return true
    }

    override fun handleEvent(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        event?.run {
            if (type == 200) {
                if (event !is ProgressChangeEvent) {
                    return
                }
                event.run {
                    // This is the same window check as in canShowNextPlayTips. Events earlier in
                    // playback skip the call entirely.
                    if (duration - position <= 4000) {
                        updateCountDownTip(event, playTipLayer)
                    }
                }
            }
        }
    }
}
