/*
 * Forwards each AccountLoginApi call to the implementation stored by setImplementation. The init
 * block hands this object to AccountDelegate().login. Any forwarding call made while accountApi is
 * still unset throws UninitializedPropertyAccessException, because the property is lateinit.
 */
package com.alvabex.account

import android.content.Context
import com.alvabex.account.protocol.OnAccountRefreshListener

object AccountApiDelegate : AccountLoginApi {

    private lateinit var accountApi: AccountLoginApi
    init {
        AccountDelegate().login(this)
    }

    override fun showLoginDialog(
        context: Context,
        from: Int,
        logParams: LogParams?,
        callBack: OnLoginFinishCallback?
    ) {
        accountApi.showLoginDialog(context, from, logParams, callBack)
    }

    /**
     * Replaces any earlier implementation; every later forwarded call goes to the new one.
     */
    fun setImplementation(accountApi: AccountLoginApi) {
        this.accountApi = accountApi
    }

    override fun addAccountRefreshListener(onAccountRefreshListener: OnAccountRefreshListener) {
        accountApi.addAccountRefreshListener(onAccountRefreshListener)
    }

    override fun isLoggedIn(): Boolean {
        return accountApi.isLoggedIn()
    }
    override fun getUserId() : Long {
        return accountApi.getUserId()
    }
}
