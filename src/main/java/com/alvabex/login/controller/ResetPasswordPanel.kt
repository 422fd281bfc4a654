package com.alvabex.login.controller

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.login.state.AuthCodeResponseState
import com.alvabex.login.state.ClosePanelEvent
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.ResetAuthCodeTimeState
import com.alvabex.login.state.ResetPasswordEvent
import com.alvabex.login.viewmodel.AuthCodePresenter
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

/**
 * The second step of "forgot password": the SMS code sent to the number of the first step and
 * the new password; a reset that succeeds logs the user in.
 */
class ResetPasswordPanel(private val rootView: View, lifecycle: LifecycleOwner) :
    BaseLoginController<ReSetPasswordState>(lifecycle) {
    private val backButton: ImageView = rootView.findViewById(R.id.login_reset_back)!!
    private val tipText: TextView = rootView.findViewById(R.id.login_reset_tip)!!
    private val authCodeEditText: EditText = rootView.findViewById(R.id.login_reset_code)!!
    private val resendText: TextView = rootView.findViewById(R.id.login_reset_resend)!!
    private val passwordEditText: EditText = rootView.findViewById(R.id.login_reset_password)!!
    private val confirmButton: XGButton = rootView.findViewById(R.id.login_reset_confirm)!!

    init {
        initAction()
    }

    override fun getContentView(): View = rootView

    override fun createDefaultState(): ReSetPasswordState = ReSetPasswordState()

    private val mobileNum
        get() = "${currentState.areaCode} ${currentState.phoneNum?.trim()}".trim()

    private fun initAction() {
        subscribe(ResetAuthCodeTimeState::class.java) {
            resendText.isEnabled = it.remainingSeconds == 0
            resendText.text = if (it.remainingSeconds == 0) {
                rootView.context.getString(R.string.a3l)
            } else {
                rootView.context.getString(R.string.a3m, it.remainingSeconds)
            }
        }
        subscribe(AuthCodeResponseState::class.java) {
            if (it.success) {
                of(AuthCodePresenter::class.java)?.startAuthCountTime()
            } else {
                of(LoginViewModel::class.java)?.showToast(it.message)
            }
        }
        subscribe(ResetPasswordEvent::class.java) {
            confirmButton.showLoading(false)
            val trackObject = JSONObject()
            trackObject.put("login_method", "reset_password")
            trackObject.put("status", if (it.success) "success" else "fail")
            if (it.success) {
                sendPanelTrack("uc_login_result", trackObject)
                SpipeData.instance().restoreLoginMethod(6)
                AppSettings.inst().mLastLoginMobile.set(mobileNum)
                setLastLoginMethod("phone_password")
                of(LoginViewModel::class.java)?.onLoginSuccess(it.userInfo)
            } else {
                trackObject.put("error_code", it.errorCode)
                sendPanelTrack("uc_login_result", trackObject)
                of(LoginViewModel::class.java)?.showToast(it.errorMessage)
            }
        }
        authCodeEditText.addTextChangedListener(Watcher { currentState.authCode = it?.trim() })
        passwordEditText.addTextChangedListener(Watcher { currentState.psd = it })
        backButton.setOnClickListener { notifyState(ClosePanelEvent()) }
        resendText.setOnClickListener { of(AuthCodePresenter::class.java)?.requestAuthCode(mobileNum) }
        confirmButton.setOnClickListener {
            // The code and a password of the accepted length are checked before the request.
            if (!AccountUtils.checkAuthCodeV2(currentState.authCode)) {
                of(LoginViewModel::class.java)?.showToast(rootView.context.getString(R.string.cd))
            } else if (!AccountUtils.checkPassword(currentState.psd)) {
                of(LoginViewModel::class.java)?.showToast(rootView.context.getString(R.string.fi))
            } else {
                confirmButton.showLoading(true)
                of(AuthCodePresenter::class.java)?.resetPassword()
            }
        }
    }

    override fun handleTrack(params: JSONObject) {
        params.put("phone_country", currentState.areaCode?.replace("+", "") ?: 0)
    }

    override fun renderState(state: ReSetPasswordState?) {
        if (state != null) {
            currentState.style = state.style
            currentState.phoneNum = state.phoneNum
            currentState.areaCode = state.areaCode
        }
        setLandscapeStyle(currentState.style == 3)
        tipText.text = rootView.context.getString(R.string.km, mobileNum)
        // The code was sent by the step before, so the resend countdown starts now.
        of(AuthCodePresenter::class.java)?.startAuthCountTime()
        uiDiff?.doDiff(this)
    }

    private class Watcher(private val onText: (String?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onText(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
