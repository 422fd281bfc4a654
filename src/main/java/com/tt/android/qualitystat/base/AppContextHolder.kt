package com.tt.android.qualitystat.base

import android.content.Context

/**
 * The application context the SDK stores its state with.
 */
object AppContextHolder {
    @Volatile
    private var context: Context? = null

    fun get(): Context? = context

    fun set(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun clear() {
        context = null
    }
}
