/*
 * Shows a tip when an event of type 1000164 arrives. The event's integer params choose one of two
 * string resources, and both tips use model code 3.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent

class LoopTip : TipListener {
    private fun handleLoop(isLoop: Int, playTipsLayer: PlayTipsLayer) {
        // Only exactly 1 selects the first string. Any other integer, such as 0 or 2, selects the
        // second.
        val loopText = if (isLoop == 1) {
            playTipsLayer.context.getString(R.string.ail)
        } else {
            playTipsLayer.context.getString(R.string.aik)
        }
        playTipsLayer.showTip(TipModel(loopText, 3))
    }

    override fun handleEvent(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        event?.run {
            when (type) {
                1000164 -> {
                    // Params that are null or not an Int default to 1, so they show the first
                    // string.
                    handleLoop(event.params as? Int ?: 1, playTipLayer)
                }
            }
        }
    }
}
