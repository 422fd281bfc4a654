/*
 * Runs the flow for changing the account's bound mobile number and reports each step to the
 * screens through LiveDataImpl fields that they observe. It holds the old number, the new number,
 * the entry page and the tickets returned by earlier server steps, and each public step calls
 * AccountModel once. The steps must run in order: a trust check or an old-number SMS check stores
 * newMobileTicket, and checkMobileIsUnusable stores unusableMobileTicket and the number used for
 * third-party verification. sendNewAuthCode and verifyNewMobileByAuthCode then send whatever
 * tickets were stored. Page switches are posted as the strings "old_mobile_page" and
 * "new_mobile_page" on showChangeBindPages.
 */
package com.alvabex.account.bind

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.api.call.ValidateCodeResponse
import com.bytedance.sdk.account.api.response.CheckMobileUnusableResponse
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import com.bytedance.sdk.account.api.response.SafeVerifyResponse
import com.bytedance.sdk.account.e.a.k
import com.bytedance.sdk.account.e.b.a.j
import com.alvabex.account.IAccountService
import com.alvabex.account.protocol.IAuthListener
import com.alvabex.account.protocol.PlatformItem
import com.alvabex.accountquality.SendCodeQueryConverter
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.lib.track.Event2
import com.alvabex.profile.edit.LiveDataImpl
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.account.SpipeData
import com.ss.android.account.auth.DouyinAuthHelper
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.CountdownTimer
import com.ss.android.account.event.ThirdPartyAppChecker
import com.ss.android.account.v2.model.AccountModel
import com.ss.android.article.video.landscape.R

import org.json.JSONException

/**
 * Results are written with value=, and LiveData only allows that on the main thread, so every
 * callback below must be delivered there.
 */
class ChangeBindMobileViewModel : ViewModel() {

    /**
     * Built from the application context, so the model keeps no reference to an Activity that
     * outlives this ViewModel.
     */
    private val accountModel: AccountModel = AccountModel(GlobalContext.getApplication())
    /**
     * Stays null until the first send that the server accepts. The old-number and new-number sends
     * share this one timer, so both drive the same authCodeTimer.
     */
    private var authCodeHelper: CountdownTimer? = null

    private val showChangeBindPages = LiveDataImpl<String>()
    private val topStackPage = LiveDataImpl<String>()
    private val trustMobile = LiveDataImpl<Boolean>()
    private val authCodeTimer = LiveDataImpl<Int>()
    private val popFragmentStack = LiveDataImpl<Boolean>()
    private val changeBindMobileFinish = LiveDataImpl<Boolean>()

    private var oldBindMobile: String? = null
    private var newBindMobile: String? = null
    /**
     * Sent as "from_page" in the trust event. It defaults to an empty string if the screen never
     * sets it.
     */
    private var fromPage: String = ""
    /**
     * Only the successful branches of trustMobileVerify and trustDeviceVerify set this to true.
     * Nothing in this class sets it back to false.
     */
    private var trustEnv = false

    /**
     * Set from the unusable-mobile check. It is sent both to third-party verification and to the
     * new-number code request.
     */
    private var unusableMobileTicket: String? = null
    /**
     * Written by trustMobileVerify, trustDeviceVerify and verifyOldMobileByAuthCode, and read by
     * sendNewAuthCode and verifyNewMobileByAuthCode. It stays null until one of those writers
     * succeeds.
     */
    private var newMobileTicket: String? = null
    private val inputMobileSameBindMobile = LiveDataImpl<Boolean>()
    private val checkMobileUnusable = LiveDataImpl<Boolean>()
    private val oldBindMobileVerifySuccess = LiveDataImpl<Boolean>()
    private val newMobileSendCodeStatus = LiveDataImpl<NewMobileSendAuthStatus>()
    private val newBindMobileVerifySuccess = LiveDataImpl<Boolean>()
    /**
     * Both callbacks are cached, so repeated sends reuse the same listener object instead of
     * building a new one each time.
     */
    private var oldMobileCallback: j? = null
    private var newMobileCallback: j? = null
    /**
     * Set only when checkMobileIsUnusable takes its else branch. checkThirdPartyByRemote sends an
     * empty string while it is still null.
     */
    private var thirdVerifyMobile: String? = null

    /**
     * getBindThirdPlatform swaps in a new list instead of clearing this one, so a list handed out
     * earlier keeps its old contents.
     */
    private var thirdBindPlatforms = mutableListOf<PlatformItem>()


