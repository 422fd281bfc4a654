package com.bytedance.catower.dev.storage

import android.content.SharedPreferences

/**
 * Where the catower dev tools keep their values.
 */
interface ICatowerDevStorage {
    fun sharedPreferences(): SharedPreferences?
}
