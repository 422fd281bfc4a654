package com.alvabex.abclient.specific.base

import android.content.Context
import android.content.SharedPreferences
import com.alvabex.utility.GlobalContext

/**
 * Keeps the groups the client decided on by itself (such as the user type), so they stay the same
 * across launches.
 */
object LocalExperimentCache {
    val storage: Storage by lazy {
        Storage(GlobalContext.getApplication().getSharedPreferences("ab_client_local_experiment", Context.MODE_PRIVATE))
    }

    class Storage(private val sp: SharedPreferences) {
        /**
         * 0 when nothing was stored yet.
         */
        fun getInt(key: String): Int = sp.getInt(key, 0)

        fun putInt(key: String, value: Int) {
            sp.edit().putInt(key, value).apply()
        }
    }
}
