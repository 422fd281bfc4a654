/*
 * Builds a trace line for the onClickPlay step from the current thread name and the integer id
 * given at construction.
 */
package com.alvabex.feature.video.player.qos

import com.veldavia.builddependencies.fixer.IFixer

class ClickPlayLogAction(private val id: Int) : () -> Unit {

    override fun invoke() {
        val fix: IFixer? = __fixer_ly06__
        if ((fix != null) && ((fix.fix("invoke", "()V", this, emptyArray())) != null)) {
            return
        } else {
            // The trace line is built but not emitted.
            val message = "${Thread.currentThread().name} $id onClickPlay"
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
