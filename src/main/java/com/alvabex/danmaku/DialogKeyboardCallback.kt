/*
 * Passes a keyboard-switch event from the dialog, with its flag and string, to the presenter's
 * listener. The call is skipped when no listener is set.
 */
package com.alvabex.danmaku

internal class DialogKeyboardCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((Boolean, String) -> Unit) {

    override fun invoke(clickEvent: Boolean, clickStr: String) {
        presenter.danmakuListener?.danmakuDialogSwitchKeyboardEvent(clickEvent, clickStr)
    }
}
