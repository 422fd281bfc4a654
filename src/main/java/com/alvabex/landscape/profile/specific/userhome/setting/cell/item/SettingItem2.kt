/*
 * Models a general setting row with optional left, center and right texts, an optional click
 * listener and flags for hiding the arrow and rounding the corners. Unlike the other fields,
 * rightText can be changed after construction through setRightText. Because it takes part in
 * equals and hashCode, an instance's hash changes whenever that text changes. Every method
 * consults the companion __fixer_ly06__ first and runs the field logic only when the fixer is
 * absent or returns null.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item

import com.alvabex.landscape.profile.specific.userhome.setting.cell.CellClickListener
import com.veldavia.builddependencies.fixer.IFixer

/**
 * All seven parameters have defaults, so SettingItem2() is a valid row with every text and the
 * listener null and hideArrow, topRounded and bottomRounded all false.
 */
class SettingItem2(
    private val leftText: String? = null,
    private val centerText: String? = null,
    private var rightText: String? = null,
    private val onClickListener: CellClickListener? = null,
    private val hideArrow: Boolean = false,
    private val topRounded: Boolean = false,
    private val bottomRounded: Boolean = false
) : SettingItem {
    fun getLeftText(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getLeftText", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String?
        }
        return leftText
    }

    fun setRightText(rightText: String?) {
        val fixer = __fixer_ly06__
        // A non-null fix result, whatever its value, replaces the assignment entirely, so in that
        // case the stored rightText stays unchanged.
        if (fixer != null && fixer.fix("setRightText", "(Ljava/lang/String;)V", this, arrayOf<Any?>(rightText)) != null) {
            return
        }
        // Changing rightText while the item sits in a HashSet or serves as a HashMap key leaves it
        // filed under its old hash, so lookups then miss it; change it before inserting, or remove
        // the item and add it again.
        this.rightText = rightText
    }

    fun getCenterText(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCenterText", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String?
        }
        return centerText
    }

    fun getRightText(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getRightText", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String?
        }
        return rightText
    }

    fun getOnClickListener(): CellClickListener? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getOnClickListener",
                "()Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/SettingOnClickListener;",
                this,
                arrayOf()
            )
            if (result != null) return result.value as CellClickListener?
        }
        return onClickListener
    }

    fun getHideArrow(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getHideArrow", "()Z", this, arrayOf())
            if (result != null) return result.value as Boolean
        }
        return hideArrow
    }

    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) return result.value as Boolean
        }
        if (this === other) return true
        // The type check accepts SettingItem2 only, so items of other SettingItem classes with
        // matching texts are never equal to this one.
        if (other !is SettingItem2) return false

        if (leftText != other.leftText) return false
        if (centerText != other.centerText) return false
        // rightText is compared at its current value, so two rows built identically stop being
        // equal once one of them gets a new right text.
        if (rightText != other.rightText) return false
        if (onClickListener != other.onClickListener) return false
        if (hideArrow != other.hideArrow) return false
        if (topRounded != other.topRounded) return false
        if (bottomRounded != other.bottomRounded) return false

        return true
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

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("hashCode", "()I", this, arrayOf())
            if (result != null) return result.value as Int
        }
        // Each null text or listener contributes 0; for example an item with only hideArrow true
        // stays 0 through the listener step, becomes 1 at hideArrow, then 31 and finally 31 × 31 =
        // 961.
        var result = leftText?.hashCode() ?: 0
        result = 31 * result + (centerText?.hashCode() ?: 0)
        result = 31 * result + (rightText?.hashCode() ?: 0)
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        result = 31 * result + (if (hideArrow) 1 else 0)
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
        return "SettingItem(leftText=$leftText, centerText=$centerText, rightText=$rightText, onClickListener=$onClickListener, hideArrow=$hideArrow, topRounded=$topRounded, bottomRounded=$bottomRounded)"
    }

    companion object {
        // Patch hook: when set, it may supply the result of each method instead.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
