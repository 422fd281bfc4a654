/*
 * Answers the bind-mobile dialog shown before logout. Binding refreshes the user info for the
 * activity and then runs the optional action, while cancelling falls back to the ordinary logout
 * confirmation dialog.
 */
package com.alvabex.accountservice

import android.app.Activity
import com.alvabex.account.IAccountService
import com.alvabex.account.protocol.IAccountDialogBindingCalback
import com.veldavia.builddependencies.dependency.ServiceManager

class LogoutBindingCallback(private val activity: Activity, private val function: (() -> Unit)?) : IAccountDialogBindingCalback {
    override fun onBind() {
        ServiceManager.getService(IAccountService::class.java).iSpipeData.refreshUserInfo(activity)
        function?.invoke()
    }

    override fun onCancel() {
        LogoutHelper.showLogoutDialog(activity)
    }

}
