/*
 * Bypasses the queue: each request's dispatch closure is posted to the main thread 5 ms later, and
 * messages to its handler are ignored.
 */
package com.bytedance.nita.schduler

import android.content.Context
import android.os.Message
import com.bytedance.nita.api.INitaView
import com.bytedance.nita.reflect.ThreadManager

internal class AtOnceScheduler : AbstractScheduler(){

    override fun handleMessage(msg: Message): Boolean {
        return true
    }
    override fun schedule(view: INitaView, context: Context, count: Int) {
        ThreadManager.mainHandler().postDelayed({
            getInflateFunc(view, count, context).invoke()
        },5)
    }
}
