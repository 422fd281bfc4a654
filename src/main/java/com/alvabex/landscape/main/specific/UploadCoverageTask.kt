/*
 * A named startup task that, when the build config enables coverage, looks up JacocoUtils by name
 * through ClassLoaderHelper and invokes its static uploadCoverageFileTask by reflection. Going by
 * name means no compile-time reference to that class is needed. Any Exception, such as a missing
 * class or method, is swallowed.
 */
package com.alvabex.landscape.main.specific

import com.bytedance.startup.idledispatcher.NameRunnable
import com.alvabex.jupiter.ClassLoaderHelper
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer

class UploadCoverageTask(name: String) : NameRunnable(name) {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun run() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("run", "()V", this, arrayOf()) != null) {
            return
        }
        if (GlobalContext.getBuildConfig().isCoverageEnabled()) {
            try {
                val method = ClassLoaderHelper.forName("com.alvabex.base.utils.JacocoUtils")
                    .getDeclaredMethod("uploadCoverageFileTask")
                method.isAccessible = true
                method.invoke(null)
            } catch (ignored: Exception) {
            }
        }
    }
}
