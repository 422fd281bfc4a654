/*
 * Handles the dialog closing. It updates the settings, shows the danmaku view again in fullscreen,
 * notifies the caller, clears the presenter's dialog and then hands the draft on.
 */
package com.alvabex.danmaku

internal class DraftSendCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((Boolean, String, Int, Int) -> Unit) {

    override fun invoke(
        isOpen: Boolean,
        draft: String,
        source: Int,
        sendType: Int
    ) {
        presenter.danmakuSettings.onDialogDismiss(isOpen)
        if (isFullscreen) {
            // The danmaku view is shown again here only in fullscreen.
            presenter.showDanmakuView(true)
        }
        dialogDismissCallback?.invoke()
        // The dialog is cleared before prefixDraft runs, so that call finds no open dialog on the
        // presenter.
        presenter.dialog = null
        presenter.prefixDraft(draft, source, sendType)
    }
}
