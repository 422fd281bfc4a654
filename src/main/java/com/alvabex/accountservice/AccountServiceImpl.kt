/*
 * Implements the account service by passing login, phone binding, profile editing, verification
 * and logout requests on to the SDK helpers, dialogs and activities that do the work. Most methods
 * simply delegate. The stateful part is the companion's process-wide flags: doOpenLoginDialog sets
 * loginDialogOpening before it shows a login dialog, and LoginFinishCallbackWrapper clears it on
 * finish, so an open request that arrives while a dialog is pending is answered at once with
 * onFinish(true). getPhoneTokenAndMask runs up to two asynchronous phone requests and shares a
 * two-flag array between them, so the combined JSON goes out from whichever side finishes last.
 * Profile edits go through the ProfileEditViewModel scoped to the caller's activity.
 */
package com.alvabex.accountservice

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.baselib.network.dispatcher.ApiThread
import com.bytedance.sdk.account.platform.onekey.ConnectivityChangeReceiver
import com.bytedance.sdk.account.platform.onekey.SimStateReceive
import com.alvabex.account.AccountChangeListener
import com.alvabex.account.AccountDepend
import com.alvabex.account.AccountSafetyFragment
import com.alvabex.account.AccountSettings
import com.alvabex.account.AccountShareInfo
import com.alvabex.account.IAccountManager
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.account.JsonResultCallback
import com.alvabex.account.LogParams
import com.alvabex.account.LoginCompleteListener
import com.alvabex.account.LoginDialogState
import com.alvabex.account.LoginResultListener
import com.alvabex.account.LoginStateListener
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.PanelModel
import com.alvabex.account.PerfectInfoTipsController
import com.alvabex.account.TipsViewHost
import com.alvabex.account.bean.ZhimaQueryResponse
import com.alvabex.account.bind.ChangeBindMobileActivity
import com.alvabex.account.constants.LoginParams
import com.alvabex.account.onekeybind.OneKeyBindView
import com.alvabex.account.protocol.IAccountDialogBindingCalback
import com.alvabex.account.protocol.IAuthListener
import com.alvabex.account.protocol.IBindThirdPartListener
import com.alvabex.account.protocol.ICheckPerfectUserInfoCallback
import com.alvabex.account.protocol.ICheckPerfectUserInfoOnTabMineCallback
import com.alvabex.account.protocol.IGetPhoneInfoCallBack
import com.alvabex.account.protocol.IGetPhoneTokenAndMaskCallBack
import com.alvabex.account.protocol.IMobileApi
import com.alvabex.account.protocol.ITwiceVerifyCallBack
import com.alvabex.account.protocol.LogoutMessageEvent
import com.alvabex.account.bridge.TuringVerifyManager
import com.alvabex.devicelogout.MultipleDevicesLogoutDialog
import com.alvabex.dialog.ChooseBgImgDialog
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.TitleBarActivity
import com.alvabex.framework.ui.TransAnimActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.lightrx.Observable
import com.alvabex.login.LoginActivity
import com.alvabex.login.container.LoginDialog
import com.alvabex.login.container.LoginViewContainer
import com.alvabex.page.login.share.ShareAccountHelper
import com.alvabex.page.login.trusted.TrustLoginManager
import com.alvabex.profile.ProfileEditChecker
import com.alvabex.profile.edit.ProfileEditViewModel
import com.alvabex.twiceverify.TwiceVerifyHelper
import com.alvabex.utility.GlobalContext
import com.bytedance.sdk.account.platform.api.f
import com.ss.android.account.AccountGlobalSetting
import com.ss.android.account.SpipeData
import com.ss.android.account.TokenSdkInitializer
import com.ss.android.account.activity.AccountFragmentActivity
import com.ss.android.account.activity.AuthorizeActivity
import com.ss.android.account.activity.mobile.AccountMobileApi
import com.ss.android.account.app.UnbindThread
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.auth.DouyinAuthHelper
import com.ss.android.account.bind.AccountBindingDialogs
import com.ss.android.account.corescene.CoreSceneLoginGuideHelper
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.ThirdPartyAppChecker
import com.ss.android.account.onekey.OneKeyLoginHelper
import com.ss.android.account.thirdlogin.ThirdLoginInvalidateHelper
import com.ss.android.account.v2.AccountManagerImpl
import com.ss.android.account.verify.UserVerifyActivity
import com.ss.android.account.verify.UserVerifyActivity0
import com.ss.android.account.verify.UserVerifyActivity1
import com.ss.android.account.verify.UserVerifyActivity2
import com.ss.android.account.verify.UserVerifyActivity3
import com.ss.android.account.verify.UserVerifyActivity4
import com.ss.android.account.verify.zhima.ZhimaRequests
import com.ss.android.article.video.landscape.R
import com.ss.android.common.applog.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Each service object builds its own manager and depend object once, at construction, and the
 * getters return those same objects on every call.
 */
