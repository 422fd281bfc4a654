/*
 * Runs when the publish dialog is dismissed. It saves the protocol choice, shows the danmaku view
 * again, calls the dismiss callback, clears the presenter's dialog and hands the draft to
 * prefixDraft.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class PublishDialogCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
) : Function2<Boolean, String, Unit> {
    override fun invoke(isCheckedProtocol: Boolean, draft: String) {
        presenter.danmakuSettings.setProtocolChecked(isCheckedProtocol)
        // The inline variant skips this step; here the danmaku view is shown again with true.
        presenter.showDanmakuView(true)
        dialogDismissCallback?.invoke()
        presenter.dialog = null
        presenter.prefixDraft(draft)
    }

}
