/*
 * Carries the editable inputs of a password-retrieval step: a dialog animation style, a phone
 * number and an area code. Every getter and setter, like toString, hashCode and equals, asks the
 * class-wide hook first. A getter returns any non-null hook answer. A setter that gets a non-null
 * answer skips the assignment, so the field keeps its old value. Value equality and the hash cover
 * all three properties.
 */
package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle
import com.veldavia.builddependencies.fixer.IFixer

class RetrievePasswordState(
    @LoginDialogAnimStyle
    style: Int = 1,
    phoneNum: String? = null,
    areaCode: String? = null
) : LoginState {
    /**
     * Defaults to 1. The annotation marks the intended values, but no check on the value is made
     * here.
     */
    var style: Int = style
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getStyle", "()I", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as Int
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            // A non-null hook answer means the call was handled, so the new value is dropped, not
            // stored.
            if (fixer != null && fixer.fix("setStyle", "(I)V", this, arrayOf(value)) != null) {
                return
            }
            field = value
        }

    var phoneNum: String? = phoneNum
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getPhoneNum", "()Ljava/lang/String;", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as String?
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setPhoneNum", "(Ljava/lang/String;)V", this, arrayOf(value)) != null) {
                return
            }
            field = value
        }

    var areaCode: String? = areaCode
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getAreaCode", "()Ljava/lang/String;", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as String?
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setAreaCode", "(Ljava/lang/String;)V", this, arrayOf(value)) != null) {
                return
            }
            field = value
        }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOfNulls(0))
            if (fix != null) {
                return fix.value as String
            }
        }
        return "RetrievePasswordState(style=$style, phoneNum=$phoneNum, areaCode=$areaCode)"
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("hashCode", "()I", this, arrayOfNulls(0))
            if (fix != null) {
                return fix.value as Int
            }
        }
        // The default instance gives (1*31 + 0)*31 + 0 = 961. All properties are mutable, so
        // changing one after the object is used as a hash-map key or set member changes its hash
        // and breaks lookup.
        return (this.style * 31 + phoneNum.hashCode()) * 31 + areaCode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        if (this === other) {
            return true
        }
        if (other !is RetrievePasswordState) {
            return false
        }
        // Strings compare by content, and null equals only null.
        return this.style == other.style && this.phoneNum == other.phoneNum && this.areaCode == other.areaCode
    }

    companion object {
        // Patch hook; a non-null result replaces the method's own result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
