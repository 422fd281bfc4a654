/*
 * Stores objects under increasing numeric keys so they can be handed over by key, and schedules
 * removal of each entry on the main looper. Access is synchronized on the object, and the timed
 * removal posts a message that calls remove.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import android.os.Handler
import android.os.Looper
import android.os.Message

object TimedObjectCache {
    private var lastKey: Long = 0
    private val mDataLazy = lazy<HashMap<Long, Any>> { HashMap() }

    private val mData: HashMap<Long, Any> by mDataLazy
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1000) {
                val key = msg.obj as? Long
                key?.let {
                    remove(it)
                }
            }
        }
    }

    @Synchronized
    fun put(data: Any?, duration: Long = 300): Long {
        if (data == null)
            // Null is not stored; -1 never names an entry, since keys start at 1.
            return -1
        lastKey++
        mData[lastKey] = data
        // Zero or negative keeps the entry until remove is called; put(x) defaults to 300 ms.
        if (duration > 0) {
            // The entry is removed once the delay has passed
            val msg = Message.obtain()
            msg.obj = lastKey
            msg.what = 1000
            handler.sendMessageDelayed(msg, duration)
        }
        return lastKey
    }

    @Synchronized
    operator fun get(key: Long): Any? {
        return mData[key]
    }

    @Synchronized
    fun remove(key: Long) {
        mData.remove(key)
    }
}
