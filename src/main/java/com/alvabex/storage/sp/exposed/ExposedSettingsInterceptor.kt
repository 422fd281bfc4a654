/*
 * Runs the base interception first, then hands any vid info in the resulting response to
 * ExposedVidCache, so the cached and exposed vids follow the newest server data.
 */
package com.alvabex.storage.sp.exposed

import com.alvabex.storage.sp.fetcher.SettingsInterceptor
import com.alvabex.storage.sp.fetcher.SettingsRequest
import com.alvabex.storage.sp.fetcher.SettingsResponse
import org.json.JSONException

class ExposedSettingsInterceptor : SettingsInterceptor() {
    @Throws(JSONException::class)
    override fun intercept(request: SettingsRequest, response: SettingsResponse): SettingsResponse {
        val res = super.intercept(request, response)
        val settings = res.vidInfo
        if (settings != null)  ExposedVidCache.updateVidInfo(settings)
        return res
    }
}
