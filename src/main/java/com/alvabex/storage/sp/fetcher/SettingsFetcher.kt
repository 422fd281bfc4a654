package com.alvabex.storage.sp.fetcher

import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.exposed.ExposedSettingsInterceptor
import com.alvabex.storage.sp.util.SpProvider
import com.alvabex.storage.sp.util.safeToJson
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fetches the settings from the settings server through the host's ISettingsDepend.executeGet.
 * Every interceptor may add to the request and look at the answer; the exposure and diff
 * bookkeeping are always in the chain.
 */
class SettingsFetcher {
    class Config(val url: String = SETTINGS_URL)

    class Result(val data: JSONObject?, val exception: Throwable?)

    private val interceptors = CopyOnWriteArrayList<ISettingsFetcherInterceptor>(
        listOf(ExposedSettingsInterceptor(), SettingsDiffInterceptor())
    )

    operator fun plusAssign(interceptor: ISettingsFetcherInterceptor) {
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor)
        }
    }

    operator fun invoke(config: Config): Result {
        val depend = SettingsRegistry.getDepend()
            ?: return Result(null, IllegalStateException("SettingsRegistry.init has not run"))
        return try {
            var request = SettingsRequest(config.url)
            for (interceptor in interceptors) {
                request = interceptor.interceptRequest(request)
            }
            val json = JSONObject(depend.executeGet(request.url))
            if (json.optString("message") != "success") {
                throw IllegalStateException("settings answer not successful: ${json.optString("message")}")
            }
            val data = json.optJSONObject("data") ?: throw IllegalStateException("settings answer has no data")
            var response = SettingsResponse(data)
            for (interceptor in interceptors) {
                response = interceptor.intercept(request, response)
            }
            Result(response.data, null)
        } catch (e: Exception) {
            Result(null, e)
        }
    }

    /**
     * The settings that changed in the last answers of the main caller, by flat key.
     */
    fun settingsJson(): JSONObject = safeToJson(diffSp()?.getString("settings_diff_main", ""))

    /**
     * When each key of settingsJson changed, in milliseconds.
     */
    fun timestampJson(): JSONObject = safeToJson(diffSp()?.getString("settings_diff_time_main", ""))

    private fun diffSp() = SpProvider.getSp("settings_internal_diff_sp")

    companion object {
        const val SETTINGS_URL = "https://settings.example/service/settings/v2/"
    }
}
