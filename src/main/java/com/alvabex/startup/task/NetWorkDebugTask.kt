/*
 * Startup task that installs the bypass network interceptor on the application, only in debug mode
 * and only when the fixer holder does not handle run.
 */
package com.alvabex.startup.task

import com.bytedance.startup.Task2
import com.alvabex.base.network.BypassConfig
import com.alvabex.base.utils.SettingDebugUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.base.app.BaseApplication

class NetWorkDebugTask(async: Boolean) : Task2(async) {

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null
    }

    /**
     * Read when the task is constructed, so BaseApplication.getInst must already return a
     * BaseApplication, or the cast throws.
     */
    private val application = BaseApplication.getInst() as BaseApplication

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        if (SettingDebugUtils.isDebugMode()) {
            BypassConfig.initInterceptor(application)
        }
    }
}
