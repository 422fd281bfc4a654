/*
 * A callable bound to one possibly-null PlayEntity. Invoking it first defers to the companion's
 * fixer hook and returns if fix yields non-null; otherwise it composes a text of the current
 * thread name, the entity's play session id and onEnginePlayStart.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

internal class EnginePlayStartLogger(private val entity: PlayEntity?) : () -> Unit {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun invoke() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("invoke", "()V", this, arrayOf()) != null) {
            return
        }

        "${Thread.currentThread().name} ${PlayEntityUtils.getPlaySessionId(
            entity
        )} onEnginePlayStart"
    }
}
