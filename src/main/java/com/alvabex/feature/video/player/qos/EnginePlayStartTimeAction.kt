/*
 * Records the engine's play start time when invoked with a long value. It writes that value into
 * the bundle of the FirstFrameQosEvent it was built with.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.player.qos.event.FirstFrameQosEvent
import com.veldavia.builddependencies.fixer.IFixer

class EnginePlayStartTimeAction(
    private val thisRun: FirstFrameQosEvent
) : (Long) -> Unit {

    override fun invoke(l: Long) {
        val fix: IFixer? = __fixer_ly06__
        // The descriptor "(J)V" means one long parameter and no return value. The argument reaches
        // the fixer boxed in a one-item array.
        if ((fix != null) && ((fix.fix("invoke", "(J)V", this, arrayOf(l))) != null)) {
            return
        } else {
            thisRun.getBundle().putLong("engine_play_start_time", l)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
