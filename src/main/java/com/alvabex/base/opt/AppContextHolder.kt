package com.alvabex.base.opt

import android.app.Application
import android.content.Context

/**
 * The application, for the task framework's own use (its local config).
 */
class AppContextHolder private constructor() {

    @Volatile
    private var application: Application? = null

    fun setApplication(application: Application) {
        this.application = application
    }

    companion object {
        @JvmStatic
        val instance = AppContextHolder()

        @JvmStatic
        fun getContext(): Context? = instance.application
    }
}
