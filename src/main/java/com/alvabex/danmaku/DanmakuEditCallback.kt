package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class DanmakuEditCallback constructor(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        // Tells the listener that editing was requested. Does nothing when the listener is null.
        presenter.danmakuListener?.onDanmakuEditEvent()
    }
}
