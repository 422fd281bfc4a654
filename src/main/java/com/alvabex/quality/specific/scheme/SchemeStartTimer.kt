/*
 * Keeps one process-wide start time for the timing builders to subtract from their own timestamps.
 * The time is taken from the elapsed-realtime clock when the application is created in the main
 * process.
 */
package com.alvabex.quality.specific.scheme

import android.content.Context
import android.os.SystemClock
import com.alvabex.quality.specific.base.ProcessUtils
import com.veldavia.builddependencies.fixer.IFixer

object SchemeStartTimer {

    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Stays -1 in any other process, or until onApplicationCreate runs; the builders read -1 as no
     * start recorded.
     */
    private var startTimeMs = -1L
    private var enabled = true

    fun onApplicationCreate(context: Context) {
        if (__fixer_ly06__?.fix("onApplicationCreate", "(Landroid/content/Context;)V", this, arrayOf(context)) != null) {
            return
        }
        if (ProcessUtils.isMainProcess(context)) {
            // elapsedRealtime counts milliseconds since boot, including deep sleep, so wall-clock
            // changes do not affect it.
            startTimeMs = SystemClock.elapsedRealtime()
        }
    }

    fun getStartTime(timer: SchemeStartTimer): Long {
        return startTimeMs
    }
}
