package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * An int setting. Switches are kept as ints: any value above 0 is on.
 */
open class IntItem : BaseItem<Int> {

    constructor(key: String, value: Int, isServer: Boolean, blame: Int) :
            super(key, value, isServer, blame)

    constructor(key: String, serverKey: String, value: Int, blame: Int) :
            super(key, serverKey, value, blame)

    override fun get(): Int = super.get()!!

    fun enable(): Boolean = get() > 0

    /**
     * Stores a switch: true as 1, false as 0.
     */
    fun set(enable: Boolean): Boolean = set(if (enable) 1 else 0)

    override fun onLoad(sharedPref: SharedPreferences): Int {
        return sharedPref.getInt(key, value)
    }

    override fun onSave(editor: SharedPreferences.Editor, value: Int) {
        editor.putInt(key, value)
    }

    override fun onUpdate(json: JSONObject): Int {
        // An absent or unconvertible server value yields the current value, which update treats as
        // unchanged.
        return json.optInt(serverKey, value)
    }
}
