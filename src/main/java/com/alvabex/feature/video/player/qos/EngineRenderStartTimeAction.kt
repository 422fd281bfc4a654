/*
 * Records the engine's render start time when invoked with a long value. It writes that value into
 * the bundle of the FirstFrameQosEvent it was built with.
 */
package com.alvabex.feature.video.player.qos

import com.alvabex.feature.video.player.qos.event.FirstFrameQosEvent
import com.veldavia.builddependencies.fixer.IFixer

class EngineRenderStartTimeAction(
    private val thisRun: FirstFrameQosEvent
) : (Long) -> Unit {

    override fun invoke(l: Long) {
        // The volatile field is read once into a local, so the check and the call act on the same
        // fixer.
        val fix: IFixer? = __fixer_ly06__
        if ((fix != null) && ((fix.fix("invoke", "(J)V", this, arrayOf(l))) != null)) {
            return
        } else {
            thisRun.getBundle().putLong("engine_render_start_time", l)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
