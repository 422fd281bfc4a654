/*
 * Decides whether trust one-key login is available. isCanLoginBySpec routes TrustQueryState
 * queries to trustReducer. That method checks the app setting first, then a result cached in the
 * "trust_login" preferences for up to a day, and only if neither answers does it query the login
 * info through TrustLoginCallback, which writes results back through setTrustLoginState.
 */
package com.alvabex.login

import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.bytedance.sdk.account.controller.LoginInfoController
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.login.state.IState
import com.alvabex.login.state.TrustQueryState

internal object TrustLoginManager {
    private val loginStateCache = mutableMapOf<Class<out IState>, IState>()
    /**
     * The time stored alongside the result starts the 24-hour window that getTrustLoginState
     * checks.
     */
    fun setTrustLoginState(result: Boolean) {
        SharedPrefsEditorCompat.apply(SharedPrefHelper.getInstance().getSp("trust_login").edit()?.apply {
            putBoolean("key_trust_login_result", result)
            putLong("trust_login_result_time_stamp", System.currentTimeMillis())
        })
    }

    /**
     * Cached trust result: 1 trusted, 0 not trusted, -1 missing or older than a day.
     */
    private fun getTrustLoginState(): Int {
        val result = if (SharedPrefHelper.getInstance().getSp("trust_login").getBoolean("key_trust_login_result", false)) 1 else 0
        val timeStamp = SharedPrefHelper.getInstance().getSp("trust_login").getLong("trust_login_result_time_stamp", 0)
        // A result saved 25 hours ago gives 90,000,000 ms, which is more than 86,400,000, so -1. A
        // missing timestamp defaults to 0 and is always stale.
        return if (System.currentTimeMillis() - timeStamp > 24 * 60 * 60 * 1000) {
            -1
        } else {
            result
        }
    }

    private fun trustReducer(callback: IQueryLoginCallback<TrustQueryState>?) {
        if (!AppSettings.inst().mTrustOneKeyLoginEnable.enable()) {
            // When the setting is off, the answer is "c101" and the cache is never read.
            callback?.onResult(TrustQueryState(false, errorCode = "c101"))
            return
        }
        // -1 matches neither branch and falls through to a fresh query.
        when (getTrustLoginState()){
            1-> {
                callback?.onResult(TrustQueryState(true))
                return
            }
            0 -> {
                callback?.onResult(TrustQueryState(false, errorCode = "c201"))
                return
            }
        }
        LoginInfoController.getInstance().getLatestLoginInfo(TrustLoginCallback(callback))
    }

    fun <S : IState> isCanLoginBySpec(clazz: Class<S>, callback: IQueryLoginCallback<S>?) {
        when {
            // Any other class matches nothing, so its callback is never called.
            clazz == TrustQueryState::class.java -> trustReducer(TrustQueryCallback(callback))
        }
    }
}
