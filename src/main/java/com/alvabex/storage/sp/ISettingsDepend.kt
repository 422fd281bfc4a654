package com.alvabex.storage.sp

import com.alvabex.storage.sp.util.ISettingsLogger

/**
 * What the host app gives the settings library: a logger and a way to run a GET request.
 */
interface ISettingsDepend {
    fun logger(): ISettingsLogger?

    /**
     * Runs a GET request on the url and returns the response body.
     */
    @Throws(Exception::class)
    fun executeGet(url: String): String
}
