/*
 * Builds a trace line when a seek begins. The line holds the current thread name, the entity's
 * play session id and the tag onVideoSeekStart.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

class VideoSeekStartLogAction(private val entity: PlayEntity?) : () -> Unit {

    override fun invoke() {
        // The volatile field is read once into a local, so the null check and the fix call use the
        // same fixer.
        val fix: IFixer? = __fixer_ly06__
        if ((fix != null) && ((fix.fix("invoke", "()V", this, emptyArray())) != null)) {
            return
        } else {
            // The trace line is built but not emitted.
            val message = "${Thread.currentThread().name} ${PlayEntityUtils.getPlaySessionId(entity)} onVideoSeekStart"
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
