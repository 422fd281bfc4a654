/*
 * Shows a tip when an event of type 1000300 arrives. The text is one of two string resources,
 * chosen by whether the event's params are true or false. Both tips use the same model code, 6.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent

class FillScreenTip : TipListener {
    override fun handleEvent(event: IVideoLayerEvent?, playTipLayer: PlayTipsLayer) {
        // This local function captures playTipLayer from the enclosing call.
        fun handleFillScreen(event: IVideoLayerEvent?) {
            // Only the Boolean values true and false match. Null or any other params show nothing.
            when (event?.params) {
                true -> {
                    val text = playTipLayer.context.getString(R.string.af7)
                    playTipLayer.showTip(TipModel(text, 6))
                }
                false -> {
                    val text = playTipLayer.context.getString(R.string.af6)
                    playTipLayer.showTip(TipModel(text, 6))
                }
            }
        }

        event?.run {
            when (type) {
                1000300 -> {
                    handleFillScreen(event)
                }
            }
        }
    }
}
