/*
 * Passes a clicked hot word to the presenter's listener. The call is skipped when the listener is
 * null, so the click is then silently dropped.
 */
package com.alvabex.danmaku

internal class HotWordClickCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((String) -> Unit) {

    override fun invoke(hotWord: String) {
        presenter.danmakuListener?.danmakuHotWordClickEvent(hotWord)
    }
}
