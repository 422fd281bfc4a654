/*
 * Reacts to third-party account refresh callbacks from SpipeData for one activity. addListener and
 * removeListener register and unregister this handler, and onThirdAccountRefresh reads the result
 * Bundle. A logout error for a known platform schedules a LogoutPromptDialog with the token and a
 * per-platform restore code, while other nonzero errors that carry a message show a toast. The
 * platform comes from the activity-scoped LoginViewModel, which is fetched lazily.
 */
package com.alvabex.login.third

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.LogoutPromptDialog
import com.alvabex.account.protocol.OnThirdAccountLogoutListener
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalHandler
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountEventReporter
import com.ss.android.agilelogger.ALog

class ThirdAccountLogoutHandler(private val activity: FragmentActivity) :
    OnThirdAccountLogoutListener {
    /**
     * This is resolved on first access only, and ViewModelProviders.of(activity) hands back the
     * same instance the activity's other users get.
     */
    private val loginViewModelLazy = lazy {
        ViewModelProviders.of(activity).get(LoginViewModel::class.java)
    }

    private fun getLoginViewModel(): LoginViewModel {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getLoginViewModel",
                    "()Lcom/alvabex/login/viewmodel/LoginViewModel;", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as LoginViewModel
            }
        }
        return loginViewModelLazy.value
    }

    fun addListener() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("addListener", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        SpipeData.instance().addThirdAccountListener(this)
    }

    /**
     * This must mirror addListener on the same instance, because SpipeData was given this object
     * as the listener.
     */
    fun removeListener() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("removeListener", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        SpipeData.instance().removeThirdAccountListener(this)
    }

    private fun tryLogoutPromptDialog(token: String?, loginMethod: String?, newLoginMethod: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("tryLogoutPromptDialog", "(Ljava/lang/String;Ljava/lang/String;I)V",
                        this, arrayOf<Any?>(token, loginMethod, newLoginMethod)) != null) {
            return
        }
        ALog.i("account_cancel_login", "account_specific base login presenter 0 empty token:" +
                TextUtils.isEmpty(token))
        // The dialog is posted 200 ms later on the main handler instead of being shown directly,
        // so it always runs on the main thread.
        GlobalHandler.getMainHandler().postDelayed(Runnable {
            LogoutPromptDialog(activity, token).setLoginMethod(loginMethod)
                .setRestoreLoginMethod(newLoginMethod).show()
        }, 200L)
    }

    override fun onThirdAccountRefresh(result: Bundle?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onThirdAccountRefresh", "(Landroid/os/Bundle;)V",
                        this, arrayOf<Any?>(result)) != null) {
            return
        }
        result?.let {
            // getInt gives 0 when error_code is absent, so such a bundle counts as no error and
            // does nothing.
            val error = it.getInt("error_code")
            val token = it.getString("token")
            val errorMsg = it.getString("bundle_error_message")
            if (error == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                val loginMethod = AccountEventReporter.getThirdLoginMethod(getLoginViewModel().thirdLoginPlatform)
                // Example: weixin gives restore code 2, qzone_sns 3, sina_weibo 4 and aweme 9; any
                // other platform returns with no dialog and no toast.
                when (getLoginViewModel().thirdLoginPlatform) {
                    "qzone_sns" -> tryLogoutPromptDialog(token, loginMethod,
                            3)
                    "weixin" -> tryLogoutPromptDialog(token, loginMethod,
                            2)
                    "sina_weibo" -> tryLogoutPromptDialog(token, loginMethod,
                            4)
                    "aweme" -> tryLogoutPromptDialog(token, loginMethod,
                            9)
                    else -> return
                }
            } else if (error != 0 && !TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(activity, errorMsg)
            }
        }
    }
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
