/*
 * Describes a setting row with a switch, a main and a secondary text on the left, and a listener
 * for check changes. The checked state and the secondary text's visibility are stored as functions
 * rather than values, so each invocation of the returned function can give a fresh answer instead
 * of a snapshot taken at construction. Like the sibling items, each getter asks the companion
 * __fixer_ly06__ first and returns the field only when the fixer is null or yields null.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item

import android.widget.CompoundButton
import com.veldavia.builddependencies.fixer.IFixer

/**
 * onCheckedOnCheckedChangeListener is the only parameter without a default, so it must always be
 * supplied. There is no equals or hashCode override here, so two instances are equal only when
 * they are the same object.
 */
class SwitchSettingItem(
    private var isChecked: Function0<Boolean> = {
        false
    },
    private val leftMainText: String? = null,
    private val leftSecondaryText: String? = null,
    private val leftSecondaryTextVisible: Function0<Boolean> = {
        true
    },
    private val onCheckedOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
    private val topRounded: Boolean = false,
    private val bottomRounded: Boolean = false
) : SettingItem {
    // Returns the function, not its result; call isChecked().invoke() to get the Boolean, which is
    // false with the default function.
    @Suppress("UNCHECKED_CAST")
    fun isChecked(): Function0<Boolean> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isChecked", "()Lkotlin/jvm/functions/Function0;", this, arrayOf())
            // The unchecked cast only verifies that the value is a Function0; a function that
            // returns a non-Boolean fails later, when its result is used as a Boolean.
            if (result != null) return result.value as Function0<Boolean>
        }
        return isChecked
    }

    fun getLeftMainText(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getLeftMainText", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String?
        }
        return leftMainText
    }

    fun getLeftSecondaryText(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getLeftSecondaryText", "()Ljava/lang/String;", this, arrayOf())
            if (result != null) return result.value as String?
        }
        return leftSecondaryText
    }

    @Suppress("UNCHECKED_CAST")
    fun getLeftSecondaryTextVisible(): Function0<Boolean> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getLeftSecondaryTextVisible", "()Lkotlin/jvm/functions/Function0;", this, arrayOf())
            if (result != null) return result.value as Function0<Boolean>
        }
        return leftSecondaryTextVisible
    }

    fun getOnCheckedOnCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getOnCheckedOnCheckedChangeListener",
                "()Landroid/widget/CompoundButton\$OnCheckedChangeListener;",
                this,
                arrayOf()
            )
            if (result != null) return result.value as CompoundButton.OnCheckedChangeListener
        }
        return onCheckedOnCheckedChangeListener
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

    companion object {
        // Patch hook: when set, it may supply the result of each method instead.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
