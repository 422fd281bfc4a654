package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * A boolean setting. The server may send it as true/false or as a number, where any value above 0
 * is true.
 */
class BooleanItem : BaseItem<Boolean> {

    constructor(key: String, value: Boolean, isServer: Boolean, blame: Int) :
            super(key, value, isServer, blame)

    constructor(key: String, serverKey: String, value: Boolean, blame: Int) :
            super(key, serverKey, value, blame)

    override fun get(): Boolean = super.get()!!

    fun enable(): Boolean = get()

    override fun onLoad(sharedPref: SharedPreferences): Boolean {
        return sharedPref.getBoolean(key, value)
    }

    override fun onSave(editor: SharedPreferences.Editor, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun onUpdate(json: JSONObject): Boolean {
        return when (val serverValue = json.opt(serverKey)) {
            is Boolean -> serverValue
            is Number -> serverValue.toInt() > 0
            is String -> serverValue.toBooleanStrictOrNull() ?: ((serverValue.toIntOrNull() ?: 0) > 0)
            else -> value
        }
    }
}
