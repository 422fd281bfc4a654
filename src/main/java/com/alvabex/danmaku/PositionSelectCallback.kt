/*
 * Passes the selected position string to the presenter's listener. The call is skipped when the
 * listener is null, so the selection is then silently dropped.
 */
package com.alvabex.danmaku

internal class PositionSelectCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((String) -> Unit) {

    override fun invoke(positionStr: String) {
        presenter.danmakuListener?.danmakuPositionSelectEvent(positionStr)
    }
}
