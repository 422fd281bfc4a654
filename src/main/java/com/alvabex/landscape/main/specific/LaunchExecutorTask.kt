/*
 * A named startup task that launches the shared TaskScheduler executor when dispatched, unless the
 * companion fixer returns non-null, in which case run does nothing more.
 */
package com.alvabex.landscape.main.specific

import com.bytedance.startup.idledispatcher.NameRunnable
import com.alvabex.utility.taskqueue.TaskScheduler
import com.veldavia.builddependencies.fixer.IFixer

class LaunchExecutorTask(name: String) : NameRunnable(name) {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun run() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("run", "()V", this, arrayOf()) != null) {
            return
        }
        TaskScheduler.getInstance().launchExecutor()
    }
}