class AccountServiceImpl : IAccountService {

    private val accountManager: IAccountManager = AccountManagerImpl()
    /**
     * The fully qualified name refers to the AccountServiceImpl in com.alvabex.account, which is a
     * different class from this one in com.alvabex.accountservice.
     */
    private val accountDepend: AccountDepend = com.alvabex.account.AccountServiceImpl()

    /**
     * These flags live in the companion, so every instance of the service in the process reads and
     * writes the same values.
     */
    companion object {
        // This is true from the moment doOpenLoginDialog starts showing a dialog until the
        // wrapper's onFinish runs. While it is true, further open requests are answered without
        // creating a dialog.
        private var loginDialogOpening = false
        // This flag only ever goes from false to true here, and nothing in this class resets it,
        // so it records whether the panel was shown at least once in the process.
        private var loginPanelShown = false
        private var loginPanelVisible = false

        fun isHasShownLoginPanel() = loginPanelShown

        // Passing true also latches loginPanelShown, while passing false only clears visibility.
        // For example, true followed by false still leaves isHasShownLoginPanel() returning true.
        fun setLoginPanelVisible(showLoginPanel: Boolean) {
            loginPanelVisible = showLoginPanel
            if (showLoginPanel) {
                loginPanelShown = true
            }
        }

        // Setting this to false from outside lets doOpenLoginDialog show a new dialog even if the
        // wrapper has not yet run.
        fun setLoginDialogOpening(opening: Boolean) {
            loginDialogOpening = opening
        }
    }

    /**
     * Wraps the caller's callback so that the single-dialog guard is released whenever the login
     * container reports that it has finished.
     */
    private class LoginFinishCallbackWrapper(
            private val callback: OnLoginFinishCallback?
    ) : OnLoginFinishCallback {
        override fun onFinish(success: Boolean) {
            // The success argument is ignored: the caller gets SpipeData's current login state, so
            // a user who is logged in afterwards yields true whatever the container passed.
            callback?.onFinish(SpipeData.instance().isLogin)
            // The guard is cleared only after the caller's callback returns, so a callback that
            // immediately calls openLoginDialog again still finds the flag set and receives
            // onFinish(true) without a new dialog.
            loginDialogOpening = false
        }
    }

    /**
     * Reduces the SDK response to one boolean for the comment-list check. Errors and null
     * responses both produce false.
     */
    class PerfectUserInfoCheckCallback(private val callback: ICheckPerfectUserInfoCallback) :
        com.bytedance.sdk.account.c.a.a.a() {
        override fun e(response: com.bytedance.sdk.account.api.a.b?) {
            // The nullable cast hands null through to onSuccess, but a non-null response of any
            // other type throws ClassCastException here.
            onSuccess(response as com.bytedance.sdk.account.c.a.a.c?)
        }

        override fun a(response: com.bytedance.sdk.account.c.a.a.c, errCode: Int) {
            callback.onResult(false)
        }

        fun onSuccess(response: com.bytedance.sdk.account.c.a.a.c?) {
            if (response == null) {
                callback.onResult(false)
                return
            }

            // The result is false only when k and l are both true. For example, k = true and l =
            // false gives true, and both false also gives true.
            val isPerfectUserInfo = !(response.k && response.l)
            callback.onResult(isPerfectUserInfo)
        }
    }

