/*
 * Typed as Function0<String> and takes a Function1<Any?, Unit> send callback; each call returns
 * presenter.acquireDraft() without caching it.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class DraftProviderInline(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
): Function0<String> {
    override fun invoke(): String {
        return presenter.acquireDraft()
    }

}
