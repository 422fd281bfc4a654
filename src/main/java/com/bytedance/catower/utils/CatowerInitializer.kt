/*
 * Sets up the Catower developer tooling and seeds the situation dispatcher. init records a start
 * time, installs the default logger and hands the application and a SharedPreferences supplier to
 * FloatWindowHelper. initDefaultValue is a separate step that pushes a device factor and a network
 * RTT into SituationDispatcher.
 */
package com.bytedance.catower.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bytedance.catower.DeviceFactor
import com.bytedance.catower.NetworkRTT
import com.bytedance.catower.SituationDispatcher

object CatowerInitializer {
    /**
     * Overwritten with the current wall-clock time on every init call.
     */
    private var startTimeMillis: Long = 0

    /**
     * This form keeps the float window hidden by passing entryValid = false.
     */
    fun init(application: Application, getDevSharePrefCallback: () -> SharedPreferences?) {
        init(application, entryValid = false, getDevSharePrefCallback = getDevSharePrefCallback)
    }

    fun init(
        application: Application, entryValid: Boolean,
        getDevSharePrefCallback: () -> SharedPreferences?
    ) {
        startTimeMillis = System.currentTimeMillis()
        Logger2.setLogger(DefaultLogger())
        // entryValid becomes the show flag of the float window manager, and the preferences
        // callback is wrapped in a DevStorageAdapter rather than invoked here.
        FloatWindowHelper.initDev(
            application = application, show = entryValid,
            catowerDevStorage = DevStorageAdapter(
                getDevSharePrefCallback
            )
        )
    }

    fun initDefaultValue(
        context: Context,
        deviceFactor: DeviceFactor?,
        networkRtt: NetworkRTT?
    ) {
        // Null arguments fall back to DeviceFactor.getDefaultDeviceFactor(context) and NetworkRTT.getDefault(), so
        // the dispatcher always receives both values.
        SituationDispatcher.change(deviceFactor ?: DeviceFactor.getDefaultDeviceFactor(context))
        SituationDispatcher.change(networkRtt ?: NetworkRTT.getDefault())
    }
}
