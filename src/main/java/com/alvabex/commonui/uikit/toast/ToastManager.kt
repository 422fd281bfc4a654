/*
 * Shows window toasts one at a time on the main looper. Each added toast cancels the one on screen
 * and is shown at once. A delayed message 100 then cancels it after its duration.
 */
package com.alvabex.commonui.uikit.toast

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.LinkedList

internal object ToastManager {

    private val queue = LinkedList<WindowManagerToast>()
    private val handler = Handler(Looper.getMainLooper(), ToastDismissCallback)
    private var currentToast: WindowManagerToast? = null
    private var showing = false

    // Cancels the current toast once its duration has elapsed.
    private object ToastDismissCallback : Handler.Callback {

        override fun handleMessage(message: Message): Boolean {
            if (message.what == 100) {
                currentToast?.cancel()
                currentToast = null
            }
            return false
        }
    }

    private fun showNextToast() {
        showing = true
        val next = queue.poll()
        if (next == null) {
            showing = false
            return
        }
        this.currentToast = next
        next.showWindowToast()
        // Dropping the earlier toast's pending message stops it from cancelling this one early: if
        // A (2000 ms) is added at t=0 and B (2000 ms) at t=1000, B is cancelled at t=3000, not at
        // t=2000.
        handler.removeMessages(100)
        handler.sendEmptyMessageDelayed(100, next.getDuration().toLong())
    }

    internal fun add(toast: WindowManagerToast?) {
        toast ?: return
        queue.add(toast)
        // A new toast replaces the one being shown.
        if (showing) {
            currentToast?.cancel()
            currentToast = null
        }
        showNextToast()
    }
}