    /**
     * A variant for the mine tab that passes the raw response back along with the flag, so the
     * caller reads the fields itself.
     */
    class PerfectUserInfoTabMineCheckCallback(private val callback: ICheckPerfectUserInfoOnTabMineCallback) :
        com.bytedance.sdk.account.c.a.a.a() {
        override fun e(response: com.bytedance.sdk.account.api.a.b?) {
            onSuccess(response as com.bytedance.sdk.account.c.a.a.c?)
        }

        override fun a(response: com.bytedance.sdk.account.c.a.a.c, errCode: Int) {
            // Even on error the response object is forwarded alongside false, so the caller can
            // still inspect it.
            callback.onResult(false, response)
        }

        fun onSuccess(response: com.bytedance.sdk.account.c.a.a.c?) {
            if (response == null) {
                callback.onResult(false, response)
                return
            }

            // Here true means only that a non-null response arrived. Unlike the comment check, no
            // fields are tested.
            callback.onResult(true, response)
        }
    }

    override fun loginOut() {
        loginOut(null)
    }

    override fun loginOut(trigger: String?) {
        // A null or empty trigger becomes "user", so loginOut() ends up calling logout("user").
        val reason = if (TextUtils.isEmpty(trigger)) "user" else trigger
        SpipeData.instance().logout(reason)
    }

    /**
     * Shared body of both openLoginDialog overloads. It shows the dialog first and then builds the
     * login container inside the dialog's panel view.
     */
    private fun doOpenLoginDialog(
        activity: FragmentActivity,
        style: Int,
        params: LogParams,
        model: PanelModel,
        callback: OnLoginFinishCallback?
    ) {
        // The callback gets true both when the user is already logged in and when another dialog
        // is still pending, even though in the second case nobody is logged in yet.
        if (getISpipeData().isLogin || loginDialogOpening) {
            callback?.onFinish(true)
            return
        }

        // The flag is set before show() so that any call that re-enters during showing is turned
        // away by the check above.
        loginDialogOpening = true
        val dialog = LoginDialog(activity, style, model)
        dialog.show()
        val panelView = dialog.getPanel()
        // The container fills the panel view, and its finish is routed through the wrapper, which
        // is the only place in this class that resets the guard.
        LoginViewContainer(
                activity,
                panelView,
                params,
                model,
            LoginFinishCallbackWrapper(callback))
            .onCreateView()
    }

    private fun doBindMobile(
        activity: FragmentActivity,
        style: Int,
        panelModel: PanelModel,
        listener: LoginStateListener?
    ) {
        // Unlike login there is no pending-dialog guard here. An already bound user returns
        // silently and the listener is never called.
        val isBind = SpipeData.instance().isBindMobile
        if (isBind) {
            return
        }
        val dialog = LoginDialog(activity, style, panelModel)
        dialog.show()
        val panelView = dialog.getPanel()
        OneKeyBindView(activity, panelView, listener).createView()
    }

    override fun openLoginDialog(activity: FragmentActivity,
        style: Int, params: LogParams,
        callback: OnLoginFinishCallback?) {
        // The overload without a panel model uses a default PanelModel().
        doOpenLoginDialog(activity, style, params, PanelModel(), callback)
    }

    override fun openLoginDialog(
        activity: FragmentActivity,
        style: Int,
        params: LogParams,
        panelModel: PanelModel,
        callback: OnLoginFinishCallback?
    ) {
        doOpenLoginDialog(activity, style, params, panelModel, callback)
    }

    override fun accountLoginInit(application: Application?) {
        // One-key login is initialised first, and then a trusted login is attempted with a null
        // argument.
        OneKeyLoginHelper.initOneKeyLogin(application)//一键登录初始化
        TrustLoginManager.tryTrustLogin(null)//受信登录
    }

    override fun bindMobile(
        activity: FragmentActivity,
        style: Int, panelModel: PanelModel, listener: LoginStateListener?
    ) {
        doBindMobile(activity, style, panelModel, listener)
    }

    override fun bindMobile(
        activity: FragmentActivity,
        style: Int, listener: LoginStateListener?
    ) {
        doBindMobile(activity, style, PanelModel(), listener)
    }

    override fun buildAccountFragment(): Fragment {
        return AccountSafetyFragment()
    }

    /**
     * The user info is taken only when obj is an AccountMobileApi.LoginQueryResult; otherwise obj
     * is null. The message targets a new main-looper Handler and uses the same what code as
     * buildUserInfoRefreshMessasge.
     */
    override fun buildMessage(message: Message?): Message {
        val handler = Handler(Looper.getMainLooper())
        val obj = message?.obj
        val userInfo = (obj as? AccountMobileApi.LoginQueryResult)?.userInfo
        return Message.obtain(handler, 1001, userInfo)
    }

