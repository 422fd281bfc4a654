/*
 * Keeps a first-search flag and a launch timestamp for the search feature, acting as a
 * SearchStatusManager. start registers a background listener that clears the flag when the app
 * goes to the background. The same listener sets the flag again, with a fresh timestamp, when the
 * app returns. load resets the flag to true and prepare stamps the launch time.
 * getFirstSearchEventId yields an id only while the flag is set.
 */
package com.alvabex.landscape.search.specific.utils

import com.alvabex.framework.ui.ActivityStack
import com.alvabex.landscape.search.protocol.SearchStatusManager
import com.ss.android.common.applog.AppLog

/**
 * 记录首次搜索状态
 */
object AppLaunchState : SearchStatusManager {

    /**
     * Zero until prepare or a return to the foreground sets it.
     */
    private var launchTimeMillis = 0L

    private var firstSearchEnabled = true

    private val backgroundListener = object : ActivityStack.OnAppBackGroundListener {
        override fun onAppBackground() {
            //设置为不是第一次搜索
            setSAppLaunchFirstSearchStatus(false)
        }

        override fun onAppForeground() {
            //设置为是第一次搜索
            setSAppLaunchFirstSearchStatus(true)
            setSAppLaunchTime(System.currentTimeMillis())
        }
    }

    fun getFirstSearchEventId(content: String): String {
        // The id is a hash of the current time, user id and content, masked to be non-negative;
        // for example, a hash of -5 becomes 2147483643. An empty string is returned while the flag
        // is false.
        val searchId =
            ((System.currentTimeMillis().toString() + AppLog.getUserId() + content)
                .hashCode() and 0x7fffffff).toString()
        return if (getSAppLaunchFirstSearchStatus()) {
            searchId
        } else ""
    }

    override fun prepare() {
        launchTimeMillis = System.currentTimeMillis()
    }

    fun setSAppLaunchTime(time: Long) {
        launchTimeMillis = time
    }

    fun setSAppLaunchFirstSearchStatus(isEnabled: Boolean) {
        firstSearchEnabled = isEnabled
    }

    override fun load() {
        firstSearchEnabled = true
    }

    override fun start() {
        ActivityStack.addAppBackGroundListener(backgroundListener)
    }

    fun getSAppLaunchFirstSearchStatus(): Boolean {
        return firstSearchEnabled
    }

    fun getSAppLaunchTime(): Long {
        return launchTimeMillis
    }

}
