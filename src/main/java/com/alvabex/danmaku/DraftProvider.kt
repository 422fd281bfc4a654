package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class DraftProvider(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
): Function0<String> {
    override fun invoke(): String {
        // Asks the presenter on every call, so the latest draft is returned.
        return presenter.acquireDraft()
    }

}
