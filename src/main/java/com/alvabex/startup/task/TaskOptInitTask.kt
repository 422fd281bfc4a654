/*
 * Startup task that points TaskScheduler's event listener at TaskManager, then starts the network
 * monitor and the general startup optimization for the application.
 */
package com.alvabex.startup.task

import com.bytedance.startup.Task2
import com.alvabex.base.opt.TaskScheduler
import com.alvabex.startup.opt.StartupOptInit
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.base.app.BaseApplication

class TaskOptInitTask(async: Boolean) : Task2(async) {

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null
    }

    /**
     * Cast at construction, so the application must already exist as a BaseApplication when this
     * task is created.
     */
    private val application = BaseApplication.getInst() as BaseApplication

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        // The listener is set before both init calls, so task events they produce reach
        // TaskManager.
        TaskScheduler.setTaskEventListener(TaskManager)
        StartupOptInit.initNetworkMonitor(application)
        StartupOptInit.init(application)
    }
}