    override fun buildUserInfoRefreshMessasge(json: JSONObject?): Message {
        // The JSON is parsed into user info and wrapped like buildMessage, with a main-looper
        // handler and what 1001.
        val userInfo = UserInfoThread.parseUserInfo(json)
        return Message.obtain(Handler(Looper.getMainLooper()), 1001, userInfo)
    }

    override fun buildMobileApi(context: Context?): IMobileApi = AccountMobileApi(context)

    override fun buildUnbindThread(context: Context, handler: Handler, platform: String): ApiThread {
        return UnbindThread(context, handler, platform)
    }

    override fun changeBindMobile(context: Context, fromPage: String) {
        val intent = Intent(context, ChangeBindMobileActivity::class.java)
        // The caller's page name travels to ChangeBindMobileActivity as the "from_page" string
        // extra.
        SafeIntentUtils.putStringExtra(intent, "from_page", fromPage)
        context.startActivity(intent)
    }

    override fun changeSimStateAndConnectivityReceiverStatus(enable: Boolean) {
        // Both receivers always get the application context rather than any caller context. true
        // calls a on both and false calls b on both.
        val appContext = GlobalContext.getApplication()
        if (enable) {
            SimStateReceive.a(appContext)
            ConnectivityChangeReceiver.a(appContext)
        } else {
            SimStateReceive.b(appContext)
            ConnectivityChangeReceiver.b(appContext)
        }
    }

    override fun checkPerfectUserInfoOnComment(context: Context?, callback: ICheckPerfectUserInfoCallback?) {
        // If either argument is null the method returns without calling anything, so the caller
        // never gets a result.
        if (context == null || callback == null) {
            return
        }

        com.bytedance.sdk.account.b.e.e(context).a(2, PerfectUserInfoCheckCallback(callback))
    }

    override fun checkPerfectUserInfoOnTabMine(context: Context?, callback: ICheckPerfectUserInfoOnTabMineCallback?) {
        if (context == null || callback == null) {
            return
        }

        com.bytedance.sdk.account.b.e.e(context).a(2, PerfectUserInfoTabMineCheckCallback(callback))
    }

    override fun checkShowEditProfileDialog(context: Context, source: String?, showToast: Boolean): Boolean {
        return ProfileEditChecker.checkShowEditProfileDialog(context, source, showToast)
    }

    override fun createPerfectUserInfoTipsTabMineHelper(): TipsViewHost {
        return PerfectInfoTipsController()
    }

    override fun createPerfectUserInfoTipsViewOnCommentList(context: Context, parent: ViewGroup?, shouldShowNickName: Boolean): View {
        // The view is inflated with attachToRoot false, so the caller must add it to a parent. The
        // text is fk when the nickname should be shown and fl otherwise, and is left unset if the
        // TextView is missing.
        val view = LayoutInflater.from(context).inflate(R.layout.b_, parent, false)
        view.findViewById<TextView>(R.id.a8)?.text = context.resources.getText(
            if (shouldShowNickName) R.string.fk else R.string.fl)
        return view
    }

