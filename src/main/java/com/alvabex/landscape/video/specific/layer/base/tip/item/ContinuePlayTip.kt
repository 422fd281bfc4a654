/*
 * Shows a resume tip when an event of type 112 arrives. The tip reads the playback start position
 * from the layer's state inquirer, formats it as a timer and shows it between two string
 * resources. It stays silent when the play entity's settings explicitly turn off keeping the
 * position, or when the start position is not positive.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import android.text.TextUtils
import com.alvabex.feature.video.utils.TimeFormatUtils
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent

class ContinuePlayTip : TipListener {
    private fun showContinuePlayTipsIfNeed(playTipLayer: PlayTipsLayer) {
        // A missing state inquirer counts as position 0, which later blocks the tip.
        val startPosition = playTipLayer.videoStateInquirer?.startPlayPosition ?: 0L
        val startPositionString = TimeFormatUtils.milliSecondsToTimer(startPosition)
        // Because apply is inline, the return inside it leaves the whole method. Only an explicit
        // false stops here; a null entity or null settings let the tip through.
        playTipLayer.playEntity?.apply {
            if (playSettings?.isKeepPosition == false) {
                return
            }
        }
        // Both a positive start and a non-empty formatted string are needed. For example, 0 ms
        // never shows a tip.
        if (startPosition > 0 && !TextUtils.isEmpty(startPositionString)) {
            val resultTips = "${playTipLayer.context.resources.getString(R.string.ah7)} " + "$startPositionString ${playTipLayer.context.resources.getString(R.string.ah6)}"
            playTipLayer.showTip(TipModel(resultTips, 5))
        }
    }

    override fun handleEvent(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        event?.run {
            when (type) {
                112 -> {
                    showContinuePlayTipsIfNeed(playTipLayer)
                }
            }
        }
    }
}
