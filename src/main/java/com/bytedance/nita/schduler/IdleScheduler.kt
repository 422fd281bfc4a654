/*
 * Drains the queued inflation tasks one at a time whenever the main thread goes idle, with a
 * delayed MSG_IDLE message as a fallback trigger. The idle handler is registered from the
 * constructor and returns true, so it stays installed for the scheduler's lifetime.
 */
package com.bytedance.nita.schduler

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import com.bytedance.nita.api.INitaView
import com.bytedance.nita.reflect.ReflectUtil

internal class IdleScheduler : AbstractScheduler() {
    companion object {
        const val MSG_IDLE = 1
        const val DELAY = 5000L
    }
    init {
        initIdle()
    }

    private fun initIdle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().queue.addIdleHandler {
                handleInflateIdle()
                true
            }
        } else {
            // Before API 23 the main queue is read from the handler's hidden field
            var queue = ReflectUtil.getHiddenField(getHandler(), "mQueue") as MessageQueue?
            if (queue != null) {
                queue.addIdleHandler { handleInflateIdle();true }
            } else {
                // If the field cannot be read, registration is deferred to a post on the main
                // looper, where Looper.myQueue is the main queue.
                Handler(Looper.getMainLooper()).post{
                    Looper.myQueue().addIdleHandler { handleInflateIdle(); true }
                }
            }
        }
    }

    private fun handleInflateIdle() {
        handleInflate(MSG_IDLE, DELAY)
    }

    override fun schedule(view: INitaView, context: Context, count: Int) {
        super.schedule(view, context, count)
        // Starts the 5 second fallback only if none is pending, so repeated scheduling does not
        // push it back.
        if (getCachedTask().size != 0 && !getHandler().hasMessages(MSG_IDLE)) {
            sendMsg(MSG_IDLE, DELAY)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        handleInflateIdle()
        return true
    }

}
