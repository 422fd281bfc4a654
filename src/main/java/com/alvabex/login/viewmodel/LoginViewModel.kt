/*
 * Holds the login screen's state and tries each login method, reporting the outcome as LiveData
 * values that the UI observes. Each tryXxx method either posts a state for its own panel or posts
 * a LoginPanelState with succ = false. That failure state carries the method's tryLogin code and
 * an autoNext flag, so changeLoginMethod can ask LoginMethodRotator for the next method and
 * dispatch it through tryLogin. Several checks answer in callbacks from account helpers, so
 * results may arrive after the call returns. Two fields are shared across methods:
 * firstLoginPanelShow makes sure only the first panel shown records its load time, and
 * thirdLoginSuccess lets a trust login that is offered block the Toutiao share panels.
 */
package com.alvabex.login.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.account.api.i
import com.bytedance.sdk.account.user.AccountShareInfo
import com.alvabex.account.LogParams
import com.alvabex.account.LoginMethod
import com.alvabex.account.PanelModel
import com.alvabex.account.constants.AccountLoginType
import com.alvabex.account.LoginMethodRotator
import com.alvabex.account.protocol.IAwemeQuickLoginCallBack
import com.alvabex.accountquality.AccountQualityEvent
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.login.IQueryLoginCallback
import com.alvabex.login.LoginActivity
import com.alvabex.login.event.LoginSlardarLog
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.ContainerState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.LoginPanelState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.QRCodeLoginState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.state.TrustQueryState
import com.alvabex.login.TrustLoginManager
import com.alvabex.page.login.share.ShareAccountHelper
import com.alvabex.profile.edit.LiveDataImpl
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.ss.android.account.SpipeData
import com.ss.android.account.activity.AuthorizeActivity
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.auth.DouyinAuthHelper
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.LoginTypeAvailability
import com.ss.android.account.onekey.OneKeyLoginHelper
import com.ss.android.account.v2.DouyinAuthOpt
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class LoginViewModel : ViewModel() {

    private val loginPanelText: MutableLiveData<String> = LiveDataImpl()
    private val loginType: MutableLiveData<AccountLoginType> = LiveDataImpl()
    private val loginFinishState: MutableLiveData<LoginFinishState> = LiveDataImpl()
    /**
     * Shared failure channel for every method; its method field uses the same numbers as tryLogin
     * (0 operator through 5 Douyin Lite).
     */
    private val loginPanelState: MutableLiveData<LoginPanelState> = LiveDataImpl()
    private val trustLoginState: MutableLiveData<TrustLoginState> = LiveDataImpl()
    private val ttLoginState: MutableLiveData<TTLoginState> = LiveDataImpl()
    private val awemeLoginState: MutableLiveData<AwemeLoginState> = LiveDataImpl()
    private val authCodeLoginState: MutableLiveData<AuthCodeLoginState> = LiveDataImpl()
    private val passwordLoginState: MutableLiveData<PasswordLoginState> = LiveDataImpl()
    private val qrCodeLoginState: MutableLiveData<QRCodeLoginState> = LiveDataImpl()
    private val operatorLoginState: MutableLiveData<OperatorLoginState> = LiveDataImpl()
    private val retrieveState: MutableLiveData<RetrievePasswordState> = LiveDataImpl()
    private val resetPsdState: MutableLiveData<ReSetPasswordState> = LiveDataImpl()
    private val toastShow: MutableLiveData<String> = LiveDataImpl()
    private val logParams: MutableLiveData<LogParams> = LiveDataImpl()
    private val panelModel: MutableLiveData<PanelModel> = LiveDataImpl()
    private val loginFlag: MutableLiveData<Boolean> = LiveDataImpl()

    /**
     * Written only by loginByThird, so it holds the platform of the most recent third-party
     * authorization that was started.
     */
    var thirdLoginPlatform: String? = null
        private set

    // Set once a trust or share login has been offered
    private var thirdLoginSuccess = false

    /**
     * Tri-state: null until firstLoginPanelNotifyCost first runs, true during that first run, and
     * false after it; setting it back to null re-arms the timing event.
     */
    var firstLoginPanelShow: Boolean? = null

    /**
     * Only tryMobileSmsLogin writes it here, to move a dialog panel into half-screen.
     */
    var containerState: MutableLiveData<ContainerState> = LiveDataImpl()
        private set

    /**
     * Maps panelModel.style to a log label: 2 dialog, 4 half_screen, 3 landscape; any other style,
     * or no panel model yet, is full_screen.
     */
    private fun getSlardarLogPanelType() =
        when (panelModel.value?.style) {
            2 -> "dialog"
            4 -> "half_screen"
            3 -> "landscape"
            else -> {
                "full_screen"
            }
        }

    /**
     * These getters return the backing instances themselves, so callers can observe them and also
     * post to them.
     */
    val mLoginFinish: MutableLiveData<LoginFinishState> get() = loginFinishState

    val mLoginPanelState: MutableLiveData<LoginPanelState> get() = loginPanelState

    val mTrustLoginState: MutableLiveData<TrustLoginState> get() = trustLoginState

    val mTTLoginState: MutableLiveData<TTLoginState> get() = ttLoginState

    val mAwemeLoginState: MutableLiveData<AwemeLoginState> get() = awemeLoginState

    val mAuthCodeLoginState: MutableLiveData<AuthCodeLoginState> get() = authCodeLoginState

    val mPasswordLoginState: MutableLiveData<PasswordLoginState> get() = passwordLoginState

    val mQRCodeLoginState: MutableLiveData<QRCodeLoginState> get() = qrCodeLoginState

    val mOperatorLoginState: MutableLiveData<OperatorLoginState> get() = operatorLoginState

    val mRetrieveState: MutableLiveData<RetrievePasswordState> get() = retrieveState

    val mResetPsdState: MutableLiveData<ReSetPasswordState> get() = resetPsdState

    val mToastShow: MutableLiveData<String> get() = toastShow

    val mLogParams: MutableLiveData<LogParams> get() = logParams

    val mPanelModel: MutableLiveData<PanelModel> get() = panelModel


    /**
     * Records how long the first login panel took to appear, measured from the open timestamp that
     * LoginSlardarLog keeps.
     */
    private fun firstLoginPanelNotifyCost(loginPanelName: String) {
        // Flips the flag so only the first call emits: null becomes true and the event is sent; on
        // later calls true or false compare unequal to null, so it becomes false and nothing is
        // sent.
        firstLoginPanelShow = firstLoginPanelShow == null
        if (firstLoginPanelShow == true) {
            // If no open timestamp was recorded, no event is emitted, but the flag has already
            // been spent.
            LoginSlardarLog.Params.getOpenLoginPanelTimestamp()?.let { start ->
                AccountQualityEvent.addModule("Login")
                    .addEvent("first_login_panel_show_cost")
                    .addCostTime(System.currentTimeMillis() - start)
                    .addCategoryParams("login_panel_name", loginPanelName)
                    .addCategoryParams("login_panel_style", getSlardarLogPanelType())
                    .emitCost()
            }
        }
    }

    /**
     * Failure report for the operator method, code 0.
     */
    private fun tryOperatorLoginFailed(autoNext: Boolean) {
        loginPanelState.postValue(
            LoginPanelState(
                succ = false,
                method = 0,
                autoNext = autoNext
            )
        )
    }

    /**
     * Takes the method that just failed and dispatches whichever method the rotator returns next.
     */
    fun changeLoginMethod(@LoginMethod loginMethod: Int) {
        tryLogin(LoginMethodRotator.INSTANCE.nextLoginMethod(loginMethod))
    }

    fun loginByThird(context: Context, platform: String) {
        thirdLoginPlatform = platform
        // Starts AuthorizeActivity with the platform, a fixed login reason and the current source
        // and position; the last two are null when logParams has no value yet.
        Intent(context, AuthorizeActivity::class.java).apply {
            SafeIntentUtils.putExtra(this, "platform", platform)
            SafeIntentUtils.putExtra(this, "why_auth", "login")
            SafeIntentUtils.putExtra(this, "source", logParams.value?.source?.source)
            SafeIntentUtils.putExtra(
                this,
                "position",
                logParams.value?.position?.position
            )
            // Starting an activity from a non-Activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }.also {
            context.startActivity(it)
        }
    }

    /**
     * A null state is ignored; otherwise the retrieve-password page state is posted.
     */
    fun openRetrievePasswordPage(state: RetrievePasswordState?) =
        state?.let {
            retrieveState.postValue(it)
        } ?: run {
        }

    /**
     * With no argument, a default AuthCodeLoginState is shown.
     */
    fun tryMobileSmsLogin(loginState: AuthCodeLoginState? = null) {
        // On a phone whose panel is a dialog (style 2), the first call only switches the panel to
        // half-screen (style 4) and returns. The change is made on the held PanelModel and is not
        // re-posted. Because the style is now 4, the next call goes on to the SMS panel.
        if (!PadDeviceUtils.isPad() && panelModel.value?.style == 2) {
            panelModel.value?.style = 4
            containerState.value = ContainerState(containerId = 2, style = 4)
            return
        }
        firstLoginPanelNotifyCost("authcode")
        (loginState ?: AuthCodeLoginState()).also {
            // Assigned through value, not postValue, so observers are updated during this call.
            authCodeLoginState.value = it
        }
    }

    /**
     * A null state is ignored.
     */
    fun loginFinish(finishState: LoginFinishState?) =
        finishState?.let {
            loginFinishState.postValue(it)
        } ?: run {
            // do nothing
        }

    /**
     * With no argument, defaults to loginMethod 6, matching the tryLogin code for password login.
     */
    fun tryMobilePasswordLogin(passwordState: PasswordLoginState? = null) {
        (passwordState ?: PasswordLoginState(loginMethod = 6)).also {
            firstLoginPanelNotifyCost("password")
            passwordLoginState.postValue(it)
        }
    }

    /**
     * Defaults to loginMethod 8, the tryLogin code for QR login; no panel timing is recorded for
     * this panel.
     */
    fun tryQRCodeLogin(loginState: QRCodeLoginState? = null) {
        (loginState ?: QRCodeLoginState(loginMethod = 8)).also {
            qrCodeLoginState.postValue(it)
        }
    }

    fun openResetPasswordPage(state: ReSetPasswordState?) =
        state?.let {
            resetPsdState.postValue(it)
        } ?: run {}

    /**
     * With user info, wraps it in a Message (what 1001, aimed at the main handler) and hands it
     * straight to onUserInfoRefreshed rather than sending it. Without user info, it asks SpipeData
     * to refresh from the application context instead.
     */
    fun onLoginSuccess(userInfo: UserInfoThread.UserInfo?) {
        userInfo?.let {
            SpipeData.instance()
                .onUserInfoRefreshed(Message.obtain(GlobalHandler.getMainHandler(), 1001, it))
        } ?: run {
            SpipeData.instance().refreshUserInfo(GlobalContext.getApplication())
        }
    }

    fun showToast(message: String?) {
        // TextUtils.isEmpty treats null like "", so neither posts a toast.
        if (!TextUtils.isEmpty(message)) {
            toastShow.postValue(message)
        }
    }

    fun tryTrustLogin(autoNext: Boolean = false) {
        // Asks TrustLoginManager whether a trust login is possible; the answer comes back in
        // onResult.
        TrustLoginManager.isCanLoginBySpec(
            TrustQueryState::class.java,
            object : IQueryLoginCallback<TrustQueryState> {
                override fun onResult(trustQueryState: TrustQueryState?) {
                    // A null query state counts as unavailable.
                    if (trustQueryState?.isAvailable() == true) {
                        firstLoginPanelNotifyCost("trust")
                        // This is the only place the flag is set, and nothing here clears it, so
                        // from now on both Toutiao share methods report failure.
                        thirdLoginSuccess = true
                        // Uses value, not postValue, unlike the share methods.
                        trustLoginState.value = TrustLoginState(loginMethod = 1)
                    } else {
                        loginPanelState.value =
                            LoginPanelState(
                                succ = false,
                                method = 1,
                                autoNext = autoNext
                            )
                    }
                }
            })
    }

    /**
     * Automatic attempts (codes 0 to 5) pass autoNext = true so their failure can move on; codes 6
     * to 8 always show their panel, and unknown codes are ignored.
     */
    fun tryLogin(@LoginMethod loginMethod: Int) {
        when (loginMethod) {
            0 -> tryOperatorLogin(true)
            1 -> tryTrustLogin(true)
            2 -> tryTTShareLogin(true)
            3 -> tryTTLiteShareLogin(true)
            4 -> tryDouyinLogin(true)
            5 -> tryDouyinLiteLogin(true)
            6 -> tryMobilePasswordLogin()
            7 -> tryMobileSmsLogin()
            8 -> tryQRCodeLogin()
            else -> {
            }
        }
    }

    fun tryTTShareLogin(autoNext: Boolean = false) {
        // The share query result arrives in onQueryResult.
        ShareAccountHelper.queryTTShareAccount(object : i {
            override fun onQueryResult(shareInfo: AccountShareInfo) {
                // `or` does not short-circuit, so canShareLogin is still evaluated when
                // thirdLoginSuccess is already true. Either condition leads to failure code 2.
                if (thirdLoginSuccess or !ShareAccountHelper.canShareLogin(shareInfo)) {
                    loginPanelState.postValue(
                        LoginPanelState(
                            succ = false,
                            method = 2,
                            autoNext = autoNext
                        )
                    )

                    // failed
                    LoginTypeAvailability.markLoginTypeAsUnavailable(
                        AccountLoginType.ShareOneLogin,
                        shareInfo.errMsg
                    )
                } else {
                    // Both Toutiao variants log the same panel name.
                    firstLoginPanelNotifyCost("toutiao")
                    ttLoginState.postValue(
                        TTLoginState(loginMethod = 2,
                            shareInfo = shareInfo
                        )
                    )
                }
            }
        })
    }

    fun tryTTLiteShareLogin(autoNext: Boolean = false) {
        ShareAccountHelper.queryTTLiteShareAccount(object : i {
            override fun onQueryResult(shareInfo: AccountShareInfo) {
                // Same rule as tryTTShareLogin, but for the lite app, with failure code 3.
                if (thirdLoginSuccess or !ShareAccountHelper.canShareLogin(shareInfo)) {
                    // update display
                    loginPanelState.postValue(
                        LoginPanelState(
                            succ = false,
                            method = 3,
                            autoNext = autoNext
                        )
                    )

                    // failed
                    LoginTypeAvailability.markLoginTypeAsUnavailable(
                        AccountLoginType.ShareOneLogin,
                        shareInfo.errMsg
                    )
                } else {

                    firstLoginPanelNotifyCost("toutiao")

                    // loginMethod 3 lets observers tell this panel apart from the regular Toutiao
                    // one, which uses 2.
                    ttLoginState.postValue(
                        TTLoginState(loginMethod = 3,
                            shareInfo = shareInfo
                        )
                    )
                }
            }
        })
    }

    fun tryOperatorLogin(autoNext: Boolean) {
        // The first read only checks that a cached one-key result exists; the fields come from a
        // second read.
        val lastPhoneInfo = OneKeyLoginHelper.getResultBundle()
        if (lastPhoneInfo != null) {
            val phoneInfo = OneKeyLoginHelper.getResultBundle()
            val phone = phoneInfo?.getString("security_phone")
            val source = phoneInfo?.getString("net_type")
            // Both the masked phone and the network type must be non-empty; if either is missing,
            // the method fails with code 0.
            val operatorEnable = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(source))
            if (operatorEnable) {
                // update display
                firstLoginPanelNotifyCost("operator")

                operatorLoginState.postValue(OperatorLoginState(phoneNum = phone, platform = source))
            } else {
                tryOperatorLoginFailed(autoNext)
            }
        } else {
            // With no cached result, it calls getPhoneInfo(null) and still reports failure at
            // once, without waiting for anything that call produces.
            OneKeyLoginHelper.getPhoneInfo(null)
            tryOperatorLoginFailed(autoNext)
        }
    }

    fun tryDouyinLogin(autoNext: Boolean) {
        // When Douyin is forbidden, it fails with code 4 without querying and without sending a
        // quality event.
        if (LoginActivity.isForbiddenDouyin()) {
            loginPanelState.postValue(
                LoginPanelState(
                    succ = false,
                    method = 4,
                    autoNext = autoNext
                )
            )
        } else {

            DouyinAuthHelper.getInstance()
                .canDouyinQuickLogin(object : IAwemeQuickLoginCallBack {
                    override fun onSuccess() {
                        // update display
                        firstLoginPanelNotifyCost("aweme")

                        // aweme = true marks the full Douyin app; tryDouyinLiteLogin posts false.
                        awemeLoginState.postValue(
                            AwemeLoginState(
                                aweme = true
                            )
                        )
                        // success
                        AccountQualityEvent.sendLoginSlardarEvent(
                            "login_fetch_aweme_one_key",
                            0,
                            null
                        )
                    }

                    // Posts failure code 4 and sends status -1 with the reason.
                    override fun onFailed(info: String?) {
                        // update display
                        loginPanelState.postValue(
                            LoginPanelState(
                                succ = false,
                                method = 4,
                                autoNext = autoNext
                            )
                        )
                        // failed

                        AccountQualityEvent.sendLoginSlardarEvent(
                            "login_fetch_aweme_one_key",
                            -1,
                            JSONObject().apply {
                                // With org.json, putting a null value removes the key, so a null
                                // info sends an empty object.
                                put("reason", info)
                            })
                    }
                })
        }
    }

    fun tryDouyinLiteLogin(autoNext: Boolean = false) {
        if (LoginActivity.isForbiddenDouyin()) {
            loginPanelState.postValue(
                LoginPanelState(
                    succ = false,
                    method = 5,
                    autoNext = autoNext
                )
            )
        } else {
            // Queries the share account of the given package; the answer arrives in onQueryResult.
            ShareAccountHelper.queryShareAccount(
                "com.ss.android.ugc.aweme.lite",
                object : i {
                    override fun onQueryResult(shareInfo: AccountShareInfo) {
                        // All three must hold: the authorization option, the shared-account
                        // setting and canShareLogin. Otherwise it fails with code 5, and unlike
                        // the Toutiao paths it marks nothing unavailable and sends no quality
                        // event.
                        if (DouyinAuthOpt.isDouyinAuthorizationOptEnabled()
                                && AppSettings.inst().mDouyinAccountSharedOpt.enable()
                                && ShareAccountHelper.canShareLogin(shareInfo)
                        ) {
                            // update display
                            firstLoginPanelNotifyCost("aweme")

                            awemeLoginState.postValue(
                                AwemeLoginState(
                                    aweme = false
                                )
                            )
                        } else {
                            // update display
                            loginPanelState.postValue(
                                LoginPanelState(
                                    succ = false,
                                    method = 5,
                                    autoNext = autoNext
                                )
                            )
                        }


                    }
                })
        }

    }

    /**
     * Returns a display string and the second part of the stored mobile info, only when the last
     * login method was 1 and extraction gives a result; otherwise it returns null.
     */
    fun queryLastMobileNum(): Pair<String, String>? {
        val lastLoginMethod = SpipeData.instance().lastLoginMethod
        val mobileInfo =
            if (lastLoginMethod == 1) {
                AccountUtils.extractMobileNum(AppSettings.inst().mLastLoginMobile.get())
            } else {
                null
            }

        // "+" is stripped before formatting into R.string.k9, so a first part of "+123" is passed
        // as "123". An empty first part gives "", but the pair is still returned.
        val mobileNum: String = if (!TextUtils.isEmpty(mobileInfo?.first)) {
            GlobalContext.getApplication().resources.getString(
                R.string.k9,
                mobileInfo?.first?.replace("+", "")
            )
        } else ""

        return mobileInfo?.let {
            Pair(mobileNum, it.second)
        }
    }
}
