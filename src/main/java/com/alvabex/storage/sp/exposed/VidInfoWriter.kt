package com.alvabex.storage.sp.exposed

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * Caches the newest vid info, so exposures before the next fetch can still be mapped to vids.
 */
internal class VidInfoWriter(private val vidInfo: JSONObject) :
    Function2<SharedPreferences, SharedPreferences.Editor, Unit> {
    override fun invoke(sp: SharedPreferences, editor: SharedPreferences.Editor) {
        editor.putString("vid_info", vidInfo.toString())
    }
}
