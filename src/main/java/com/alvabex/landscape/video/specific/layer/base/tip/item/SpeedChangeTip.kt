/*
 * Shows a speed tip when an event of type 1000163 arrives. It places the event's speed value
 * between two string resources and shows the result with model code 2.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import android.text.SpannableString
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent

class SpeedChangeTip : TipListener {
    private fun handleSpeedChange(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        val text1 = playTipLayer.context.getString(R.string.af8)
        val text2 = playTipLayer.context.getString(R.string.af9)
        // Float params such as 1.5 give " 1.5倍速 ". Null or non-Float params leave the number
        // empty, so " 倍速 " still appears between the two strings.
        val body = ((event?.params as? Float)?.toString() ?: "").let { " ${it}倍速 " }
        // The joined text is wrapped as a SpannableString before being passed to TipModel.
        val resultTips = SpannableString("$text1$body$text2")
        playTipLayer.showTip(TipModel(resultTips, 2))
    }

    override fun handleEvent(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        event?.run {
            when (type) {
                1000163 -> {
                    handleSpeedChange(event, playTipLayer)
                }
            }
        }
    }
}
