package com.alvabex.storage.sp.fetcher

import org.json.JSONException

/**
 * Base of the interceptors that look at the settings answer; by itself it passes it on unchanged.
 */
open class SettingsInterceptor : ISettingsFetcherInterceptor {
    @Throws(JSONException::class)
    override fun intercept(request: SettingsRequest, response: SettingsResponse): SettingsResponse {
        return response
    }
}
