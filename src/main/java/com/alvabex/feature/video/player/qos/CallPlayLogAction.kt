/*
 * Builds a trace line for the onCallPlay step from the current thread name and the play session id
 * given at construction.
 */
package com.alvabex.feature.video.player.qos

import com.veldavia.builddependencies.fixer.IFixer

class CallPlayLogAction(private val playSessionId: String) : () -> Unit {

    override fun invoke() {
        val fix: IFixer? = __fixer_ly06__
        if ((fix != null) && ((fix.fix("invoke", "()V", this, emptyArray())) != null)) {
            return
        } else {
            // The trace line is built but not emitted.
            val message = "${Thread.currentThread().name} $playSessionId onCallPlay"
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
