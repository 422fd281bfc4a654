/*
 * Runs a one-key login through another installed app and reports each stage to panelController as
 * a state, logging a quality event for each outcome. shareLoginByAweme queries ShareAccountHelper
 * for shared account info from the chosen package, with this view model as the listener, and a
 * turns the answer into an AwemeShareStageClientState. shareLoginPostRequest takes such info,
 * builds a bind-and-login request from the current AwemeLoginState, and reports an
 * AwemeShareStageServerState. skipAuthorizationByAweme is a separate path that reports an
 * AwemeAuthorizationState.
 */
package com.alvabex.login.viewmodel

import com.bytedance.sdk.account.platform.r
import com.alvabex.accountquality.AccountQualityEvent
import com.alvabex.login.state.AwemeAuthorizationState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.AwemeShareStageClientState
import com.alvabex.login.state.AwemeShareStageServerState
import com.alvabex.page.login.share.ShareAccountHelper
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.auth.DouyinAuthHelper
import java.net.URLEncoder
import java.util.LinkedHashMap
import org.json.JSONObject

class AccountViewModel : PanelViewModel<AwemeLoginState>(), com.bytedance.sdk.account.api.i {

    /**
     * Receives the listener call for the query below; when canShareLogin rejects the info, a
     * client-stage failure is sent and code -1 is logged.
     */
    override fun a(accountShareInfo: com.bytedance.sdk.account.h.a?) {
        if (ShareAccountHelper.canShareLogin(accountShareInfo)) {
            panelController?.notifyState(AwemeShareStageClientState(true, accountShareInfo))
        } else {
            panelController?.notifyState(AwemeShareStageClientState(false))
            val data = JSONObject()
            // org.json's put with a null value drops the key, so a null info or errMsg logs no
            // reason at all.
            data.put("reason", accountShareInfo?.errMsg)
            AccountQualityEvent.sendLoginSlardarEvent("douyin_one_key_login",-1 , data)
        }

    }

    fun shareLoginByAweme(isDouyin: Boolean) {
        // true picks the main package name and false the lite one; only that app's shared account
        // is queried.
        val mPackageName = if (isDouyin) "com.ss.android.ugc.aweme" else "com.ss.android.ugc.aweme.lite"
        ShareAccountHelper.queryShareAccount(mPackageName, this)
    }

    /**
     * 抖音 一键登录
     */
    fun skipAuthorizationByAweme(isDouyin: Boolean = true, isNewPackage: Boolean = true) {
        // Override a reports success and logs code 0, and override b reports failure and logs the
        // error; both notify the panel before logging.
        val listener = object : r(GlobalContext.getApplication(), SpipeData.instance().douyinPlatformId, "aweme", false, false) {
            override fun a(r: com.bytedance.sdk.account.api.a.e?) {
                panelController?.apply {
                    notifyState(AwemeAuthorizationState(true, UserInfoThread.parseUserInfo(r?.k?.a()), r))
                }
                AccountQualityEvent.sendLoginSlardarEvent("douyin_one_key_login", 0, null)
            }

            override fun b(r: com.bytedance.sdk.account.api.a.e?) {
                panelController?.apply {
                    notifyState(AwemeAuthorizationState(false, null, r))
                }
                // A null response or a null e falls back to -1.
                val errCode = r?.e ?: -1
                val errReason = r?.g
                val data = JSONObject()
                data.put("reason", errReason)
                AccountQualityEvent.sendLoginSlardarEvent("douyin_one_key_login", errCode, data)
            }
        }
        DouyinAuthHelper.getInstance().authorize(true, isDouyin, isNewPackage,"login", listener)
    }

    /**
     * 抖音 一键登录 请求
     */
    fun shareLoginPostRequest(accountShareInfo: com.bytedance.sdk.account.h.a?) {
        // With null info nothing is sent and no event is logged.
        accountShareInfo ?: return
        val state  = panelController?.withState(AwemeLoginState::class.java)
        //后台一键登录来源是否是抖音或者抖音极速版 ture：抖音，false：极速版
        var isDouyin = true
        var bindPhone = true
        // Without an AwemeLoginState the defaults apply, so the main app id and sync_mobile=1 are
        // sent.
        if (state != null) {
            bindPhone = state.authorizationPhone
            isDouyin = state.aweme
        }

        val url = StringBuffer().append("https://security.service.example/passport/auth/chain_bind_with_mobile_login/")
            .append("?")
        // Only the session key is URL-encoded, and the one-argument encode uses the platform
        // default charset; the install id and platform id go in raw.
        url.append("from_session_key=${URLEncoder.encode(accountShareInfo.userSession)}")
            .append("&from_install_id=${accountShareInfo.fromInstallId}")
            .append(if (isDouyin) "&from_app_id=YOUR_AWEME_APP_ID" else "&from_app_id=YOUR_AWEME_LITE_APP_ID")
            .append("&" + "platform_app_id=${SpipeData.instance().douyinPlatformId}")
            .append("&" + "sync_mobile=${if (bindPhone)"1" else "0"}")
            .append("&" + "need_background_url=1")

        // The built URL goes out with an empty parameter map, and the result arrives in the a
        // override below.
        com.bytedance.sdk.account.b.e.c().a(url.toString(), LinkedHashMap<String, String>(), object :
            com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.d.f>() {
            override fun a(r: com.bytedance.sdk.account.api.d.f?) {
                // Success needs a non-null response with c true; otherwise a failure state is sent
                // and e is logged (-1 when r is null) with g as the reason.
                if (r != null && r.c) {
                    panelController?.notifyState(AwemeShareStageServerState(true, UserInfoThread.parseUserInfo(r.k.a())))
                    AccountQualityEvent.sendLoginSlardarEvent("douyin_one_key_login", 0, null)
                } else {
                    panelController?.notifyState(AwemeShareStageServerState(false))
                    val errCode = r?.e ?: -1
                    val errReason = r?.g
                    val data = JSONObject()
                    data.put("reason", errReason)
                    AccountQualityEvent.sendLoginSlardarEvent("douyin_one_key_login",errCode , data)
                }
            }

        })
    }
}