    fun setOldBindMobile(mobile: String?) {
        this.oldBindMobile = mobile
    }

    fun getOldBindMobile(): String? {
        return oldBindMobile
    }

    fun setNewBindMobile(mobile: String?) {
        this.newBindMobile = mobile
    }

    fun getNewBindMobile(): String? {
        return newBindMobile
    }

    fun setFromPage(fromPage: String) {
        this.fromPage = fromPage
    }

    fun getFromPage(): String {
        return fromPage
    }

    fun setTrustEnv(trustEnv: Boolean) {
        this.trustEnv = trustEnv
    }

    fun isTrustEnv(): Boolean {
        return trustEnv
    }

    //回退动作
    fun getPopFragmentStack(): MutableLiveData<Boolean> {
        return popFragmentStack
    }

    fun getShowChangeBindPages(): MutableLiveData<String> {
        return showChangeBindPages
    }

    fun getAuthCodeTimer(): MutableLiveData<Int> {
        return authCodeTimer
    }

    fun isTrustMobile(): MutableLiveData<Boolean> {
        return trustMobile
    }

    fun getTopStackPage(): MutableLiveData<String> {
        return topStackPage
    }

    fun isChangeBindMobileFinish(): MutableLiveData<Boolean> {
        return changeBindMobileFinish
    }

    fun isInputMobileSameBindMobile(): MutableLiveData<Boolean> {
        return inputMobileSameBindMobile
    }

    fun isCheckMobileUnusable(): MutableLiveData<Boolean> {
        return checkMobileUnusable
    }

    fun isOldBindMobileVerifySuccess(): MutableLiveData<Boolean> {
        return oldBindMobileVerifySuccess
    }

    fun isNewMobileSendCodeStatus(): MutableLiveData<NewMobileSendAuthStatus> {
        return newMobileSendCodeStatus
    }

    fun isNewBindMobileVerifySuccess(): MutableLiveData<Boolean> {
        return newBindMobileVerifySuccess
    }

    /**
     * Builds the callback only once. The two-argument override and a reply that is null or lacks c
     * both show the reply's g text and post false. Only a non-null reply with c set posts true and
     * starts the countdown.
     */
    private fun ensureSendOldMobileCodeCallback() {
        if (oldMobileCallback == null) {
            oldMobileCallback = object : j() {
                override fun a(model: MobileApiResponse<k>?, error: Int) {
                    showToast(model?.g)
                    inputMobileSameBindMobile.value = false
                }

                override fun d(model: MobileApiResponse<k>?) {
                    // The timer is created here, after the server accepts the send, so no
                    // countdown runs for a rejected send.
                    if (model != null && model.c) {
                        inputMobileSameBindMobile.value = true
                        ensureAuthCodeHelper()
                        authCodeHelper?.start()
                    } else {
                        showToast(model?.g)
                        inputMobileSameBindMobile.value = false
                    }
                }

            }
        }
    }

    /**
     * Also created once. Both failure paths post NewMobileSendAuthStatus(false, ...) with the data converted
     * from k, and only a reply with c starts the countdown.
     */
    private fun ensureSendNewMobileCodeCallback() {
        if (newMobileCallback == null) {
            newMobileCallback = object : j() {
                override fun a(model: MobileApiResponse<k>?, error: Int) {
                    newMobileSendCodeStatus.value =
                        NewMobileSendAuthStatus(false, SendCodeQueryConverter.transformToMobileObj(model?.k))
                }

                override fun d(model: MobileApiResponse<k>?) {
                    if (model != null && model.c) {
                        ensureAuthCodeHelper()
                        authCodeHelper?.start()
                        newMobileSendCodeStatus.value =
                            NewMobileSendAuthStatus(true)
                    } else {
                        newMobileSendCodeStatus.value =
                            NewMobileSendAuthStatus(
                                false,
                                SendCodeQueryConverter.transformToMobileObj(model?.k)
                            )
                    }
                }
            }
        }
    }

    /**
     * Creates the shared timer only once. Each time passed to onUpdateTime is posted to
     * authCodeTimer for the screen to show.
     */
    private fun ensureAuthCodeHelper() {
        if (authCodeHelper == null) {
            authCodeHelper = CountdownTimer(GlobalContext.getApplication(), object : CountdownTimer.Listener {
                override fun onUpdateTime(time: Int) {
                    authCodeTimer.value = time
                }
            })
        }
    }

