/*
 * Startup task that runs the video init service at most once per successful pass. doInit is
 * synchronized on the companion and checks and sets the static init flag, so repeated or
 * concurrent calls after the first do nothing. A missing service is skipped through safe calls,
 * but the flag is still set to true, so later calls do not retry.
 */
package com.alvabex.startup.task

import com.bytedance.startup.Task2
import com.alvabex.landscape.video.protocol.service.IVideoInitService
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer

class VideoInitTask(priority: Int) : Task2(priority) {

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        doInit()
    }

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null

        @JvmStatic
        private var init = false

        @Volatile
        @JvmStatic
        private var companionFixerHolder: IFixer? = null

        fun setInit(value: Boolean) {
            if (companionFixerHolder?.fix("setInit", "(Z)V", this, arrayOf<Any?>(value)) != null) return

            init = value
        }

        fun isInit(): Boolean {
            val value = companionFixerHolder?.fix("isInit", "()Z", this, arrayOf<Any?>())
            return if (value != null) value.value as Boolean else init
        }

        @JvmStatic
        @Synchronized
        fun doInit() {
            if (companionFixerHolder?.fix("doInit", "()V", this, arrayOf<Any?>()) != null) return

            // Checked under the lock, so two threads cannot both pass this check.
            if (isInit()) return
            // The config is initialized before the finish notification is sent, and the flag is
            // set only after both calls.
            val service = ServiceManager.getService(IVideoInitService::class.java)
            service?.initVideoConfig()
            service?.notifyVideoInitFinish()
            setInit(true)
        }
    }
}
