/*
 * Caches a boolean dialog-show strategy in shared preferences along with the time it was stored.
 * When that time is more than a day old, it refetches the strategy through a background
 * TeenModeConfigTask. A fresh cached value goes straight to the caller. A fetched value is posted
 * to the main thread and written back, which also resets the timestamp.
 */
package com.alvabex.landscape.antiaddiction.specific.teenmode

import android.content.SharedPreferences
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.utility.GlobalHandler

object AntiDialogStrategy {

    private fun setShowTeenDialogStrategy(show: Boolean) {
        val editor: SharedPreferences.Editor? = SharedPrefHelper.getInstance().sp.edit()
        // The value and its timestamp go through one editor, so they are applied together.
        editor?.let {
            it.putBoolean("anti_dialog_show_strategy", show)
            it.putLong("anti_dialog_show_strategy_timestamp", System.currentTimeMillis())
        }
        SharedPrefsEditorCompat.apply(editor)
    }

    fun tryRequestStrategy(callback: TeenModeConfigTask.TeenModeCallback?) {
        val lastRequestTime =
            SharedPrefHelper.getInstance().sp.getLong("anti_dialog_show_strategy_timestamp", 0L)
        // 24*60*60*1000 is 86,400,000 ms; a missing timestamp reads as 0, so the first call always
        // fetches.
        if (System.currentTimeMillis() - lastRequestTime > (24 * 60 * 60 * 1000)) {
            ThreadPlus.submitRunnable(TeenModeConfigTask(MainThreadCallback(callback)))
        } else {
            val result =
                SharedPrefHelper.getInstance().sp.getBoolean("anti_dialog_show_strategy", true)
            callback?.onResult(result)
        }
    }

    fun shouldShowAntiAddictionDialog(): Boolean {
        return SharedPrefHelper.getInstance().sp.getBoolean("anti_dialog_show_strategy", true)
    }

    private class MainThreadCallback(
        private val callback: TeenModeConfigTask.TeenModeCallback?
    ) : TeenModeConfigTask.TeenModeCallback {
        override fun onResult(show: Boolean) {
            GlobalHandler.getMainHandler().post {
                callback?.onResult(show)
            }
            // The preference write starts on the calling thread without waiting for the posted
            // main-thread callback.
            setShowTeenDialogStrategy(show)
        }
    }
}