    override fun createPerfectUserInfoTipsViewOnMineTab(context: Context, parent: ViewGroup?, tipText: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.ba, parent, false)
        // tipText is used as a string resource id. If the TextView is missing, the text is left
        // unchanged.
        view.findViewById<TextView>(R.id.aiw)?.text = context.resources.getText(tipText)
        return view
    }

    override fun getAccountPerfectTipsButtonInfo(): String {
        // Branches are checked in order: both avatar and name default gives e4, only avatar gives
        // fp, only name gives fq, and neither keeps the e4 starting value.
        var descriptionRes = R.string.e4
        val spipeData = SpipeData.instance()
        if (spipeData.isDefaultAvatar && spipeData.isDefaultName) {
            descriptionRes = R.string.e4
        } else if (spipeData.isDefaultAvatar) {
            descriptionRes = R.string.fp
        } else if (spipeData.isDefaultName) {
            descriptionRes = R.string.fq
        }
        return AbsApplication.getInst().getString(descriptionRes)
    }

    override fun getAccountPerfectTipsInfo(): String {
        // Same precedence as the button text with its own strings: both default gives fm, only
        // avatar gives fn, only name gives fo, and neither keeps fm.
        var descriptionRes = R.string.fm
        val spipeData = SpipeData.instance()
        if (spipeData.isDefaultAvatar && spipeData.isDefaultName) {
            descriptionRes = R.string.fm
        } else if (spipeData.isDefaultAvatar) {
            descriptionRes = R.string.fn
        } else if (spipeData.isDefaultName) {
            descriptionRes = R.string.fo
        }
        return AbsApplication.getInst().getString(descriptionRes)
    }

    override fun getAccoutManager(): IAccountManager {
        return accountManager
    }

    override fun getISpipeData(): ISpipeData {
        // Returns the SpipeData singleton, which is the same object doOpenLoginDialog reads for
        // its login check.
        return SpipeData.instance()
    }

    override fun getAccountDepend(): AccountDepend {
        return accountDepend
    }

    override fun getTokenHeaderMap(networkTag: String?): Map<String, String> {
        return com.ss.android.token.d.a(networkTag)
    }

    override fun getTrustLoginTicket() {
        // Triggers the same tryTrustLogin(null) call as accountLoginInit and returns nothing to
        // the caller.
        TrustLoginManager.tryTrustLogin(null)
    }

    /**
     * Adapts the SDK's share-account result into an AccountShareInfo for the caller's listener.
     */
    private class ShareAccountQueryCallback(
        private val listener: LoginCompleteListener
    ) : com.bytedance.sdk.account.api.i {
        override fun a(accountInfo: com.bytedance.sdk.account.h.a?) {
            // A null accountInfo still yields a non-null AccountShareInfo, with null strings and 0
            // for accountType and isLogin, so the listener is called in every case.
            val shareInfo = AccountShareInfo().apply {
                secUserId = accountInfo?.secUserId
                userName = accountInfo?.userName
                userAvatar = accountInfo?.userAvatar
                userSession = accountInfo?.userSession
                accountType = accountInfo?.accountType ?: 0
                isLogin = accountInfo?.isLogin ?: 0
                fromInstallId = accountInfo?.fromInstallId
                accountExtra = accountInfo?.accountExtra
                errMsg = accountInfo?.errMsg
            }
            listener.onResult(shareInfo)
        }
    }

    override fun getPhoneInfo(back: IGetPhoneInfoCallBack?) {
        OneKeyLoginHelper.getPhoneInfo(back)
    }

    override fun getQueryObservable(participantId: Long): Observable<ZhimaQueryResponse> {
        return ZhimaRequests.getQueryObservable(participantId)
    }

    override fun multipleDeviceLogout(message: LogoutMessageEvent?) {
        // A null event, or a device id of -1, is ignored.
        if (message == null || message.mDeviceId == -1L) return
        val deviceId = message.mDeviceId
        // The numeric id is compared as decimal text, so 123L matches a server device id of "123".
        // Only on a match does the user get logged out with reason "shark" and see the dialog.
        if (deviceId.toString() == AppLog.getServerDeviceId()) {
            SpipeData.instance().logout("shark")
            MultipleDevicesLogoutDialog(ActivityStack.getTopActivity() as Context).show()
        }
    }

    override fun initAccountGlobalSetting() {
        // getInstance is called only so the singleton gets created; the returned object is
        // discarded.
        AccountGlobalSetting.getInstance()
    }

    override fun initAndStartAuthTokenInitHelper(application: Application?) {
        TokenSdkInitializer.initAndStart(application)
    }

    override fun isDouyinAppSupportAuthorization(): Boolean {
        var isAppSupportAuthorization = false
        // Any Throwable from the helper is logged under the tag "AccountService", and the method
        // then returns false.
        try {
            isAppSupportAuthorization = DouyinAuthHelper.getInstance().isAppSupportAuthorization
        } catch (e: Throwable) {
            Logger.e("AccountService", e.message)
        }
        return isAppSupportAuthorization
    }

    override fun isLoginPanelShowing(): Boolean {
        // Only a LoginActivity at the top of the stack counts, so login dialogs opened through
        // openLoginDialog are not reported here.
        return ActivityStack.getValidTopActivity() is LoginActivity
    }

    override fun isQQInstalled(context: Context?): Boolean {
        return ThirdPartyAppChecker.isQQInstalled(context)
    }

    override fun isWeixinInstalled(context: Context): Boolean =
        ThirdPartyAppChecker.isWeixinInstalled(context)

    override fun modifyAvatar(context: Context, callback: JsonResultCallback) {
        // The context is cast to Activity, so a non-Activity context throws. The key "avatar"
        // selects what the helper activity edits.
        ModifyUserInfoHelperActivity.start(context as Activity, "avatar", callback)
    }

    override fun modifyPhone(context: Context, callback: JsonResultCallback) {
        // Same launch as modifyAvatar, but with the "phone" key.
        ModifyUserInfoHelperActivity.start(context as Activity, "phone", callback)
    }

    override fun modifyUerInfo(context: Context, callback: JsonResultCallback) {
        // Same launch as modifyAvatar, but with the "name" key.
        ModifyUserInfoHelperActivity.start(context as Activity, "name", callback)
    }

    override fun onUpdateAppSettings(settings: JSONObject) {
        AccountSettings.updateSettingsFromServer(settings)
    }

    override fun queryShareAccount(context: Context, platformTag: String, listener: LoginCompleteListener) {
        // The query is keyed by platformTag alone, and the result reaches the listener through
        // ShareAccountQueryCallback.
        ShareAccountHelper.queryShareAccount(platformTag, ShareAccountQueryCallback(listener))
    }

    override fun setAuthorizeActivityOutsideCallBack(listener: IAuthListener) {
        // The listener is stored statically on AuthorizeActivity, so it applies to any later
        // instance of that activity.
        AuthorizeActivity.setOutsideCallBack(listener)
    }

    override fun setBindThirdPartOutsideCallback(listener: IBindThirdPartListener) {
        AuthorizeActivity.setBindThirdPartCallback(listener)
    }

    override fun showBindingMobileDialog(activity: Activity, callback: IAccountDialogBindingCalback) {
        AccountBindingDialogs.showBindingMobileDialog(activity, callback)
    }

    override fun showBindingMobileDialog(activity: Activity, bundle: Bundle, callback: IAccountDialogBindingCalback) {
        AccountBindingDialogs.showBindingMobileDialog(activity, bundle, callback)
    }

    override fun showUploadVideoBindingMobileDialog(activity: Activity, bundle: Bundle, callback: IAccountDialogBindingCalback) {
        AccountBindingDialogs.showUploadVideoBindingMobileDialog(activity, callback)
    }

    override fun showUploadVideoBindingMobileDialog(activity: Activity, callback: IAccountDialogBindingCalback) {
        AccountBindingDialogs.showUploadVideoBindingMobileDialog(activity, callback)
    }

    override fun showVerifyDialog(activity: Activity?, decisionConf: String, listener: LoginResultListener?) {
        TuringVerifyManager.getInstance().showVerifyDialog(activity, decisionConf, listener)
    }

    /**
     * The caller gets one merged JSON object. data is filled in place with from, verifyToken,
     * phoneMask, error codes and code, and then passed to sendCallback.
     */
    override fun getPhoneTokenAndMask(params: JSONObject?, data: JSONObject?, callback: IGetPhoneTokenAndMaskCallBack?) {
        // If any argument is null the method returns without calling back.
        if (params == null || data == null || callback == null) return
        // Only the value 1 enables a request; a missing key reads as 0 and skips that side.
        val tokenFlag = params.optInt("getToken")
        val maskFlag = params.optInt("getMask")
        // Slot 0 holds net_type, slot 1 security_phone and slot 2 access_token. Both sides write
        // slot 0, so "from" ends up with whichever side put it last.
        val tokenInfo: Array<String?> = arrayOfNulls(3)
        // Index 0 marks the token side as done and index 1 the mask side. Each side sends only if
        // the other is already marked, so the send is left to whichever finishes second.
        val isGetFinished = BooleanArray(2)
        // Kept in a var captured by the callbacks, so the side that sends can call b() on it and
        // drop the reference.
        var oneKey: f? = null

        if (tokenFlag == 1) {
            val getTokenCallback: com.bytedance.sdk.account.platform.a.a =
                object : com.bytedance.sdk.account.platform.a.a() {
                    override fun a(bundle: Bundle?) {
                        isGetFinished[0] = true
                        bundle?.let {
                            tokenInfo[0] = it.getString("net_type")
                            tokenInfo[2] = it.getString("access_token")
                        }
                        // A JSONException is swallowed, and in that case this callback sends
                        // nothing.
                        try {
                            data.put("from", tokenInfo[0])
                            data.put("verifyToken", tokenInfo[2])
                            if (isGetFinished[1]) {
                                // code reflects only the side that finishes last. For example, if
                                // the mask fails first its maskErrorCode is stored without a send,
                                // and a later token success then sends code 1 with maskErrorCode
                                // still present.
                                data.put("code", 1)
                                callback.sendCallback(data)
                                oneKey?.b()
                                oneKey = null
                            }
                        } catch (e: JSONException) {
                        }
                    }

                    override fun a(error: com.bytedance.sdk.account.platform.a.b?) {
                        isGetFinished[0] = true
                        try {
                            error?.let {
                                data.put("tokenErrorCode", it.c)
                            }
                            if (isGetFinished[1]) {
                                // Here code is 0 whenever the token side fails last, even if the
                                // mask side succeeded earlier.
                                data.put("code", 0)
                                callback.sendCallback(data)
                                oneKey?.b()
                                oneKey = null
                            }
                        } catch (e: JSONException) {
                        }
                    }
                }
            // Obtains the instance through the SDK lookup; the token callback is registered on it
            // just below.
            if (oneKey == null) oneKey = com.bytedance.sdk.account.platform.a.c.a(f::class.java)
            oneKey?.b(getTokenCallback)
        } else {
            // The token side is marked done without a request. The mask section has not run yet,
            // so this check finds it unfinished and the send is left to the mask branch.
            isGetFinished[0] = true
            if (isGetFinished[1]) {
                callback.sendCallback(data)
                oneKey?.b()
                oneKey = null
            }
        }

        if (maskFlag == 1) {
            // If the lookup returns null, the method returns here without requesting the mask.
            val oneKey2: f = com.bytedance.sdk.account.platform.a.c.a(f::class.java) ?: return
            val getMaskCallback = object : com.bytedance.sdk.account.platform.a.a() {
                override fun a(bundle: Bundle?) {
                    isGetFinished[1] = true
                    bundle?.let {
                        tokenInfo[0] = it.getString("net_type")
                        tokenInfo[1] = it.getString("security_phone")
                    }
                    try {
                        // The mask success overwrites "from" with its own net_type, and phoneMask
                        // comes from security_phone.
                        data.put("from", tokenInfo[0])
                        data.put("phoneMask", tokenInfo[1])
                        if (isGetFinished[0]) {
                            data.put("code", 1)
                            callback.sendCallback(data)
                            oneKey?.b()
                            oneKey = null
                        }
                    } catch (e: JSONException) {
                    }
                }

                override fun a(error: com.bytedance.sdk.account.platform.a.b?) {
                    isGetFinished[1] = true
                    try {
                        error?.let {
                            // Only the error's c value is recorded, under "maskErrorCode"; the
                            // error object itself is not stored.
                            data.put("maskErrorCode", it.c)
                        }
                        if (isGetFinished[0]) {
                            data.put("code", 0)
                            callback.sendCallback(data)
                            oneKey?.b()
                            oneKey = null
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
            oneKey2.a(getMaskCallback)
        } else {
            // The mask side is marked done without a request, and data is sent at once if the
            // token side has already finished. For example, getToken = 0 and getMask = 0 send data
            // unchanged, with no code key.
            isGetFinished[1] = true
            if (isGetFinished[0]) {
                callback.sendCallback(data)
                oneKey?.b()
                oneKey = null
            }
        }
    }

    override fun startTwiceVerify(
        activity: Activity?,
        type: String?,
        sceneKey: String?,
        back: ITwiceVerifyCallBack
    ) {
        TwiceVerifyHelper.startTwiceVerify(activity, type, sceneKey, back)
    }

    override fun startUserVerifyActivity(context: Context, bundle: Bundle?) {
        UserVerifyActivity.start(context, bundle)
    }

    /**
     * Returns whatever value LoginDialogState.sPlatform holds at the moment of the call.
     */
    override fun getWeChatPlatform(): String = LoginDialogState.sPlatform

    override fun getAuthorizeActivityClass(): Class<out TitleBarActivity> = AuthorizeActivity::class.java

    override fun showChooseBgImgDialog(activity: Activity, backgroundImgMap: Map<String, String>?) {
        ChooseBgImgDialog.showDialog(activity, backgroundImgMap)
    }

    override fun tryLogout(activity: Activity, isLogout: Boolean, onComplete: (() -> Unit)?) {
        // The helper returns Unit, so returning its result is the same as just calling it.
        return LogoutHelper.tryLogout(activity, isLogout, onComplete)
    }

    override fun thirdLoginInvalidateInit() {
        ThirdLoginInvalidateHelper.init()
    }

    override fun dismissVerifyDialog() {
        TuringVerifyManager.getInstance().dismissVerifyDialog()
    }

    override fun showCoreSceneLoginGuideIfNeeded(source: LoginParams.SubEnterSource) {
        CoreSceneLoginGuideHelper.showCoreSceneLoginGuideIfNeeded(source)
    }

    override fun isDefaultAvatar(url: String): Boolean {
        return AccountUtils.isDefaultAvatar(url)
    }

    override fun showEditNameDialog(
            activity: FragmentActivity, params: JSONObject,
            listener: AccountChangeListener?,
            avatarAndNameReason: String?,
            shouldAutoSaveOnBackPress: Boolean?
    ) {
        // ViewModelProviders.of(activity) scopes the view model to the activity, so name,
        // description and avatar edits from one activity share a single ProfileEditViewModel, and
        // the last setPageLogParams call wins.
        val viewModel = ViewModelProviders.of(activity).get(ProfileEditViewModel::class.java)
        viewModel.setPageLogParams(params)
        // A null auto-save flag is treated as false.
        viewModel.onModifyName(activity, listener, avatarAndNameReason, shouldAutoSaveOnBackPress
                ?: false)
    }

    override fun showEditDescDialog(
            activity: FragmentActivity, params: JSONObject,
            listener: AccountChangeListener?,
            avatarAndNameReason: String?,
            shouldAutoSaveOnBackPress: Boolean?
    ) {
        val viewModel = ViewModelProviders.of(activity).get(ProfileEditViewModel::class.java)
        viewModel.setPageLogParams(params)
        // Same flow as showEditNameDialog, but it calls onModifyDesc; a null auto-save flag again
        // becomes false.
        viewModel.onModifyDesc(activity, listener, avatarAndNameReason, shouldAutoSaveOnBackPress
                ?: false)
    }

    override fun showChoosePicDialogAndModifyAvatar(
            activity: FragmentActivity, params: JSONObject,
            listener: AccountChangeListener?
    ) {
        val viewModel = ViewModelProviders.of(activity).get(ProfileEditViewModel::class.java)
        viewModel.setPageLogParams(params)
        // This path takes no reason or auto-save flag, only the log params and the listener.
        viewModel.onModifyAvatar(activity, listener)
    }

    override fun getUserVerifyActivityClass(): Class<out TransAnimActivity> {
        // Each getter returns a fixed activity class, so callers can build intents without
        // referencing those classes themselves.
        return UserVerifyActivity::class.java
    }

    override fun getUserVerifyActivity0Class(): Class<out TransAnimActivity> {
        return UserVerifyActivity0::class.java
    }

    override fun getUserVerifyActivity1Class(): Class<out TransAnimActivity> {
        return UserVerifyActivity1::class.java
    }

    override fun getUserVerifyActivity2Class(): Class<out TransAnimActivity> {
        return UserVerifyActivity2::class.java
    }

    override fun getUserVerifyActivity3Class(): Class<out TransAnimActivity> {
        return UserVerifyActivity3::class.java
    }

    override fun getUserVerifyActivity4Class(): Class<out TransAnimActivity> {
        return UserVerifyActivity4::class.java
    }

    override fun getAccountActivityClass(): Class<out TitleBarActivity> {
        // Unlike the verify getters, this returns a TitleBarActivity subclass.
        return AccountFragmentActivity::class.java
    }

}
