/*
 * Editor callback that removes each exposed-vid entry whose key is absent from the new vid info,
 * or whose stored vid differs from the new one. Entries with an unchanged vid are kept.
 */
package com.alvabex.storage.sp.exposed

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import org.json.JSONObject

internal class VidInfoPruner(private val vidInfo: JSONObject) :
    Function2<SharedPreferences, SharedPreferences.Editor, Unit> {
    override fun invoke(sp: SharedPreferences, editor: SharedPreferences.Editor) {
        val vidInfoMaps = sp.all
        val iterator = vidInfoMaps?.keys?.iterator() ?: return
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (vidInfo.has(key)) {
                val vid = vidInfo.optLong(key)
                val oldVid = ExposedVidCache.getOldVid(key)
                if (vid == oldVid) continue
            }
            editor.remove(key)
        }
    }
}
