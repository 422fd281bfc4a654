/*
 * Builds crash-report user data from current settings: the settings JSON and its timestamps, each
 * rendered by AppDataHelper.format into lines. Npth calls getUserData, which delegates here; the
 * crash type only reaches the fixer.
 */
package com.alvabex.base.appdata

import com.bytedance.crash.AttachUserData
import com.bytedance.crash.CrashType
import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.util.trimSdkSettingsKey
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

object CrashUserDataProvider : AttachUserData {
    @Volatile
    private var fixer: IFixer? = null

    fun buildUserData(type: CrashType): HashMap<String, String> {
        val fix = fixer
        if (fix != null) {
            val result: FixerResult? = fix.fix("getUserData",
                "(Lcom/bytedance/crash/CrashType;)Ljava/util/HashMap;",
                this, arrayOf<Any?>(type))
            if (result != null) {
                @Suppress("UNCHECKED_CAST")
                return result.value as HashMap<String, String>
            }
        }
        val map = HashMap<String, String> ()
        val fetcher = SettingsRegistry.getFetcher()
        val timesMap: Map<String, Long> = SettingsRegistry.getExposedKeyAndTimes()
        try {
            map["diff_settings"] = AppDataHelper.format(
                fetcher.settingsJson()
            )
            // Each timestamp line gets a comma plus the exposure time of its
            // trimSdkSettingsKey-trimmed key, if any: key k with timestamp 5 and exposure 7 gives
            // k:5,7, and without an exposure k:5,.
            map["diff_settings_timestamp"] =
                AppDataHelper.format(fetcher.timestampJson()) { sb, key, value ->
                    sb.append(",")
                    val trimmedKey = trimSdkSettingsKey(key)
                    timesMap[trimmedKey]?.let {
                        sb.append(it.toString())
                    }
                }
        } catch (_: Exception) {
        }
        return map
    }

    override fun getUserData(type: CrashType): Map<String, String> {
        return buildUserData(type)
    }
}
