package com.alvabex.storage.sp.fetcher

import android.net.Uri

/**
 * Base of the interceptors that add query parameters to the settings request.
 */
abstract class SettingsFetcherParamsBase : ISettingsFetcherInterceptor {
    abstract fun appendParams(builder: Uri.Builder)

    override fun interceptRequest(request: SettingsRequest): SettingsRequest {
        val builder = Uri.parse(request.url).buildUpon()
        appendParams(builder)
        return SettingsRequest(builder.build().toString())
    }
}
