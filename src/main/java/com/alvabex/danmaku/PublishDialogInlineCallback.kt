/*
 * Stores the protocol choice, calls the dismiss callback, clears presenter.dialog and passes the
 * draft to prefixDraft. Unlike the non-inline variant, it does not call showDanmakuView.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class PublishDialogInlineCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
) : Function2<Boolean, String, Unit> {
    override fun invoke(isCheckedProtocol: Boolean, draft: String) {
        presenter.danmakuSettings.setProtocolChecked(isCheckedProtocol)
        dialogDismissCallback?.invoke()
        // Because dialog is cleared only after the dismiss callback, that callback still sees the
        // old dialog on the presenter.
        presenter.dialog = null
        presenter.prefixDraft(draft)
    }

}