    fun setUnusableMobileTicket(unusableMobileTicket: String?) {
        this.unusableMobileTicket = unusableMobileTicket
    }

    fun setForNewMobileTicket(ticket: String?) {
        this.newMobileTicket = ticket
    }

    fun setThirdVerifyMobile(mobile: String?) {
        this.thirdVerifyMobile = mobile
    }

    fun getThirdBindPlatform(): MutableList<PlatformItem> {
        return thirdBindPlatforms
    }

    /**
     * Rebuilds the list from SpipeData's login platforms and keeps QZONE, WEIXIN, WEIBO or DOUYIN
     * only when the matching app reports as installed. For example, [WEIXIN, QZONE, X] with only
     * WeChat installed gives [WEIXIN]. X is dropped by the final else branch.
     */
    fun getBindThirdPlatform(): MutableList<PlatformItem> {
        thirdBindPlatforms = mutableListOf()
        val mLoginPlatforms: List<PlatformItem> = SpipeData.instance().getLoginPlatforms()
        for (platformItem in mLoginPlatforms) {
            if (platformItem == PlatformItem.QZONE) {
                if (!ThirdPartyAppChecker.isQQInstalled(GlobalContext.getApplication())) {
                    continue
                }
            } else if (platformItem == PlatformItem.WEIXIN) {
                if (!ThirdPartyAppChecker.isWeixinInstalled(GlobalContext.getApplication())) {
                    continue
                }
            } else if (platformItem == PlatformItem.WEIBO) {
                if (!ThirdPartyAppChecker.isWeiboInstalled(GlobalContext.getApplication())) {
                    continue
                }
            } else if (platformItem == PlatformItem.DOUYIN) {
                val authHelper: DouyinAuthHelper = DouyinAuthHelper.getInstance()
                if (!authHelper.isDouyinAppInstalled()) {
                    continue
                }
            } else {
                // Any platform outside the four checked above is never offered, whatever is
                // installed.
                continue
            }
            // Reached only by platforms whose install check passed.
            thirdBindPlatforms.add(platformItem)
        }
        return thirdBindPlatforms
    }

    /**
     * Returns the current network state. It also shows the R.string.l5 toast when the network is
     * off, so callers can simply return when this is false.
     */
    fun isNetworkOnTip(): Boolean {
        val isOk = NetworkUtilsCompat.isNetworkOn()
        if (!isOk) {
            showToast(GlobalContext.getApplication().getString(R.string.l5))
        }
        return isOk
    }

    /**
     * Checks the number with AccountUtils.isMobileNum and shows R.string.uh when the check fails.
     */
    fun isMobileValidTip(mobile: String): Boolean {
        return if (!AccountUtils.isMobileNum(mobile)) {
            showToast(GlobalContext.getApplication().getString(R.string.uh))
            false
        } else {
            true
        }
    }

    /**
     * Uses AccountUtils.checkAuthCodeV2 and shows R.string.ug when the code is rejected.
     */
    fun isAuthCodeValid(authCode: String): Boolean {
        val isValid: Boolean = AccountUtils.checkAuthCodeV2(authCode)
        if (!isValid) {
            showToast(GlobalContext.getApplication().getString(R.string.ug))
        }
        return isValid
    }

    /**
     * A null message is silently skipped, which lets the callbacks pass a nullable reply text such
     * as model?.g straight in.
     */
    fun showToast(message: String?) {
        message?.let {
            ToastUtils.showToast(GlobalContext.getApplication(), it, 1)
        }
    }

    /**
     * Every outcome posts to trustMobile. The failure override, a null reply and a reply without l
     * all post false. A reply with l stores its k as newMobileTicket, posts true and marks the
     * environment trusted.
     */
    fun trustMobileVerify(mobile: String) {
        accountModel.changeBindMobileTrustVerify(
            null,
            "change_mobile",
            "change_mobile",
            mobile,
            object : com.bytedance.sdk.account.api.b.i() {
                override fun a(verifyResponse: SafeVerifyResponse?, error: Int) {
                    isTrustMobile().value = false
                }

                override fun a(verifyResponse: SafeVerifyResponse?) {
                    if (verifyResponse != null && verifyResponse.l) {
                        setForNewMobileTicket(verifyResponse.k)
                        isTrustMobile().value = true
                        setTrustEnv(true)
                    } else {
                        isTrustMobile().value = false
                    }
                }
            })
    }

