/*
 * Holds the fixed result of a login request: a success flag, an error code, an optional message,
 * optional user info and an optional error object, exposed as a LoginState. Each getter, and each
 * of toString, hashCode and equals, first offers the call to the class-wide hook. It passes the
 * member name, a JVM type descriptor, the instance and the arguments. A non-null answer is
 * returned as is; otherwise the stored field or the built-in logic gives the result. Because the
 * other methods read through the getters, hooking a getter also changes what toString, hashCode
 * and equals report.
 */
package com.alvabex.login.state

import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.app.UserInfoThread

class AuthCodeLoginResponse(
    success: Boolean = false,
    errCode: Int = -1,
    errorMsg: String? = null,
    userInfo: UserInfoThread.UserInfo? = null,
    errObj: QuickLoginQueryObj? = null
) : LoginState {
    /**
     * With no arguments the object describes a failure, with success false and errCode -1, and
     * every other field null.
     */
    val success: Boolean = success
        get() {
            // The hook is read once into a local, so the null check and the call see the same
            // object even if another thread replaces it in between.
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getSuccess", "()Z", this, arrayOfNulls(0))
                if (fix != null) {
                    // The cast expects the hook to answer with a Boolean; any other value throws
                    // here instead of falling back to the field.
                    return fix.value as Boolean
                }
            }
            return field
        }

    val errCode: Int = errCode
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getErrCode", "()I", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as Int
                }
            }
            return field
        }

    val errorMsg: String? = errorMsg
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getErrorMsg", "()Ljava/lang/String;", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as String?
                }
            }
            return field
        }

    val userInfo: UserInfoThread.UserInfo? = userInfo
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getUserInfo", "()Lcom/ss/android/account/app/UserInfoThread\$UserInfo;", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as UserInfoThread.UserInfo?
                }
            }
            return field
        }

    val errObj: QuickLoginQueryObj? = errObj
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getErrObj", "()Lcom/bytedance/sdk/account/mobile/query/QuickLoginQueryObj;", this, arrayOfNulls(0))
                if (fix != null) {
                    return fix.value as QuickLoginQueryObj?
                }
            }
            return field
        }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOfNulls(0))
            if (fix != null) {
                return fix.value as String
            }
        }
        return "AuthCodeLoginResponse(success=$success, errCode=$errCode, errorMsg=$errorMsg, userInfo=$userInfo, errObj=$errObj)"
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("hashCode", "()I", this, arrayOfNulls(0))
            if (fix != null) {
                return fix.value as Int
            }
        }
        // Null fields hash to 0 through Kotlin's nullable hashCode. The default instance gives
        // (((0*31 - 1)*31 + 0)*31 + 0)*31 + 0 = -29791, and large values wrap silently on
        // overflow.
        return ((((if (success) 1 else 0) * 31 + errCode) * 31 + errorMsg.hashCode()) * 31 + userInfo.hashCode()) * 31 + errObj.hashCode()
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
        if (other !is AuthCodeLoginResponse) {
            return false
        }
        // Uses the same five fields that hashCode mixes, so equal objects hash alike unless the
        // hook answers one of the two methods but not the other.
        return this.success == other.success && this.errCode == other.errCode && this.errorMsg == other.errorMsg && this.userInfo == other.userInfo && this.errObj == other.errObj
    }

    companion object {
        // Patch hook; a non-null result replaces the method's own result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
