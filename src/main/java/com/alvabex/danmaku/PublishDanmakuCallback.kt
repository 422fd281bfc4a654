/*
 * Turns a publish action into a presenter.sendDanmaku call. invoke receives channel, color and
 * position in that order, while the call lists them as color, position and channel, so named
 * arguments keep the Int values in the right places.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

internal class PublishDanmakuCallback constructor(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
) : Function4<String, Int, Int, Int, Unit> {
    override fun invoke(text: String, sendChannelType: Int, danmakuColor: Int, danmakuPosition: Int) {
        // sendColor is always false here, and the stored send callback is passed on unchanged.
        presenter.sendDanmaku(
            danmakuText = text,
            danmakuColor = danmakuColor,
            danmakuPosition = danmakuPosition,
            sendChannelType = sendChannelType,
            sendColor = false,
            sendDanmakuCallback = sendDanmakuCallback
        )
    }
}
