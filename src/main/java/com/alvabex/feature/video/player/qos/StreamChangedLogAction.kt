/*
 * Builds a trace line for a stream change. The line holds the current thread name, the entity's
 * play session id and the tag onStreamChanged.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.utils.PlayEntityUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

class StreamChangedLogAction(private val entity: PlayEntity?) : () -> Unit {

    override fun invoke() {
        val fix: IFixer? = __fixer_ly06__
        // When a fixer is set and gives back a non-null result, invoke returns without building
        // the line.
        if ((fix != null) && ((fix.fix("invoke", "()V", this, emptyArray())) != null)) {
            return
        } else {
            // The trace line is built but not emitted.
            val message = "${Thread.currentThread().name} ${PlayEntityUtils.getPlaySessionId(entity)} onStreamChanged"
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
