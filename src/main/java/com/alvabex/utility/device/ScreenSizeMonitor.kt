/*
 * Keeps the current window width and height in a process-wide singleton and answers whether their
 * ratio is at least 16:9. On fold-screen phones a registered configuration callback refreshes both
 * values and posts a DeviceConstants event through BusProvider. Until
 * registerConfigurationChangeCallBack has run, the values change only through the two setters.
 */
package com.alvabex.utility.device

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.ss.android.messagebus.BusProvider

object ScreenSizeMonitor {
    private var callbackRegistered = false
    private val configurationCallback = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            if (DeviceUtils.isFoldScreenPhone()) {
                screenWidth = DeviceUtils.getWindowWidth()
                screenHeight = DeviceUtils.getWindowHeight()
                BusProvider.post(DeviceConstants())
            }
        }

        override fun onLowMemory() {
            // nothing
        }
    }
    private var screenWidth = DeviceUtils.getWindowWidth()

    private var screenHeight = DeviceUtils.getWindowHeight()
    fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    fun registerConfigurationChangeCallBack(context: Context) {
        // The flag limits registration to one callback per process, on the first context passed
        // in; on other devices nothing is registered and the flag stays false.
        if (!callbackRegistered && DeviceUtils.isFoldScreenPhone()) {
            context.registerComponentCallbacks(configurationCallback)
            callbackRegistered = true
        }
    }
    fun getCallBackRegistered():Boolean{
        return callbackRegistered
    }


    fun setScreenHeight(height: Int) {
        screenHeight = height
    }

    fun isFold(): Boolean {
        val tempHeight = screenHeight.toFloat()

        val tempWidth = screenWidth.toFloat() / 1f

        val ratio = tempHeight / tempWidth

        // For example, a height of 2400 and a width of 1080 give about 2.22, which is at or above
        // 1.78, so the result is true. Float division by a zero width gives no exception: with a
        // positive height it gives Infinity (true), and with a zero height it gives NaN (false).
        return (ratio) >= (16f / 9f)
    }
}
