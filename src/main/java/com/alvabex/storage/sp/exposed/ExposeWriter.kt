package com.alvabex.storage.sp.exposed

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2

/**
 * Records the vid of an exposed settings root key, as text (getOldVid reads it back).
 */
internal class ExposeWriter(private val rootKey: String, private val vid: Long) :
    Function2<SharedPreferences, SharedPreferences.Editor, Unit> {
    override fun invoke(sp: SharedPreferences, editor: SharedPreferences.Editor) {
        editor.putString(rootKey, vid.toString())
    }
}
