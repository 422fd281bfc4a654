/*
 * Passes an emoji pick to the presenter's listener as danmakuEmojiSelectEvent, in the order
 * position, channel, tabName. Nothing happens when the listener is null.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

internal class EmojiSelectCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
) : Function3<String, Int, String, Unit> {
    override fun invoke(position: String, channel: Int, tabName: String) {
        presenter.danmakuListener?.danmakuEmojiSelectEvent(position, channel, tabName)
    }
}
