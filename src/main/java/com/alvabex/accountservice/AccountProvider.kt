/*
 * Implements the login API by forwarding each call to the account service, which it looks up from
 * ServiceManager on every call. The login dialog needs a FragmentActivity. The given context is
 * used when it is one; otherwise the top valid activity from ActivityStack is used, and when
 * neither qualifies the call does nothing. Login state, user ID and refresh listeners all go
 * through the service's iSpipeData.
 */
package com.alvabex.accountservice

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alvabex.account.AccountLoginApi
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.framework.ui.ActivityStack
import com.veldavia.builddependencies.dependency.ServiceManager

class AccountProvider : AccountLoginApi {

    override fun showLoginDialog(
        context: Context,
        loginType: Int,
        logParams: LogParams?,
        onLoginFinishCallback: OnLoginFinishCallback?,
    ) {
        // Example: a plain application Context falls back to the stack's top activity. If that is
        // null or not a FragmentActivity, no dialog opens and the callback is never invoked.
        val activity: Activity? = if (context !is FragmentActivity) {
            ActivityStack.getValidTopActivity()
        } else {
            context
        }
        if (activity is FragmentActivity) {
            ServiceManager.getService(IAccountService::class.java).openLoginDialog(
                activity,
                loginType, logParams ?: LogParams(), onLoginFinishCallback
            )
        }

    }

    override fun addAccountRefreshListener(onAccountRefreshListener: OnAccountRefreshListener) {
        ServiceManager.getService(IAccountService::class.java).iSpipeData.addAccountListener(
            onAccountRefreshListener
        )
    }

    override fun isLoggedIn(): Boolean {
        return ServiceManager.getService(IAccountService::class.java).iSpipeData.isLogin
    }

    override fun getUserId(): Long {
        return ServiceManager.getService(IAccountService::class.java).iSpipeData.userId
    }
}
