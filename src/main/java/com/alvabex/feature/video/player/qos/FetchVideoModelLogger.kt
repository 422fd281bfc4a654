/*
 * A callable bound to a possibly-null PlayEntity and an intercept flag. Invoking it first defers
 * to the companion's fixer hook and returns if fix yields non-null; otherwise it composes a text
 * of the current thread name, the entity's play session id, onFetchVideoModel and the flag's
 * value.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

internal class FetchVideoModelLogger(private val entity: PlayEntity?, private val intercept: Boolean) : () -> Unit {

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
        )} onFetchVideoModel, intercept: $intercept"
    }
}
