package com.alvabex.storage.sp.fetcher

/**
 * Sees each settings fetch: may change the request before it is sent and the answer before the
 * listeners get it.
 */
interface ISettingsFetcherInterceptor {
    fun interceptRequest(request: SettingsRequest): SettingsRequest = request

    fun intercept(request: SettingsRequest, response: SettingsResponse): SettingsResponse = response
}
