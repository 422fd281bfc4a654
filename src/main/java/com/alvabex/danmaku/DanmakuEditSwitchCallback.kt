/*
 * Typed as Function0 and takes a Function1<Any?, Unit> send callback; invoking it calls
 * onDanmakuEditEvent on the presenter's listener, or does nothing when that listener is null.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class DanmakuEditSwitchCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: (Function1<Any?, Unit>)?,
    private val dialogDismissCallback: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        presenter.danmakuListener?.onDanmakuEditEvent()
    }
}
