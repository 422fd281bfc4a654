/*
 * Forwards a chosen danmaku colour to the presenter's listener. The call is skipped when the
 * listener is null, so no colour event is raised.
 */
package com.alvabex.danmaku

internal class ColorSelectCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((Int) -> Unit) {

    override fun invoke(color: Int) {
        presenter.danmakuListener?.danmakuColorSelectEvent(color)
    }
}
