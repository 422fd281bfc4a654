package com.bytedance.catower.utils

import android.content.SharedPreferences
import com.bytedance.catower.dev.storage.ICatowerDevStorage

/**
 * Dev storage on the preferences the app hands over (asked for each time, as it may have none).
 */
class DevStorageAdapter(private val getDevSharePrefCallback: () -> SharedPreferences?) : ICatowerDevStorage {
    override fun sharedPreferences(): SharedPreferences? = getDevSharePrefCallback()
}
