/*
 * Wraps SharedPreferences access for ad code: getSp opens a named preference file through Pluto in
 * private mode, getEditor edits it, and the setLong and getLong pairs store and read long values,
 * with the key-only overloads passing a null file name. Reads go through getMigrateKey to pick the
 * stored key, while writes use the key directly.
 */
package com.alvabex.ad.log

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ralvovio.Pluto

object AdSpHelper {
    // Set by the hotfix framework by name
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    fun getEditor(spName: String?): SharedPreferences.Editor {
        var fixValue = __fixer_ly06__?.fix("getEditor", "(Ljava/lang/String;)Landroid/content/SharedPreferences\$Editor;", this, arrayOf<Any?>(spName))
        return (if (fixValue == null) getSp(spName).edit() else fixValue.value as SharedPreferences.Editor)
    }

    fun getSp(spName: String?): SharedPreferences {
        var fixValue = __fixer_ly06__?.fix("getSp", "(Ljava/lang/String;)Landroid/content/SharedPreferences;", this, arrayOf<Any?>(spName))
        // A null or empty name is replaced by the same empty string before opening, so both reach
        // the same file.
        return (if (fixValue == null) Pluto.openPreferences(GlobalContext.getApplication(), if (TextUtils.isEmpty(spName)) "" else spName, Context.MODE_PRIVATE) else fixValue.value as SharedPreferences)
    }

    fun setLong(key: String, value: Long) {
        var fixValue = __fixer_ly06__?.fix("setLong", "(Ljava/lang/String;J)V", this, arrayOf<Any?>(key, value))
        if (fixValue == null) {
            setLong(null, key, value)
        }
    }

    fun setLong(spName: String?, key: String, value: Long) {
        var fixValue = __fixer_ly06__?.fix("setLong", "(Ljava/lang/String;Ljava/lang/String;J)V", this, arrayOf<Any?>(spName, key, value))
        if (fixValue == null) {
            val editor = getEditor(spName)
            editor.putLong(key, value)
            // apply commits to memory at once and writes to disk asynchronously, so a getLong
            // right after setLong sees the new value even if the disk write has not finished.
            editor.apply()
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        var fixValue = __fixer_ly06__?.fix("getLong", "(Ljava/lang/String;J)J", this, arrayOf<Any?>(key, defaultValue))
        // Reads from the file opened for a null name, the same one that setLong without a name
        // writes to.
        return (if (fixValue == null) getLong(null, key, defaultValue) else fixValue.value as Long)
    }

    fun getLong(spName: String?, key: String, defaultValue: Long): Long {
        var fixValue = __fixer_ly06__?.fix("getLong", "(Ljava/lang/String;Ljava/lang/String;J)J", this, arrayOf<Any?>(spName, key, defaultValue))
        return (if (fixValue == null) getSp(spName).getLong(getMigrateKey(spName, key), defaultValue) else fixValue.value as Long)
    }

    fun getMigrateKey(spName: String?, key: String): String {
        var fixValue = __fixer_ly06__?.fix("getMigrateKey", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, arrayOf<Any?>(spName, key))
        // With no fixer result the key is returned exactly as given, whatever its contents.
        if (fixValue == null) {
            if (!TextUtils.isEmpty(key)) {
                key.contains("@")
            }
            return key
        }
        return fixValue.value as String
    }
}
