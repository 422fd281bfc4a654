package com.bytedance.catower.dev.floatwindow

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.bytedance.catower.SituationDispatcher

/**
 * Dev view of the current situations of the given dispatcher: shown as a long toast, at
 * initialize when asked for, or on show().
 */
class FloatWindowManager(private val source: Class<*>, private val showOnInit: Boolean) {

    @Volatile
    private var shown = false

    fun initialize(application: Application) {
        if (showOnInit) {
            show(application)
        }
    }

    fun show(context: Context) {
        Toast.makeText(context.applicationContext, source.simpleName + ": " + SituationDispatcher.situation, Toast.LENGTH_LONG).show()
        shown = true
    }

    fun isShown(): Boolean = shown
}
