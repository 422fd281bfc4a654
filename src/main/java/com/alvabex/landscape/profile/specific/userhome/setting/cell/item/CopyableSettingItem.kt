/*
 * Holds a setting row that pairs a title with a text to copy, plus two flags for rounding its top
 * and bottom corners, all fixed at construction. Every getter and the equals, hashCode and
 * toString overrides first ask the shared companion __fixer_ly06__. Only when that is null or
 * returns null does the method run the plain field logic. Equality and hashing cover all four
 * constructor values, so two items built from the same arguments are equal and hash alike as map
 * keys.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item

import com.veldavia.builddependencies.fixer.IFixer

class CopyableSettingItem(
    private val copyText: String,
    private val titleText: String,
    private val topRounded: Boolean = false,
    private val bottomRounded: Boolean = false
) : SettingItem {
    fun getCopyText(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCopyText", "()Ljava/lang/String;", this, arrayOf())
            // A non-null result wins even if its value is not a String, and the cast then throws
            // ClassCastException, so a fixer must return the declared type.
            if (result != null) return result.value as String
        }
        return copyText
    }

    fun getTitleText(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getTitleText", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return titleText
    }

    fun getTopRounded(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getTopRounded", "()Z", this, arrayOf())
            if (result != null) return result.value as Boolean
        }
        return topRounded
    }

    fun getBottomRounded(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getBottomRounded", "()Z", this, arrayOf())
            if (result != null) return result.value as Boolean
        }
        return bottomRounded
    }

    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) return result.value as Boolean
        }
        // The identity check short-circuits before the four field comparisons, and any object that
        // is not a CopyableSettingItem, including null, is never equal.
        if (this === other) return true
        if (other !is CopyableSettingItem) return false

        if (copyText != other.copyText) return false
        if (titleText != other.titleText) return false
        if (topRounded != other.topRounded) return false
        if (bottomRounded != other.bottomRounded) return false

        return true
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("hashCode", "()I", this, arrayOf())
            if (result != null) return result.value as Int
        }
        // Standard 31-multiplier fold: with copyText hash a, titleText hash b and the flags mapped
        // to 1 or 0, the result is 29791a + 961b + 31t + f, wrapping on Int overflow; for example
        // a=1, b=2, t=true, f=false gives 29791 + 1922 + 31 = 31744.
        var result = copyText.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + (if (topRounded) 1 else 0)
        result = 31 * result + (if (bottomRounded) 1 else 0)
        return result
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return "CopyableSettingItem(copyText=$copyText, titleText=$titleText, topRounded=$topRounded, bottomRounded=$bottomRounded)"
    }

    companion object {
        // Patch hook: when set, it may supply the result of each method instead.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
