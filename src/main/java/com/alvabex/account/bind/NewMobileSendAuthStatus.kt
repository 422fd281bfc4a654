package com.alvabex.account.bind

import com.ss.android.account.activity.mobile.MobileApi

/**
 * Whether the SMS code for the new mobile number was sent, and on failure what the server said.
 */
class NewMobileSendAuthStatus(
    private val success: Boolean,
    private val error: MobileApi.SendCodeQueryObj? = null
) {
    fun isSuccess(): Boolean = success

    fun error(): MobileApi.SendCodeQueryObj? = error
}
