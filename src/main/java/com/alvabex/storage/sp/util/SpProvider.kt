package com.alvabex.storage.sp.util

import android.content.Context
import android.content.SharedPreferences
import com.alvabex.storage.sp.SettingsRegistry
import kotlin.jvm.functions.Function2

/**
 * Opens the settings library's own preference files through the context given to
 * SettingsRegistry.init; null until then.
 */
object SpProvider {
    @JvmStatic
    fun getSp(name: String): SharedPreferences? {
        return SettingsRegistry.getContext()?.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}

/**
 * Lets the block write through one editor and applies it afterwards.
 */
internal fun editSp(sp: SharedPreferences, block: Function2<SharedPreferences, SharedPreferences.Editor, Unit>) {
    val editor = sp.edit()
    block.invoke(sp, editor)
    editor.apply()
}

/**
 * Same as editSp for the preference file of that name; nothing happens before
 * SettingsRegistry.init.
 */
internal fun editSpByName(name: String, block: Function2<SharedPreferences, SharedPreferences.Editor, Unit>) {
    SpProvider.getSp(name)?.let { editSp(it, block) }
}
