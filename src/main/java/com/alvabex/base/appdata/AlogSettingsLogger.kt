/*
 * Adapts the settings logger interface to ALog: each level method first offers its call to the
 * fixer, if one is set, and only logs when that fix call returns null.
 */
package com.alvabex.base.appdata

import com.alvabex.storage.sp.util.ISettingsLogger
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog

class AlogSettingsLogger : ISettingsLogger {
    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
    override fun i(tag: String, message: String) {
        val fix = fixer
        if (fix != null
            && fix.fix(
                "i", "(Ljava/lang/String;Ljava/lang/String;)V",
                this, arrayOf<Any?>(tag, message)
            ) != null
        ) return
        // Reached when no fixer is set or its fix call returned null; the tag and message pass
        // through unchanged.
        ALog.i(tag, message)

    }

    override fun e(tag: String, message: String) {
        val fix = fixer
        if (fix != null
            && fix.fix(
                "e", "(Ljava/lang/String;Ljava/lang/String;)V",
                this, arrayOf<Any?>(tag, message)
            ) != null
        ) return
        ALog.e(tag, message)
    }
}
