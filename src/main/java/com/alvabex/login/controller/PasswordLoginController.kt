package com.alvabex.login.controller

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.alvabex.account.LogoutPromptDialog
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.PasswordLoginResponseState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.viewmodel.PasswordLoginPresenter
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

/**
 * The phone + password panel: the number (with its area code), the password, the agreement box
 * and the login button; "forgot password" opens the retrieve-password page for the same number.
 */
class PasswordLoginController(private val rootView: View, lifecycle: LifecycleOwner) :
    BaseLoginController<PasswordLoginState>(lifecycle) {
    private val titleText: TextView = rootView.findViewById(R.id.login_password_title)!!
    private val areaCodeText: TextView = rootView.findViewById(R.id.login_password_area_code)!!
    private val phoneEditText: EditText = rootView.findViewById(R.id.login_password_phone)!!
    private val passwordEditText: EditText = rootView.findViewById(R.id.login_password_input)!!
    private val forgotText: TextView = rootView.findViewById(R.id.login_password_forgot)!!
    private val loginButton: XGButton = rootView.findViewById(R.id.dw)!!
    private val userAgreementImageView: ImageView = rootView.findViewById(R.id.aho)!!
    private val userAgreementContent: TextView = rootView.findViewById(R.id.ahn)!!

    init {
        userAgreementAudit = UserAgreementManager()
        initAction()
    }

    override fun getContentView(): View = rootView

    override fun createDefaultState(): PasswordLoginState = PasswordLoginState()

    private val mobileNum
        get() = "${currentState.areaCode} ${currentState.phoneNum?.trim()}".trim()

    private fun initAction() {
        subscribe(UserAgreementState::class.java) {
            if (!it.isChecked && it.isShowAnimation) {
                userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContent)
            }
            updateConfirmBtn()
        }
        subscribe(PasswordLoginResponseState::class.java) {
            val trackObject = JSONObject()
            trackObject.put("login_method", "phone_password")
            trackObject.put("status", if (it.success) "success" else "fail")
            if (it.success) {
                trackObject.put("is_new_user", SpipeData.instance().isNewUser)
                sendPanelTrack("uc_login_result", trackObject)
                userAgreementAudit?.setHasAgreedAuditLevelNormal()
                SpipeData.instance().restoreLoginMethod(6)
                AppSettings.inst().mLastLoginMobile.set(mobileNum)
                setLastLoginMethod("phone_password")
                of(LoginViewModel::class.java)?.onLoginSuccess(it.userInfo)
            } else {
                trackObject.put("error_code", it.errorCode)
                sendPanelTrack("uc_login_result", trackObject)
                loginButton.showLoading(false)
                // Error 1075: the account is pending deletion; the prompt can restore it.
                if (it.errorCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                    val token = it.errorObj?.l?.optJSONObject("data")?.optString("token")
                    (rootView.context as? Activity)?.let { activity ->
                        LogoutPromptDialog(activity, token)
                            .setLoginMethod("phone_password")
                            .setRestoreLoginMethod(6)
                            .setMobileNumber(mobileNum)
                            .show()
                    }
                } else {
                    of(LoginViewModel::class.java)?.showToast(it.errorObj?.errorMessage ?: it.captcha)
                }
            }
        }
        phoneEditText.addTextChangedListener(SimpleWatcher { text ->
            currentState.phoneNum = text
            updateConfirmBtn()
        })
        passwordEditText.addTextChangedListener(SimpleWatcher { text ->
            currentState.psd = text
            updateConfirmBtn()
        })
        forgotText.setOnClickListener {
            of(LoginViewModel::class.java)?.openRetrievePasswordPage(
                RetrievePasswordState(currentState.style, currentState.phoneNum, currentState.areaCode)
            )
        }
        loginButton.setOnClickListener { doLogin() }
        userAgreementImageView.setOnClickListener {
            val agreementChecked = !(userAgreementAudit?.isUserAgreementChecked ?: false)
            userAgreementAudit?.isUserAgreementChecked = agreementChecked
            userAgreementAudit?.setUserAgreementImage(currentState.style, userAgreementImageView)
            notifyState(UserAgreementState(agreementChecked, false))
        }
    }

    /**
     * Checks run in order: network, agreement, phone number, password; the first failure shows its
     * hint and nothing is sent.
     */
    private fun doLogin() {
        if (!NetworkUtilsCompat.isNetworkOn()) {
            of(LoginViewModel::class.java)?.showToast(rootView.context.getString(R.string.l5))
            return
        }
        if (userAgreementAudit?.isNeedAgreementNotCheckAnimation == true) {
            userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContent)
            return
        }
        if (!AccountUtils.checkPhoneNumLength(mobileNum)) {
            of(LoginViewModel::class.java)?.showToast(rootView.context.getString(R.string.es))
            return
        }
        if (!AccountUtils.checkPassword(currentState.psd)) {
            of(LoginViewModel::class.java)?.showToast(rootView.context.getString(R.string.fi))
            return
        }
        sendPanelTrack("uc_login_submit", JSONObject().put("login_method", "phone_password"))
        loginButton.showLoading(true)
        of(PasswordLoginPresenter::class.java)?.loginByMobilePsd()
    }

    private fun updateConfirmBtn() {
        var enable = AccountUtils.checkPhoneNumLength(mobileNum) && !currentState.psd.isNullOrEmpty()
        // At audit level 2 the box is not required.
        if (userAgreementAudit?.auditLevel != 2) {
            enable = enable && (userAgreementAudit?.isUserAgreementChecked ?: false)
        }
        setLoginButtonIsEnable(loginButton, enable)
    }

    override fun handleTrack(params: JSONObject) {
        params.put("phone_country", currentState.areaCode?.replace("+", "") ?: 0)
    }

    override fun renderState(state: PasswordLoginState?) {
        if (state != null) {
            currentState.style = state.style
            currentState.title = state.title
            currentState.loginMethod = state.loginMethod
            currentState.phoneNum = state.phoneNum
            currentState.areaCode = state.areaCode
        }
        if (currentState.phoneNum.isNullOrEmpty()) {
            of(LoginViewModel::class.java)?.queryLastMobileNum()?.let {
                currentState.areaCode = it.first
                currentState.phoneNum = it.second
            }
        }
        if (currentState.areaCode.isNullOrEmpty()) {
            currentState.areaCode = rootView.context.getString(R.string.cw)
        }
        setLandscapeStyle(currentState.style == 3)
        titleText.text = currentState.title
        areaCodeText.text = currentState.areaCode
        phoneEditText.setText(currentState.phoneNum)
        userAgreementAudit?.initUserAgreement(currentState.style, userAgreementImageView)
        uiDiff?.doDiff(this)
        updateConfirmBtn()
        sendPanelTrack("uc_login_notify", JSONObject().put("login_suggest_method", "phone_password"))
    }

    private class SimpleWatcher(private val onText: (String?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onText(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
