/*
 * Receives Npth crash notifications for all crash types and formats each log into a local string.
 */
package com.alvabex.landscape.main.specific.launch

import com.bytedance.crash.CrashType
import com.bytedance.crash.ICrashCallback

object CrashCallback : ICrashCallback {
    override fun onCrash(crashType: CrashType, log: String?, thread: Thread?) {
        val content = "crash content: $log"
    }

}
