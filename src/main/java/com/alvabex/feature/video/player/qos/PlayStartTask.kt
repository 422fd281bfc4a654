/*
 * A Runnable that, unless the companion's fixer hook returns a non-null result, asks
 * VideoQosManager to send the video end QoS event for its entity. It passes the inquirer and
 * whether rendering has started, read when run executes rather than when the task is built.
 */
package com.alvabex.feature.video.player.qos

import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

internal class PlayStartTask(private val inquirer: VideoStateInquirer, private val entity: PlayEntity) : Runnable {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun run() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("run", "()V", this, arrayOf()) != null) {
            return
        }

        VideoQosManager.sendVideoEndQosEvent(inquirer, entity, inquirer.isRenderStarted)
    }
}
