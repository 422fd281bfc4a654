/*
 * Builds a trace line from the current thread name, the entity's play session id and the numeric
 * load state given at construction.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

class LoadStateLogAction(
    private val entity: PlayEntity?,
    private val loadState: Int
) : () -> Unit {

    override fun invoke() {
        val fix: IFixer? = __fixer_ly06__
        if ((fix != null) && ((fix.fix("invoke", "()V", this, emptyArray())) != null)) {
            return
        } else {
            // The trace line is built but not emitted.
            val message = "${Thread.currentThread().name} ${PlayEntityUtils.getPlaySessionId(entity)} loadState = $loadState"
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
