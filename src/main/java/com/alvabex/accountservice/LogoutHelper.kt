/*
 * Drives the user-initiated logout flow, starting from tryLogout. When asked to check binding and
 * the account needs a mobile number bound, tryLogout shows the binding dialog; otherwise it shows
 * the confirmation dialog, and on both paths it reports a pre-click event. Confirming reaches
 * doLogout through LogoutClickListener, while cancelling the binding dialog returns to the
 * confirmation dialog through LogoutBindingCallback. doLogout acts only when the network is on,
 * logging events before calling logout on the account data.
 */
package com.alvabex.accountservice

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.ToastUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.framework.entity.util.JsonUtil
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.account.bind.AccountBindingDialogs
import com.ss.android.account.event.AccountEventReporter
import com.ss.android.article.video.landscape.R
import com.ss.android.common.lib.MobClickCombiner

object LogoutHelper {

    /**
     * A null activity shows nothing. The dialog is not cancelable, so the user must pick a button,
     * and only the second button (type 2) carries a listener.
     */
    internal fun showLogoutDialog(activity: Activity?) {
        activity?.apply {
            LandscapeDialog.Builder(this).setMessage("退出后将无法查看历史记录和发布评论", Gravity.CENTER)
                    .setTitle("确定退出登录吗？", false, Gravity.CENTER)
                    .setButtonOrientation(0)
                    .addButton(3, "再想想", null)
                    .addButton(2, "退出登录", LogoutClickListener(this))
                    .create().apply { setCancelable(false) }.show()
        }
    }

    /**
     * An empty or null source or position is left out of the bundle rather than stored as an empty
     * value.
     */
    private fun showBindingMobileDialog(activity: Activity, source: String?, position: String?, onDoLogout: (() -> Unit)?) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("source", source)
        }
        if (!TextUtils.isEmpty(position)) {
            bundle.putString("position", position)
        }
        AccountBindingDialogs.showBindingMobileDialog(activity, bundle, LogoutBindingCallback(activity, onDoLogout))
    }

    internal fun doLogout(context: Activity?) {
        context?.apply {
            if (NetworkUtilsCompat.isNetworkOn()) {
                MobClickCombiner.onEvent(this, "xiangping", "account_setting_signout")
                MobClickCombiner.onEvent(this, "logout", "click", 0, 0, JsonUtil.buildJsonObject("logout_type", "account_specific"))
                val iSpipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
                AccountEventReporter.logoutClickEvent(iSpipeData.userId.toString() + "")
                val setting = AppSettings.inst()
                // The register-page setting is reset to 0 only when it is enabled and the account
                // is not flagged as needing a mobile binding.
                if (setting.mNewUserGoRegisterPage.enable() && !iSpipeData.isThirdPartLoginInvalideAndNeedBindMobile) {
                    setting.mNewUserGoRegisterPage.set(0)
                }
                iSpipeData.logout("user")
            } else {
                // When offline, no events are logged and the user stays logged in; only a toast is
                // shown.
                ToastUtils.showToast(context, R.string.a7j)
            }
        }
    }

    fun tryLogout(activity: Activity, checkBinding: Boolean, onDoLogout: (() -> Unit)?) {
        val iSpipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
        if (checkBinding && iSpipeData.isThirdPartLoginInvalideAndNeedBindMobile) {
            showBindingMobileDialog(activity, "sign_out", "click_sign_out", onDoLogout)
        } else {
            showLogoutDialog(activity)
        }
        // This runs after either dialog has been shown, so the pre-click event is reported on both
        // paths.
        AccountEventReporter.logoutPreclickEvent(iSpipeData.userId.toString() + "")
    }

}
