/*
 * Wraps a single title string as a setting row, with equality, hashing and text form all derived
 * from that title alone. Each method tries the companion __fixer_ly06__ first and falls back to
 * the field when no fix result is returned.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item

import com.veldavia.builddependencies.fixer.IFixer

class TitleSettingItem(
    private val title: String
) : SettingItem {
    fun getTitle(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getTitle", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return title
    }

    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) return result.value as Boolean
        }
        if (this === other) return true
        // Equality reduces to title equality, so two separately built items with the same title
        // are equal.
        if (other !is TitleSettingItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("hashCode", "()I", this, arrayOf())
            if (result != null) return result.value as Int
        }
        // The hash is exactly title.hashCode(), with no 31-multiplier fold, which keeps it
        // consistent with equals because title is the only compared field.
        return title.hashCode()
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return "TitleSettingItem(title=$title)"
    }

    companion object {
        // Patch hook: when set, it may supply the result of each method instead.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
