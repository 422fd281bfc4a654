/*
 * Tells the presenter's reporter to clear when one is set; otherwise this does nothing.
 */
package com.alvabex.danmaku


internal class ClearDanmakuCallback(
    private val presenter: DanmakuPresenter,
) : Function0<Unit> {
    override fun invoke() {
        presenter.reporter?.clear()
    }
}
