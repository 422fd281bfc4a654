/*
 * Mutable LoginState carrying password-reset inputs; style defaults to 1 and every other field to
 * null.
 */
package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle

data class ReSetPasswordState(
    @LoginDialogAnimStyle
    var style: Int = 1,
    var phoneNum: String? =null,
    var areaCode: String? =null,
    var authCode: String? =null,
    var psd: String? =null): LoginState{}
