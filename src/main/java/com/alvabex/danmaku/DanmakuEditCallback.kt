/*
 * Forwards an edit request to the presenter's danmakuListener through onDanmakuEditEvent; when no
 * listener is set, invoking this does nothing.
 */
package com.alvabex.danmaku

internal class DanmakuEditCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : (() -> Unit) {

    override fun invoke() {
        presenter.danmakuListener?.onDanmakuEditEvent()
    }
}
