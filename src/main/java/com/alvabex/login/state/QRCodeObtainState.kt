package com.alvabex.login.state

import android.graphics.Bitmap

/**
 * A QR code to show, or why none could be had.
 */
data class QRCodeObtainState(
    val isSuccess: Boolean,
    val errorCode: Int = 0,
    val errorMsg: String? = null,
    val bitmap: Bitmap? = null
) : LoginState
