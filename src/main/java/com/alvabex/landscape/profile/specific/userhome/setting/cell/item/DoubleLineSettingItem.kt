/*
 * Holds a setting row with a title line and a remark line, optional corner rounding and an
 * optional click listener. Each method checks the companion __fixer_ly06__ first and uses a
 * non-null fix result as its return value, otherwise it reads the constructor field. equals and
 * hashCode include all five values, the listener among them, so two rows with equal texts but
 * listeners that are not equal count as different.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item

import com.alvabex.landscape.profile.specific.userhome.setting.cell.CellClickListener
import com.veldavia.builddependencies.fixer.IFixer

class DoubleLineSettingItem(
    private val title: String,
    private val remark: String,
    private val topRounded: Boolean = false,
    private val bottomRounded: Boolean = false,
    private val onClickListener: CellClickListener? = null
) : SettingItem {
    fun getTitle(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getTitle", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return title
    }

    fun getRemark(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getRemark", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return remark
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

    /**
     * The result is null when no listener was passed, which is the constructor default, so callers
     * need a null check before invoking it.
     */
    fun getOnClickListener(): CellClickListener? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getOnClickListener",
                "()Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/SettingOnClickListener;",
                this,
                arrayOf()
            )
            // The cast is to a nullable type, so a fix result whose value is null is returned as
            // no listener rather than falling through to the field.
            if (result != null) return result.value as CellClickListener?
        }
        return onClickListener
    }

    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) return result.value as Boolean
        }
        if (this === other) return true
        if (other !is DoubleLineSettingItem) return false

        if (title != other.title) return false
        if (remark != other.remark) return false
        if (topRounded != other.topRounded) return false
        if (bottomRounded != other.bottomRounded) return false
        // Compares through the listener's own equals, and two null listeners compare equal.
        if (onClickListener != other.onClickListener) return false

        return true
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("hashCode", "()I", this, arrayOf())
            if (result != null) return result.value as Int
        }
        // Same 31-multiplier fold as the other items: for title hash a and remark hash b, the
        // first two steps give 31a + b before the flags and listener are folded in.
        var result = title.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + (if (topRounded) 1 else 0)
        result = 31 * result + (if (bottomRounded) 1 else 0)
        // A null listener adds 0, so a row without a listener hashes to 31 times the value reached
        // after the bottomRounded step.
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String
        }
        return "DoubleLineSettingItem(title=$title, remark=$remark, topRounded=$topRounded, bottomRounded=$bottomRounded, onClickListener=$onClickListener)"
    }

    companion object {
        // Patch hook: when set, it may supply the result of each method instead.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
