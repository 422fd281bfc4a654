/*
 * Decides whether this device may use trusted one-key login and caches the yes/no answer in the
 * "trust_login" preferences for 24 hours. tryTrustLogin first checks the feature setting and then
 * the cache. Only when no fresh answer exists does it query the account controller.
 * TrustLoginListener then stores the returned LoginInfo and asks AccountModel whether the device
 * can log in with one key. A device token caches true, and three specific error codes cache false;
 * other failures are not cached, so the next call queries again. The stored loginInfo also feeds
 * getLastLoginPhoneNum.
 */
package com.alvabex.page.login.trusted

import android.text.TextUtils
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.bytedance.sdk.account.api.request.CanDeviceOneLoginCallback
import com.bytedance.sdk.account.api.response.CanDeviceOneLoginResponse
import com.bytedance.sdk.account.controller.AccountController
import com.bytedance.sdk.account.save.callback.LoginCallback
import com.bytedance.sdk.account.save.entity.LoginInfo
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.monitor.UserQualityReport
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.framework.ui.AbsApplication
import com.ss.android.account.AccountSdkInitializer
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.v2.model.AccountModel
import org.json.JSONObject

object TrustLoginManager {

    private var loginInfo: LoginInfo? = null
    val codeEnvironmentNotTrust = 2029
    val codeCanNotTrustLogin = 1321 //此设备不在信任登录设备名录
    val codeFeatureNotSupported = 11 //当前特性不支持

    init {
        // Runs once, on the object's first use, so the account SDK is set up before any query goes
        // through AccountController.
        AccountSdkInitializer.initAccountSDK(AbsApplication.getAppContext())
    }

    /**
     * The result and the current time are written together, so getTrustLoginState can tell how old
     * the answer is.
     */
    private fun saveTrustLoginState(trustState: Boolean) {
        val editor = SharedPrefHelper.getInstance()
            .getSp("trust_login").edit()
        editor?.apply {
            putBoolean("key_trust_login_result", trustState)
            putLong(
                "trust_login_result_time_stamp",
                System.currentTimeMillis()
            )
        }
        SharedPrefsEditorCompat.apply(editor)
    }

    private fun getTrustLoginState(): Int {
        val trustState =
            SharedPrefHelper.getInstance().getSp("trust_login")
                .getBoolean("key_trust_login_result", false)
        val savedTime =
            SharedPrefHelper.getInstance().getSp("trust_login")
                .getLong("trust_login_result_time_stamp", 0)

        //24小时以内 请求过
        if (System.currentTimeMillis() - savedTime <= 24 * 60 * 60 * 1000) {
            // 1 means trusted and 0 means not trusted. Both values are used only while the cache
            // is fresh.
            return if (trustState) 1 else 0
        }

        return -1 //需要请求接口
    }

    fun setLoginInfo(loginInfo: LoginInfo?) {
        this.loginInfo = loginInfo
    }

    /**
     * 校验是否可信登录
     */
    fun tryTrustLogin(callback: TrustLoginCallback?) {
        // With the switch off, the call fails with "c101" without reading the cache or touching
        // the network.
        if (!AppSettings.inst().mTrustOneKeyLoginEnable.enable()) {
            callback?.onFailure("c101")
            return
        }

        // A cache hit answers the callback synchronously. The -1 case answers later, from the
        // asynchronous SDK callbacks.
        when (getTrustLoginState()) {
            1 -> {
                //可信登录
                callback?.onSuccess()
                return
            }
            0 -> {
                //不可信任登录
                callback?.onFailure("c201")
                return
            }

            else -> {
                AccountController.getInstance().queryTrustedDeviceOneLogin(TrustLoginListener(callback))
            }
        }
    }

    /**
     * 保存最近登录方式
     */
    fun saveLoginMethod(phoneNum: String?) {
        val mineSPName = "mine_page_xg_service"
        val editor = SharedPrefHelper.getInstance().getEditor(mineSPName)
        // The value goes into the "mine_page_xg_service" file under the key that getMigrateKey
        // builds from "login_method".
        editor.putString(SharedPrefHelper.getMigrateKey(mineSPName, "login_method"), phoneNum)
        SharedPrefsEditorCompat.apply(editor)
    }

    /**
     * 获取最近登录的手机号码
     */
    fun getLastLoginPhoneNum(): String? {
        // Only login types 2 and 3 can give a number. A null loginInfo or any other type yields
        // null.
        return if (loginInfo?.loginType() == 2 || loginInfo?.loginType() == 3) {
            val tempPhoneNum = loginInfo?.mobile()?.trim() ?: ""
            // The trimmed mobile is returned only if it passes the length check. For example, a
            // blank mobile becomes "" and is rejected.
            if (AccountUtils.checkMobileNumLength(tempPhoneNum)) loginInfo?.mobile()?.trim() else null
        } else {
            null
        }
    }

    /**
     * 获取登录方式的唯一标示符
     */
    fun getLastLoginMethod(): String {
        // Returns "" when no login method has been stored.
        return SharedPrefHelper.getInstance()
            .getString("mine_page_xg_service", "login_method", "")
    }

    /**
     * Local failure reasons: "c203" if the query errors, "c202" if it succeeds with no LoginInfo,
     * and "c204" if no device token comes back.
     */
    private class TrustLoginListener(private val callback: TrustLoginCallback?) :
        LoginCallback {
        override fun onError(errorCode: Int, msg: String) {
            callback?.onFailure("c203")
        }

        override fun onSuccess(loginInfo: LoginInfo?) {
            if (loginInfo != null) {
                setLoginInfo(loginInfo)
                // A fresh AccountModel is built for each check rather than reusing a shared one.
                AccountModel(AbsApplication.getAppContext()).canDeviceOneLogin(object :
                    CanDeviceOneLoginCallback {
                    override fun onSuccess(response: CanDeviceOneLoginResponse?) {
                        // A missing response or an empty deviceToken counts as failure but is not
                        // cached, so the next call asks the server again.
                        if (response == null || TextUtils.isEmpty(response.deviceToken)) {
                            callback?.onFailure("c204")
                            return
                        }
                        saveTrustLoginState(true)
                        callback?.onSuccess()
                    }

                    override fun onError(response: CanDeviceOneLoginResponse?, errCode: Int) {
                        // The reason and error code are reported to quality monitoring before
                        // deciding whether to cache.
                        val jsonObject = JSONObject()
                        jsonObject.put("reason", response?.reason)
                        UserQualityReport.result(
                            "Login",
                            "login_fetch_trusted_device_one_key",
                            errCode,
                            jsonObject
                        )
                        // Only these three codes (2029, 1321, 11) cache "not trusted" for 24
                        // hours. Any other code leaves the cache unchanged.
                        if (errCode == TrustLoginManager.codeEnvironmentNotTrust || errCode == TrustLoginManager.codeCanNotTrustLogin ||
                            errCode == TrustLoginManager.codeFeatureNotSupported
                        ) {
                            saveTrustLoginState(false)
                        }
                        // The server code arrives as a decimal string, such as "1321". This keeps
                        // it apart from the local "c"-prefixed reasons.
                        callback?.onFailure(errCode.toString())
                    }
                })
            } else {
                callback?.onFailure("c202")
            }
        }
    }

    /**
     * onFailure receives either a local "c"-prefixed reason or the server error code as text.
     */
    interface TrustLoginCallback {
        fun onSuccess()
        fun onFailure(checkReason: String)
    }
}
