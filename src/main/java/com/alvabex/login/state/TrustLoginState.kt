/*
 * Describes a login screen state that carries saved login information, with a login method, an
 * animation style and an optional title. All properties are mutable. Every access checks the
 * class-wide hook first. A getter returns a non-null hook answer, and a setter that gets one
 * leaves the field unchanged. toString, hashCode and equals fall back to value semantics over the
 * four properties. The hook slot is separate from the ones in the other state classes, so setting
 * it here affects only TrustLoginState instances.
 */
package com.alvabex.login.state

import com.bytedance.sdk.account.save.entity.LoginInfo
import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod
import com.veldavia.builddependencies.fixer.IFixer

class TrustLoginState(
    @LoginMethod
    loginMethod: Int = 2,
    @LoginDialogAnimStyle
    style: Int = 4,
    title: String? = null,
    loginInfo: LoginInfo? = null
) : LoginState {
    /**
     * Defaults to 2, and style to 4. No range check is made on either value.
     */
    var loginMethod: Int = loginMethod
        get() {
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
            // A non-null answer means the hook took the write, so the field keeps its old value.
            if (fixer != null && fixer.fix("setLoginMethod", "(I)V", this, arrayOf(value)) != null) {
                return
            }
            // Writes to the field directly, so only the hook check above runs and nothing else is
            // notified of the change.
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

    var loginInfo: LoginInfo? = loginInfo
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getLoginInfo", "()Lcom/bytedance/sdk/account/save/entity/LoginInfo;", this, arrayOfNulls(0))
                if (fix != null) {
                    // The hook must answer with a LoginInfo or null, or the cast throws.
                    return fix.value as LoginInfo?
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setLoginInfo", "(Lcom/bytedance/sdk/account/save/entity/LoginInfo;)V", this, arrayOf(value)) != null) {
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
        // Reads each property through its getter, so hooked values show up here.
        return "TrustLoginState(loginMethod=$loginMethod, style=$style, title=$title, loginInfo=$loginInfo)"
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("hashCode", "()I", this, arrayOfNulls(0))
            if (fix != null) {
                return fix.value as Int
            }
        }
        // The default instance gives ((2*31 + 4)*31 + 0)*31 + 0 = 63426, the same as a default
        // TTLoginState. The type check in equals still tells them apart. Mutating a property
        // changes the hash.
        return ((this.loginMethod * 31 + style) * 31 + title.hashCode()) * 31 + loginInfo.hashCode()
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
        // A TTLoginState with identical values is rejected here, because only the exact class
        // family matches.
        if (other !is TrustLoginState) {
            return false
        }
        // loginInfo is compared with its own equals. A null field matches only another null.
        return this.loginMethod == other.loginMethod && this.style == other.style && this.title == other.title && this.loginInfo == other.loginInfo
    }

    /**
     * A single static slot serves every TrustLoginState. While it is null, each accessor uses the
     * stored fields and the built-in logic.
     */
    companion object {
        // Patch hook; a non-null result replaces the method's own result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
