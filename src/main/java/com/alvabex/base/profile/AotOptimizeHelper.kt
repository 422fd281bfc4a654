/*
 * Asks the package manager to recompile this app ahead of time when settings and an experiment
 * allow it. run() picks a compiler mode from the API level, the enable flag and the experiment
 * strategy. execAotCommand logs an event and hands a CompileTask to the normal executor, which
 * runs cmd package compile. Only a successful compile updates the stored version and clears the
 * profile-changed flag, and that is what stops run() from repeating the work. A non-null IFixer
 * answer skips any step.
 */
package com.alvabex.base.profile

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.concurrent.TTExecutors
import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.eventV3
import com.alvabex.framework.ui.AbsApplication
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog
import java.io.IOException

object AotOptimizeHelper {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
    private const val TAG = "AotOptimizeHelper"
    /**
     * Read when the object is first initialized, so AbsApplication.getInst() must already work at
     * that point.
     */
    private val packageName = AbsApplication.getInst().packageName
    private val profilePath = "/data/misc/profiles/cur/0/$packageName/primary.prof"

    fun run() {
        val IFixer = __fixer_ly06__
        if (IFixer != null && IFixer.fix("run", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        ALog.d(TAG, "run dex2oat task with version ${android.os.Build.VERSION.SDK_INT}")
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        if (AppSettings.inst().mDex2OptEnable.get() as Boolean) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // On N and above, strategy 2 compiles with speed-profile only when the profile is
                // flagged as changed, and strategy 3 compiles everything when the version differs.
                // Any other value does nothing.
                val strategy = AbClientExperiments.getDex2OatExpAboveNType()
                if (strategy == 2) {
                    ALog.d(TAG, "run dex2oat task with mDexProfileChanged = ${AppSettings.inst().mDexProfileChanged.get()}")
                    if (AppSettings.inst().mDexProfileChanged.get() as Boolean) {
                        execAotCommand("speed-profile")
                    }
                } else if (strategy == 3) {
                    if (AbsApplication.getInst().updateVersionCode != AppSettings.inst().mLastDex2OptUpdateVersion.get() as Int) {
                        execAotCommand("everything")
                    }
                }
            } else {
                val strategy = AbClientExperiments.getDex2OatExpBelowNType()
                if (strategy == 2) {
                    // Example: an updateVersionCode of 500 against a stored 499 compiles. A
                    // successful run stores 500, and later calls skip until the version changes.
                    if (AbsApplication.getInst().updateVersionCode != AppSettings.inst().mLastDex2OptUpdateVersion.get() as Int) {
                        execAotCommand("everything")
                    }
                }
            }
        }
    }

    private fun execAotCommand(compileMode: String) {
        val IFixer = __fixer_ly06__
        if (IFixer != null && IFixer.fix("execAotCommand", "(Ljava/lang/String;)V", this, arrayOf<Any?>(compileMode)) != null) {
            return
        }
        eventV3("dex2oat_exec") {
            put("compile_mode", compileMode)
        }
        ALog.d(TAG, "dex2oat begin compile = $compileMode")
        // The compile blocks on an external process, so it runs on the executor and this method
        // returns at once.
        TTExecutors.getNormalExecutor().execute(CompileTask(compileMode))
    }

    private class CompileTask(private val compileMode: String) : Runnable {
        private companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }

        override fun run() {
            val IFixer = __fixer_ly06__
            if (IFixer != null && IFixer.fix("run", "()V", this, arrayOf<Any?>()) != null) {
                return
            }
            val runtime=  Runtime.getRuntime()
            try {
                // -m sets the compiler filter and -f forces recompilation of this package even if
                // it is already compiled.
                val process = runtime.exec("cmd package compile -m $compileMode -f $packageName")
                val result = process.waitFor()
                // A non-zero exit or a caught exception leaves the settings untouched, so the next
                // run() tries again.
                if (result != 0) {
                    return
                }
            } catch (e: InterruptedException) {
                ExceptionMonitor.ensureNotReachHere(e)
                return
            } catch (e: IOException) {
                ExceptionMonitor.ensureNotReachHere(e)
                return
            }
            ALog.d(TAG, "dex2oat succss compile = $compileMode")

            AppSettings.inst().mLastDex2OptUpdateVersion.set(AbsApplication.getInst().updateVersionCode)
            AppSettings.inst().mDexProfileChanged.set(false)

        }
    }
}
