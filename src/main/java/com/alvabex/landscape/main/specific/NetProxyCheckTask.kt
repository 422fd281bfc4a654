/*
 * A named startup task that, in debug mode only, calls MiscUtils.isNetProxy with the application
 * instance and does not keep its return value. A non-null result from the companion fixer skips
 * the check.
 */
package com.alvabex.landscape.main.specific

import com.bytedance.startup.idledispatcher.NameRunnable
import com.alvabex.base.utils.MiscUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.framework.ui.AbsApplication
import com.veldavia.builddependencies.fixer.IFixer

class NetProxyCheckTask(name: String) : NameRunnable(name) {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun run() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("run", "()V", this, arrayOf()) != null) {
            return
        }
        if (SettingDebugUtils.isDebugMode()) {
            MiscUtils.isNetProxy(AbsApplication.getInst())
        }
    }
}