    /**
     * Checks whether the device alone is trusted, with no old number sent. The error override, a
     * null reply and a reply without l all fall back to "old_mobile_page". Both paths log the
     * trust event, and the error path always logs it as untrusted.
     */
    fun trustDeviceVerify() {
        accountModel.changeBindMobileTrustVerify(
            null,
            "change_mobile_without_old_mobile",
            "change_mobile_without_old_mobile",
            null,
            object : com.bytedance.sdk.account.api.b.i() {
                override fun a(verifyResponse: SafeVerifyResponse?, error: Int) {
                    getShowChangeBindPages().value = "old_mobile_page"
                    sendChangeBindMobileTrustEvent(false)
                }

                override fun a(verifyResponse: SafeVerifyResponse?) {
                    if (null != verifyResponse) {
                        if (verifyResponse.l) {
                            // The ticket and trustEnv are set before the page is posted, so an
                            // observer that opens the new-number page already sees them.
                            setForNewMobileTicket(verifyResponse.k)
                            setTrustEnv(true)
                            getShowChangeBindPages().value = "new_mobile_page"
                        } else {
                            getShowChangeBindPages().value = "old_mobile_page"
                        }
                    } else {
                        getShowChangeBindPages().value = "old_mobile_page"
                    }
                    // The flag is recomputed here so that the null reply and the reply without l
                    // both log "no_trust".
                    sendChangeBindMobileTrustEvent(
                        null != verifyResponse && verifyResponse.l
                    )
                }
            })
    }

    /**
     * Registers a one-off listener with the account service and then starts its authorize activity
     * with the platform and "notify_by_token". The listener must be set before startActivity, or a
     * result could arrive with no listener in place. Error and cancel both show the same
     * R.string.gz toast.
     */
    fun doThirdAuthLogin(context: Context, platform: String) {
        val platformAppId =
            ServiceManager.getService(IAccountService::class.java).iSpipeData.getThirdPlatformId(platform)

        ServiceManager.getService(IAccountService::class.java)
            .setAuthorizeActivityOutsideCallBack(object : IAuthListener {
                override fun onError(error: Int) {
                    showToast(GlobalContext.getApplication().getString(R.string.gz))
                }

                override fun onCancel() {
                    showToast(GlobalContext.getApplication().getString(R.string.gz))
                }

                // Null token, expiration or code become empty strings rather than being left out,
                // so the request always carries all five keys.
                override fun onComplete(token: String?, expiration: String?, code: String?) {
                    try {
                        val params: MutableMap<String, String> = mutableMapOf()
                        params["platform_app_id"] = platformAppId
                        params["platform"] = platform
                        params["expires_in"] = expiration ?: ""
                        params["code"] = code ?: ""
                        // 授权信息传递给接口层。
                        params["access_token"] = token ?: ""

                        checkThirdPartyByRemote(params)
                    } catch (e: JSONException) {
                        showToast(GlobalContext.getApplication().getString(R.string.gz))
                    }
                }
            })
        val intentStartSendCode = Intent(
            context, ServiceManager.getService(
                IAccountService::class.java
            ).authorizeActivityClass
        )
        SafeIntentUtils.putStringExtra(intentStartSendCode, "platform", platform)
        SafeIntentUtils.putBooleanExtra(intentStartSendCode, "notify_by_token", true)
        context.startActivity(intentStartSendCode)
    }

