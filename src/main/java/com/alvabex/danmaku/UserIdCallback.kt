/*
 * Reads the current user id from the presenter's settings each time it is called.
 */
package com.alvabex.danmaku

internal class UserIdCallback(
    private val presenter: DanmakuPresenter
) : (() -> Long) {
    override fun invoke(): Long {
        return presenter.danmakuSettings.getUserId()
    }
}
