package com.alvabex.storage.sp.fetcher

/**
 * Hands out the shared fetcher that reads what the settings fetches left behind.
 */
object SettingsFetcherFactory {
    private val instance by lazy { SettingsFetcher() }

    @JvmStatic
    fun getFetcher(): SettingsFetcher = instance
}
