package com.alvabex.account.onekeybind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.e.a.b
import com.bytedance.sdk.account.e.a.k
import com.bytedance.sdk.account.mobile.thread.call.BindMobileCallback
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.account.event.CountdownTimer
import com.ss.android.account.v2.model.AccountModel

/**
 * The bind-mobile steps shown inside the login dialog: the number (sendAuthCode asks for its SMS
 * code), then the code (bindMobile binds the number). The views of both steps share it through
 * their activity.
 */
class BindMobileViewModel : ViewModel() {
    val sendAuthCodeSuccess = MutableLiveData<Boolean>()
    val showInputAuthCodeView = MutableLiveData<Boolean>()
    val bindMobileSuccess = MutableLiveData<Boolean>()
    val authCodeTimer = MutableLiveData<Int>()
    var inputMobileNum: String? = null

    private val accountModel = AccountModel(GlobalContext.getApplication())
    private val countdownTimer = CountdownTimer(GlobalContext.getApplication(), CountdownTimer.Listener {
        authCodeTimer.value = it
    })

    fun sendAuthCode(mobile: String?) {
        accountModel.sendAuthCode(mobile, SEND_CODE_TYPE, object : SendCodeCallback() {
            override fun onSuccess(response: MobileApiResponse<k>?) {
                inputMobileNum = mobile
                countdownTimer.start()
                sendAuthCodeSuccess.value = true
            }

            override fun onError(response: MobileApiResponse<k>?, error: Int) {
                ToastUtils.showToast(GlobalContext.getApplication(), AccountModel.getErrorMessage(GlobalContext.getApplication(), response?.k))
                sendAuthCodeSuccess.value = false
            }
        })
    }

    fun bindMobile(authCode: String) {
        accountModel.bindMobile(inputMobileNum, authCode, null, null, false, object : BindMobileCallback() {
            override fun onSuccess(response: MobileApiResponse<b>?) {
                countdownTimer.stop()
                // The user's bound platforms changed, so the session is refreshed.
                SpipeData.instance().refreshUserInfo(GlobalContext.getApplication())
                bindMobileSuccess.value = true
            }

            override fun onError(response: MobileApiResponse<b>?, error: Int) {
                ToastUtils.showToast(GlobalContext.getApplication(), AccountModel.getErrorMessage(GlobalContext.getApplication(), response?.k))
                bindMobileSuccess.value = false
            }
        })
    }

    override fun onCleared() {
        countdownTimer.stop()
    }

    companion object {
        // The SMS scenario of binding a mobile number.
        private const val SEND_CODE_TYPE = 8
    }
}