    /**
     * Adds "mobile" and "unusable_mobile_ticket" to the caller's map, using an empty string for
     * either when it is unset, and posts the map to /passport/auth/verify/. Only a response with c
     * set moves to "new_mobile_page". Any other response shows the R.string.gz toast.
     */
    fun checkThirdPartyByRemote(params: MutableMap<String, String>) {
        params["mobile"] = thirdVerifyMobile ?: ""
        params["unusable_mobile_ticket"] = unusableMobileTicket ?: ""
        val url: String = "https://account-api.example" + "/passport/auth/verify/"

        accountModel.commonRequest(
            url,
            params,
            object : com.bytedance.sdk.account.api.a.a<CommonRequestResponse>() {
                override fun a(response: CommonRequestResponse) {
                    if (response.c) {
                        getShowChangeBindPages().value = "new_mobile_page"
                    } else {
                        showToast(GlobalContext.getApplication().getString(R.string.gz))
                    }
                }
            })
    }
    /**
     * Uses the same type value, 28, that sendOldAuthCode sends, so the code checked here is the
     * one sent to the old number. On success it posts true and then stores the ticket from b() for
     * the new-number steps.
     */
    fun verifyOldMobileByAuthCode(authCode: String) {
        accountModel.requestValidateSMSCode(
            authCode,
            28,
            true,
            object : com.bytedance.sdk.account.e.b.a.k() {
                override fun a(
                    validateCodeResponse: ValidateCodeResponse?,
                    error: Int
                ) {
                    showToast(validateCodeResponse?.g)
                    isOldBindMobileVerifySuccess().value = false
                }

                override fun a(validateCodeResponse: ValidateCodeResponse?) {
                    if (validateCodeResponse != null && validateCodeResponse.c) {
                        isOldBindMobileVerifySuccess().value = true
                        setForNewMobileTicket(validateCodeResponse.b())
                    } else {
                        showToast(validateCodeResponse?.g)
                        isOldBindMobileVerifySuccess().value = false
                    }
                }
            })
    }

    /**
     * The callback is created before the request so that the model always receives a non-null
     * listener.
     */
    fun sendOldAuthCode(mobile: String) {
        ensureSendOldMobileCodeCallback()
        accountModel.sendAuthCode(
            mobile,
            28,
            oldMobileCallback
        )
    }

    /**
     * The error override only shows a toast and posts nothing to checkMobileIsUnusable. A non-null
     * response whose b() is false posts true. Anything else posts false and stores the response's
     * c() ticket along with this mobile. For example, a null response posts false, leaves the
     * ticket null and still stores the mobile.
     */
    fun checkMobileIsUnusable(mobile: String) {
        accountModel.checkMobileIsUnusable(
            mobile,
            null,
            null,
            object : com.bytedance.sdk.account.api.b.d() {
                override fun a(responseData: CheckMobileUnusableResponse?, error: Int) {
                    showToast(responseData?.g)
                }

                override fun a(responseData: CheckMobileUnusableResponse?) {
                    if (responseData != null && !responseData.b()) {
                        isCheckMobileUnusable().value = true
                    } else {
                        isCheckMobileUnusable().value = false
                        setUnusableMobileTicket(responseData?.c())
                        setThirdVerifyMobile(mobile)
                    }
                }
            })
    }

    /**
     * Sends the stored newMobileTicket and unusableMobileTicket with type 20. Either ticket is
     * null if its earlier step did not run or did not succeed. The shared timer restarts only when
     * the reply has c set.
     */
    fun sendNewAuthCode(mobile: String) {
        ensureSendNewMobileCodeCallback()
        accountModel.sendAuthCode(
            mobile,
            20,
            0,
            newMobileTicket,
            1,
            0,
            null,
            unusableMobileTicket,
            newMobileCallback
        )
    }

    /**
     * Reads the newBindMobile field rather than taking the number as a parameter, so
     * setNewBindMobile must be called before this. Only a non-null reply with c set posts true.
     * All other outcomes show the reply's g text and post false.
     */
    fun verifyNewMobileByAuthCode(authCode: String) {
        accountModel.changeMobileNum(
            newBindMobile,
            authCode,
            null,
            newMobileTicket,
            object : com.bytedance.sdk.account.e.b.a.c() {
                override fun a(model: MobileApiResponse<com.bytedance.sdk.account.e.a.c>?, error: Int) {
                    showToast(model?.g)
                    isNewBindMobileVerifySuccess().value = false
                }

                override fun d(model: MobileApiResponse<com.bytedance.sdk.account.e.a.c>?) {
                    if (model != null && model.c) {
                        isNewBindMobileVerifySuccess().value = true
                    } else {
                        showToast(model?.g)
                        isNewBindMobileVerifySuccess().value = false
                    }
                }
            })
    }


    /**
     * Logs "change_mobile_page_notify" with the stored fromPage, and sets
     * "recommend_change_method" to "trust" or "no_trust" from the flag passed in.
     */
    private fun sendChangeBindMobileTrustEvent(isTrust: Boolean) {
        val event = Event2("change_mobile_page_notify")
        event.put("from_page", fromPage)
        event.put(
            "recommend_change_method",
            if (isTrust) "trust" else "no_trust"
        )
        event.emit()
    }
}
