/*
 * Holds one FloatWindowManager bound to SituationDispatcher and forwards show requests and
 * shown-state queries to it. initDev must run first: it creates and initializes the manager and
 * registers the dev storage. Calling showFloatWindow or isShowedFloatWindow before that throws,
 * because the lateinit field is unset.
 */
package com.bytedance.catower.utils

import android.app.Application
import android.content.Context
import com.bytedance.catower.SituationDispatcher
import com.bytedance.catower.dev.floatwindow.FloatWindowManager
import com.bytedance.catower.dev.storage.DevStorageHolder
import com.bytedance.catower.dev.storage.ICatowerDevStorage

object FloatWindowHelper {
    private lateinit var floatWindowManager: FloatWindowManager

    fun initDev(application: Application, show: Boolean, catowerDevStorage: ICatowerDevStorage) {
        // Calling initDev again replaces the manager held here.
        floatWindowManager = FloatWindowManager(SituationDispatcher::class.java, show)
        floatWindowManager.initialize(application)
        DevStorageHolder.setDevStorage(catowerDevStorage)
    }

    fun showFloatWindow(context: Context) {
        floatWindowManager.show(context)
    }

    fun isShowedFloatWindow(): Boolean {
        return floatWindowManager.isShown()
    }
}
