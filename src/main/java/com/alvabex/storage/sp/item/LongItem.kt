/*
 * Stores a Long setting under its key in SharedPreferences and reads server updates from the
 * serverKey field of the JSON, keeping the current value when that field is missing.
 */
package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import org.json.JSONObject

class LongItem : BaseItem<Long> {

    constructor(key: String, value: Long, isServer: Boolean, blame: Int) :
            super(key, value, isServer, blame)

    constructor(key: String, serverKey: String, value: Long, blame: Int) :
            super(key, serverKey, value, blame)

    /**
     * Unwraps the nullable base result. The stored field is a non-null Long, and set rejects null.
     */
    override fun get(): Long = super.get()!!

    public override fun onLoad(sharedPref: SharedPreferences): Long {
        return sharedPref.getLong(key, value)
    }

    override fun onSave(editor: SharedPreferences.Editor, value: Long) {
        editor.putLong(key, value)
    }

    override fun onUpdate(json: JSONObject): Long {
        return json.optLong(serverKey, value)
    }
}
