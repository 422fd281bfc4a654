package com.alvabex.storage.sp.fetcher

/**
 * The settings request as it will be sent: its full url with query parameters.
 */
class SettingsRequest(val url: String)
