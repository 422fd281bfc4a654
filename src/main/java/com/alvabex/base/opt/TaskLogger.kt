package com.alvabex.base.opt

/**
 * Log of the task framework; the lines go to the listener the app sets, nowhere before that.
 */
object TaskLogger {

    interface Listener {
        fun log(message: String)
    }

    @Volatile
    private var listener: Listener? = null

    @JvmStatic
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @JvmStatic
    fun log(message: String) {
        listener?.log(message)
    }

    @JvmStatic
    fun i(message: String) {
        listener?.log(message)
    }
}
