package com.alvabex.twiceverify

import com.bytedance.common.utility.Logger
import com.bytedance.sdk.account.twice_verify.TwiceVerifyManager
import com.alvabex.account.protocol.ITwiceVerifyCallBack

/**
 * Null messages and tickets are passed to the callback as empty strings, so it never receives
 * null.
 */
class TwiceVerifyResultAdapter(private val callback: ITwiceVerifyCallBack) : TwiceVerifyManager.a {
    override fun onError(code: Int, message: String?) {
        Logger.e("TwiceVerifyManagerImpl", "verify error, code=$code, message=$message")
        callback.onError(code, message ?: "")
    }

    override fun onSuccess(ticket: String?) {
        Logger.e("TwiceVerifyManagerImpl", "verify success")
        callback.onSuccess(ticket ?: "")
    }
}
