/*
 * Describes a login screen state for a login method, with an animation style, an optional title
 * and optional account-share data. All four properties are mutable. Each read and write goes
 * through the class-wide hook before it touches the backing field. toString, hashCode and equals
 * do the same, then fall back to value semantics over the four properties. The hook is one static
 * slot shared by every TTLoginState, so setting it affects all instances at once.
 */
package com.alvabex.login.state

import com.bytedance.sdk.account.user.AccountShareInfo
import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod
import com.veldavia.builddependencies.fixer.IFixer

class TTLoginState(
    @LoginMethod
    loginMethod: Int = 2,
    @LoginDialogAnimStyle
    style: Int = 4,
    title: String? = null,
    shareInfo: AccountShareInfo? = null
) : LoginState {
    /**
     * Defaults to 2, with style defaulting to 4. These are the same defaults as TrustLoginState.
     */
    var loginMethod: Int = loginMethod
        get() {
            // Marked @Volatile, so a hook set on one thread is seen here. Copying it to a local
            // keeps the check and the call on one object.
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getLoginMethod", "()I", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as Int
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            // When the hook handles the write, the assignment is skipped and the getter keeps
            // returning the previous value.
            if (fixer != null && fixer.fix("setLoginMethod", "(I)V", this, arrayOf(value)) != null) {
                return
            }
            field = value
        }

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
            if (fixer != null && fixer.fix("setStyle", "(I)V", this, arrayOf(value)) != null) {
                return
            }
            field = value
        }

    var title: String? = title
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getTitle", "()Ljava/lang/String;", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as String?
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setTitle", "(Ljava/lang/String;)V", this, arrayOf(value)) != null) {
                return
            }
            field = value
        }

    var shareInfo: AccountShareInfo? = shareInfo
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getShareInfo", "()Lcom/bytedance/sdk/account/user/AccountShareInfo;", this, arrayOfNulls(0))
                if (fix != null) {
                    // The hook's answer must be an AccountShareInfo or null, or the cast throws.
                    return fix.value as AccountShareInfo?
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setShareInfo", "(Lcom/bytedance/sdk/account/user/AccountShareInfo;)V", this, arrayOf(value)) != null) {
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
        // Built through the getters, so a hooked getter's answer appears here, not the stored
        // field.
        return "TTLoginState(loginMethod=$loginMethod, style=$style, title=$title, shareInfo=$shareInfo)"
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("hashCode", "()I", this, arrayOfNulls(0))
            if (fix != null) {
                return fix.value as Int
            }
        }
        // The default instance gives ((2*31 + 4)*31 + 0)*31 + 0 = 63426. Null title and shareInfo
        // add 0. Because the properties are mutable, the hash changes whenever one is set.
        return ((this.loginMethod * 31 + style) * 31 + title.hashCode()) * 31 + shareInfo.hashCode()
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
        if (other !is TTLoginState) {
            return false
        }
        // Equality reads both sides through their getters, so a hook on either object's getters
        // changes the outcome.
        return this.loginMethod == other.loginMethod && this.style == other.style && this.title == other.title && this.shareInfo == other.shareInfo
    }

    companion object {
        // Patch hook; a non-null result replaces the method's own result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
