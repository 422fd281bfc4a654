/*
 * Mutable LoginState holding a password-reset result; defaults are success false, errorCode -1,
 * and null userInfo, errorMsg and errorObj.
 */
package com.alvabex.login.state

import com.bytedance.sdk.account.e.a.j
import com.ss.android.account.app.UserInfoThread

data class ResetPsdResponseState(
    var success: Boolean = false,
    var errorCode: Int = -1,
    var userInfo: UserInfoThread.UserInfo? = null,
    var errorMsg: String? = null,
    var errorObj: j? = null
): LoginState
