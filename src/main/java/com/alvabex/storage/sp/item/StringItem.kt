package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * A string setting. A JSON object or array sent by the server is kept as its JSON text.
 */
open class StringItem : BaseItem<String> {

    constructor(key: String, value: String, isServer: Boolean, blame: Int) :
            super(key, value, isServer, blame)

    constructor(key: String, serverKey: String, value: String, blame: Int) :
            super(key, serverKey, value, blame)

    override fun get(): String = super.get() ?: ""

    override fun onLoad(sharedPref: SharedPreferences): String {
        return sharedPref.getString(key, value) ?: value
    }

    override fun onSave(editor: SharedPreferences.Editor, value: String) {
        editor.putString(key, value)
    }

    override fun onUpdate(json: JSONObject): String {
        if (!json.has(serverKey) || json.isNull(serverKey)) {
            return value
        }
        return json.opt(serverKey).toString()
    }
}
