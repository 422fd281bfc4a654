/*
 * Builds a trace line when invoked, for the step where the engine starts playback. The line holds
 * the thread name, the entity's play session id and the tag onEngineInitPlay.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

class EngineInitPlayLogAction(private val entity: PlayEntity?) : () -> Unit {

    override fun invoke() {
        val fix: IFixer? = __fixer_ly06__
        // A non-null result from the fixer ends the call early, so no line is built.
        if ((fix != null) && ((fix.fix("invoke", "()V", this, emptyArray())) != null)) {
            return
        } else {
            // The trace line is built but not emitted.
            val message = "${Thread.currentThread().name} ${PlayEntityUtils.getPlaySessionId(entity)} onEngineInitPlay"
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
