/*
 * Reports that the dialog was shown, with its input type, to the presenter's listener. Nothing is
 * reported when the listener is null.
 */
package com.alvabex.danmaku

internal class DialogShowEventCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((Int) -> Unit) {

    override fun invoke(inputType: Int) {
        presenter.danmakuListener?.danmakuDialogShowEvent(inputType)
    }
}
