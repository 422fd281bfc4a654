/*
 * Turns the presenter's current player-state count into display text on each call, unless the
 * companion's fixer returns a value first.
 */
package com.alvabex.danmaku

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

internal class DanmakuCountText(
        private val mPresenter: DanmakuPresenter,
) : () -> String {
    override fun invoke(): String {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("invoke", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as String
            }
        }
        // Clamps below zero: a count of -3 yields "0" and a count of 12 yields "12".
        return Math.max(0, mPresenter.playerController.state.count).toString()
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
