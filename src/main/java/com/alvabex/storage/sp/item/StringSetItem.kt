/*
 * Keeps a nullable set of strings as one preference item. onLoad reads it from SharedPreferences,
 * onUpdate builds it from a JSON array found under serverKey, and onSave writes it back through an
 * editor.
 */
package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import org.json.JSONObject

class StringSetItem : BaseItem<Set<String?>?> {

    constructor(key: String, serverKey: String, defaultValue: Set<String?>?, mode: Int) : super(key, serverKey, defaultValue, mode)

    constructor(key: String, defaultValue: Set<String?>?, option: Boolean, mode: Int) : super(key, defaultValue, option, mode)

    override fun get(): Set<String?>? = super.get()

    override fun onLoad(sp: SharedPreferences): Set<String?>? {
        // If the key is not stored, the item's current value is returned.
        return sp.getStringSet(key, value)
    }

    override fun onUpdate(json: JSONObject): Set<String?>? {
        // If serverKey is absent, the current value is kept. If serverKey is present but is not an
        // array, the result is an empty set. Repeated strings in the array are collapsed by the
        // HashSet.
        return if (json.has(serverKey)) {
            val array = json.optJSONArray(serverKey)
            HashSet<String?>().apply {
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val item = array.optString(i)
                        add(item)
                    }
                }
            }
        } else {
            value
        }
    }

    override fun onSave(editor: SharedPreferences.Editor, value: Set<String?>?) {
        editor.putStringSet(key, value)
    }

}
