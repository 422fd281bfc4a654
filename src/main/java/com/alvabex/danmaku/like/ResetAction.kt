/*
 * Clears the controller's held state first, then calls its onReset callback.
 */
package com.alvabex.danmaku.like

class ResetAction(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        controller.reset()
        controller.onReset?.invoke()
    }
}
