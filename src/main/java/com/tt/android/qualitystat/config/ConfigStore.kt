package com.tt.android.qualitystat.config

import android.content.Context
import android.content.SharedPreferences
import com.tt.android.qualitystat.base.AppContextHolder
import org.json.JSONObject

/**
 * Keeps the user flag and the last settings in the app's preferences, so the next start can tell
 * what changed.
 */
object ConfigStore {
    private const val PREFS = "quality_stat_config"
    private const val KEY_USER_FLAG = "user_flag"
    private const val KEY_STAT_CONFIG = "stat_config"

    fun getStorage(): SharedPreferences? =
        AppContextHolder.get()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun loadUserFlag(): QualityFlag {
        val text = getStorage()?.getString(KEY_USER_FLAG, null) ?: return QualityFlag.create()
        return try {
            QualityFlag.fromJson(JSONObject(text))
        } catch (e: Exception) {
            QualityFlag.create()
        }
    }

    /** Stores the new flag when it differs from the old one. */
    fun updateUserFlag(old: QualityFlag, new: QualityFlag) {
        if (old != new) {
            getStorage()?.edit()?.putString(KEY_USER_FLAG, new.toJson().toString())?.apply()
        }
    }

    fun loadStatConfig(): StatConfig {
        val text = getStorage()?.getString(KEY_STAT_CONFIG, null) ?: return StatConfig.createDefault()
        return try {
            StatConfig.fromJson(JSONObject(text))
        } catch (e: Exception) {
            StatConfig.createDefault()
        }
    }

    fun saveStatConfig(config: StatConfig) {
        getStorage()?.edit()?.putString(KEY_STAT_CONFIG, config.toJson().toString())?.apply()
    }

    fun clear() {
        getStorage()?.edit()?.clear()?.apply()
    }
}
