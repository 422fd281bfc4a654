/*
 * A singleton that wraps one AccountModel, built from the application context on first access. It
 * queries the login account that another installed package shares, and it forwards chain login to
 * the same model. canShareLogin then decides whether a returned share record is complete enough to
 * offer sharing. The setting read in init decides whether the lite package joins the
 * allowed-package list.
 */
package com.alvabex.page.login.share

import android.text.TextUtils
import com.bytedance.sdk.account.api.AccountShareCallback
import com.bytedance.sdk.account.api.call.UserApiResponse
import com.bytedance.sdk.account.user.AccountShareInfo
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.framework.ui.AbsApplication
import com.ss.android.account.v2.model.AccountModel

object ShareAccountHelper {
    private val shareAllowedPackages = mutableListOf("com.ss.android.article.news")
    private var accountModel: AccountModel
    // 添加极速版
    init {
        if (AppSettings.inst().mShareLoginTTLiteEnabled.enable()){
            shareAllowedPackages.add("com.ss.android.article.lite")
        }
        accountModel = AccountModel(AbsApplication.getAppContext())
    }
    fun queryTTShareAccount(listener: AccountShareCallback) {
        accountModel.queryShareAccount("com.ss.android.article.news", listener)
    }

    fun queryShareAccount(packageName: String?, listener: AccountShareCallback?) {
        // A null or empty package name returns at once without calling the model, so the listener
        // never hears back.
        if (TextUtils.isEmpty(packageName)) return
        accountModel.queryShareAccount(packageName, listener)
    }

    fun chainLogin(userID: String?, token: String?, params:MutableMap<String?,String>?, callback: com.bytedance.sdk.account.api.a.a<UserApiResponse>?) {
        accountModel.chainLogin(userID, token, params, callback)
    }



    fun canShareLogin(shareInfo: AccountShareInfo?): Boolean {
        // True only when the record exists, isLogin is not 0, and the session, install id, user
        // name and avatar are all non-empty. For example, a logged-in record with no avatar is
        // rejected.
        return !(shareInfo == null || shareInfo.isLogin == 0 || shareInfo.userSession.isNullOrEmpty() || shareInfo.fromInstallId.isNullOrEmpty()
            || shareInfo.userName.isNullOrEmpty() || shareInfo.userAvatar.isNullOrEmpty())
    }

    /**
     * 查询极速版共享账号
     */
    fun queryTTLiteShareAccount(listener: AccountShareCallback) {
        accountModel.queryShareAccount("com.ss.android.article.lite", listener)
    }
}
