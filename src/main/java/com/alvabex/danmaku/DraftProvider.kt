/*
 * Supplies draft text by calling presenter.acquireDraft() again on each call; nothing is cached
 * here.
 */
package com.alvabex.danmaku

internal class DraftProvider(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : (() -> String) {

    override fun invoke(): String {
        return presenter.acquireDraft()
    }
}
