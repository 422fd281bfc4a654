package com.alvabex.twiceverify

import com.bytedance.common.utility.Logger
import com.bytedance.sdk.account.twice_verify.TwiceVerifyManager
import com.alvabex.account.protocol.ITwiceVerifyCallBack

/**
 * Turns the verification page's answer into the app's callback. The page's bridge reports a
 * passed check (status 0) through onError with the verify ticket, and every other status through
 * onResult; null messages and tickets reach the callback as empty strings.
 */
class TwiceVerifyResultAdapter(private val callback: ITwiceVerifyCallBack) : TwiceVerifyManager.VerifyCallBack {
    override fun onError(errorMsg: String?) {
        Logger.e("TwiceVerifyManagerImpl", "verify success")
        callback.onSuccess(errorMsg ?: "")
    }

    override fun onResult(status: Int, result: String?) {
        Logger.e("TwiceVerifyManagerImpl", "verify error, code=$status, message=$result")
        callback.onError(status, result ?: "")
    }
}
