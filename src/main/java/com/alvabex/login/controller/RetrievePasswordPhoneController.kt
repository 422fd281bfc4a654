/*
 * Runs the phone-number step of password retrieval. It keeps the typed number and the chosen area
 * code in currentState, and it enables the next button only when the combined number passes
 * AccountUtils' length check. Tapping next shows loading, rejects an empty number with a toast,
 * and otherwise asks AuthCodeViewModel to send a code. The AuthCodeResponseState subscription then
 * either opens the reset-password page or shows the failure, and in both cases it sends a
 * "uc_send_sms" track. renderState goes through notifyInitState, which copies an incoming state
 * and refreshes every view.
 */
package com.alvabex.login.controller

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.account.area.SelectAreaCodeActivity
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.login.panel.KeyboardPopupWindow
import com.alvabex.login.state.AuthCodeResponseState
import com.alvabex.login.state.ClosePanelEvent
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.viewmodel.AuthCodeViewModel
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.alvabex.view.LoadingButton
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class RetrievePasswordPhoneController(
    private val rootView: View,
    lifecycle: LifecycleOwner
) : BaseLoginController<RetrievePasswordState>(lifecycle) {

    private var panel: KeyboardPopupWindow? = null

    /**
     * The !! makes construction throw if rootView lacks any of these ids.
     */
    private val closeButton: ImageView = rootView.findViewById(R.id.f3)!!
    private val nextButton: LoadingButton = rootView.findViewById(R.id.f4)!!
    private val phoneNumEdit: EditText = rootView.findViewById(R.id.f5)!!
    private val phoneClear: ImageView = rootView.findViewById(R.id.f6)!!
    private val areaCodeText: TextView = rootView.findViewById(R.id.f2)!!

    /**
     * init runs after the property initializers above, so every view is already found when
     * listeners are attached.
     */
    init {
        initAction()
    }

    private fun initAction() {
        this@RetrievePasswordPhoneController.subscribe(AuthCodeResponseState::class.java, Observer {
            if (it.success) {
                nextButton.showLoginSuccess()
                nextButton.showNormalState()
                // The reset page gets style, number and area code from currentState as it is when
                // the response arrives.
                of(LoginViewModel::class.java)?.openResetPasswordPage(
                    ReSetPasswordState(
                            currentState.style,
                            currentState.phoneNum,
                            currentState.areaCode
                    )
                )
            } else {
                nextButton.showLoginFail()
                of(LoginViewModel::class.java)?.showToast(it.failInfo)
            }
            // The track is built for success and failure alike; error_code and fail_info are added
            // only on failure.
            val jsonObj = JSONObject()
            val operLoginState = of(LoginViewModel::class.java)
            val lastOperatorPhoneNum =
                operLoginState?.mOperatorLoginState?.value?.phoneNum
            jsonObj.put(
                "is_pre_one_click_mobile",
                if (isSamePreOneClickMobile(
                        lastOperatorPhoneNum,
                        currentState.phoneNum
                    )
                ) 1 else 0
            )
            jsonObj.put("send_method", "user_click")
            jsonObj.put("send_reason", 4)
            jsonObj.put("send_type", "text")
            jsonObj.put("params_for_special", "uc_login")
            jsonObj.put("status", it.success)
            if (!it.success) {
                jsonObj.put("error_code", it.errorCode)
                jsonObj.put("fail_info", it.failInfo)
            }
            // This is the length of the trimmed number, so " 13800 " counts 5; it is null when no
            // number is set.
            jsonObj.put("phone_number_cnt", currentState.phoneNum?.trim()?.length)
            // "+86" is sent as "86", and a null area code is sent as 0.
            jsonObj.put("phone_country", currentState.areaCode?.replace("+", "") ?: 0)
            sendPanelTrack("uc_send_sms", jsonObj)
        })
        phoneNumEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // This fires for every edit, including setText from notifyInitState and the clear
            // button, so the state and button stay in step with the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currentState.phoneNum = s?.toString()
                updateConfirmBtn()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        areaCodeText.setOnClickListener(AreaCodeClickListener())
        phoneClear.setOnClickListener {
            // The watcher turns this into phoneNum "" and hides the clear icon.
            phoneNumEdit.setText("")
        }
        closeButton.setOnClickListener {
            notifyState(ClosePanelEvent())
        }
        // Loading is shown before the check, so the button is already loading when checkNextState
        // rejects an empty number.
        nextButton.setOnClickListener {
            nextButton.showLoading()
            if (checkNextState()) {
                of(AuthCodeViewModel::class.java)?.sendAuthCode()
            }
        }
    }

    /**
     * The enabled flag comes from the full "area code + number" string, not the number alone; the
     * clear icon is hidden for a null or empty number.
     */
    private fun updateConfirmBtn() {
        val enable = AccountUtils.checkPhoneNumLength(getFullMobileNum())
        phoneClear.visibility = if (TextUtils.isEmpty(currentState.phoneNum)) View.GONE else View.VISIBLE
        // The button is assigned only when the flag changes.
        if (nextButton.isEnabled != enable) {
            nextButton.isEnabled = enable
        }
        // Enabled uses color fw; disabled uses fs for style 3 and i for every other style.
        nextButton.setTextColor(
            if (nextButton.isEnabled) {
                GlobalContext.getApplication().resources.getColor(R.color.fw)
            } else {
                if (currentState.style == 3) {
                    GlobalContext.getApplication().resources.getColor(R.color.fs)
                } else {
                    GlobalContext.getApplication().resources.getColor(R.color.i)
                }
            }
        )
    }

    private fun getFullMobileNum(): String {
        // An area label "+86" and number "13800138000" give "+86 13800138000"; trim drops the
        // joining space when either side is blank.
        return "${areaCodeText.text} ${currentState.phoneNum}".trim()
    }

    /**
     * Only an empty or null number is rejected here; length validity is left to the enabled state
     * set in updateConfirmBtn.
     */
    private fun checkNextState(): Boolean {
        if (currentState.phoneNum.isNullOrEmpty()) {
            of(LoginViewModel::class.java)?.showToast(
                GlobalContext.getApplication().resources.getString(
                    R.string.es
                )
            )
            return false
        }
        return true
    }

    override fun createDefaultState(): RetrievePasswordState = defaultState()

    /**
     * A null state keeps the existing values but still refreshes all views from them.
     */
    fun notifyInitState(state: RetrievePasswordState?) {
        if (state != null) {
            currentState.apply {
                areaCode = state.areaCode
                phoneNum = state.phoneNum
                style = state.style
            }
        }
        areaCodeText.text = currentState.areaCode
        phoneNumEdit.setText(currentState.phoneNum)
        // The cursor is placed at the end of the restored number.
        phoneNumEdit.setSelection(phoneNumEdit.text.length)
        phoneNumEdit.requestFocus()
        // This local is only for the accessibility text: an empty code becomes string cw, and any
        // other code loses its "+".
        var areaCode = currentState.areaCode
        if ((areaCode.isNullOrEmpty())) {
            areaCode = rootView.context.getString(R.string.cw)
        } else {
            areaCode = areaCode.replace("+", "")
        }
        // The suffix appended to the code is chosen by comparing it with string cw: cv on a match,
        // fd otherwise.
        if (areaCode == rootView.context.getString(R.string.cw)) {
            val exampleText = areaCode + rootView.context.getString(R.string.cv)
            AccessibilityUtils.setContentDescription(
                areaCodeText,
                rootView.context.getString(R.string.d8, exampleText)
            )
        } else {
            val exampleText = areaCode + rootView.context.getString(R.string.fd)
            AccessibilityUtils.setContentDescription(
                areaCodeText,
                rootView.context.getString(R.string.d8, exampleText)
            )
        }
        // This runs after the field and label are set, so the button reflects the restored values.
        updateConfirmBtn()
        val drawable = XGContextCompat.getDrawable(
            rootView.context,
            if (currentState.style == 3) R.drawable.jb else R.drawable.ja
        )
        areaCodeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        uiDiff?.doDiff(this)
    }

    override fun renderState(state: RetrievePasswordState?) {
        notifyInitState(state)
    }

    /**
     * The panel is released and dropped before the base teardown.
     */
    override fun onDestroy() {
        panel?.release()
        panel = null
        super.onDestroy()
    }

    fun defaultState() = RetrievePasswordState()

    override fun handleTrack(params: JSONObject) {
    }

    override fun getContentView(): View = rootView

    private inner class AreaCodeClickListener : View.OnClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View) {
            // In the callback, an empty code becomes "86" and any other code loses its "+", so
            // "+44" becomes "44" before it is formatted through k9.
            SelectAreaCodeActivity.start(v.context) { code, country ->
                val areaCode = if (code.isNullOrEmpty()) "86" else code.replace("+", "")
                areaCodeText.text = GlobalContext.getApplication().resources.getString(
                    R.string.k9,
                    areaCode)
                AccessibilityUtils.setContentDescription(
                    areaCodeText,
                    rootView.context.getString(R.string.d8, "$areaCode$country"))
                // currentState takes the formatted label text, not the bare code, and
                // updateConfirmBtn rechecks length with it.
                currentState.areaCode = areaCodeText.text?.toString()
                updateConfirmBtn()
            }
        }
    }
}
