/*
 * Drives an SMS verification-code login panel: it binds views inside rootView, mirrors the typed
 * phone number and code into currentState, and enables the login button only when the number, code
 * and agreement checks pass. User actions call SmsLoginViewModel to request a code or to log in.
 * The results come back through subscribe as AuthCodeResponseState, AuthCodeLoginResponse and
 * AuthSmsLoginResponse, along with countdown and agreement-check states. renderState copies
 * incoming state, restores the last mobile number, rebuilds the agreement text and applies the
 * audit level before updateConfirmBtn recomputes the button. Tracking events go out through
 * sendPanelTrack at each step.
 */
package com.alvabex.login.controller

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alvabex.account.LogoutPromptDialog
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.AuthCodeLoginResponse
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.AuthCodeResponseState
import com.alvabex.login.state.AuthSmsLoginResponse
import com.alvabex.login.state.ResetAuthCodeTimeState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.viewmodel.SmsLoginViewModel
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

/**
 * Keeps two flags of its own, sendByUser and isPasswordMode, and holds all other panel data in the
 * base controller's currentState. The init block runs after every view field below has been
 * resolved, so initAction can attach listeners to all of them.
 */
class AuthCodeLoginController(private val rootView: View, lifecycle: LifecycleOwner) :
    BaseLoginController<AuthCodeLoginState>(lifecycle) {
    /**
     * Starts true, and the first successful AuthCodeResponseState sets it to false. Every later
     * send is then tracked as resend with reason 25 instead of user_click with reason 24. No shown
     * code sets it back to true.
     */
    private var sendByUser: Boolean = true
    /**
     * When true, the code row is hidden and checkMobileAuth validates only the number. An
     * AuthSmsLoginResponse failure sets it to false.
     */
    private var isPasswordMode = false
    /**
     * Lazy, so rootView's context is read the first time an agreement page opens rather than
     * during construction.
     */
    private val appContext: Context by lazy {
        getContentView().context
    }
    /**
     * Each lookup is forced non-null with !!, so a layout missing any of these ids makes the
     * constructor throw at once.
     */
    private val userAgreementContent: TextView = rootView.findViewById(R.id.ahn)!!
    private val titleText: TextView = rootView.findViewById(R.id.dq)!!
    private val phoneEditText: EditText = rootView.findViewById(R.id.di)!!
    private val areaCodeText: TextView = rootView.findViewById(R.id.df)!!
    private val clearPhoneText: ImageView = rootView.findViewById(R.id.dl)!!
    private val authCodeEditText: EditText = rootView.findViewById(R.id.dj)!!
    private val sendCodeText: TextView = rootView.findViewById(R.id.dr)!!
    private val accountLoginAuthCodeContainer: FrameLayout = rootView.findViewById(R.id.dh)!!
    private val dividerView: View = rootView.findViewById(R.id.dn)!!
    private val authCodeBackground: View = rootView.findViewById(R.id.dg)!!
    private val loginButton: XGButton = rootView.findViewById(R.id.dw)!!
    /**
     * getContentView returns rootView, so this lookup searches the same view tree as the fields
     * above.
     */
    private val userAgreementImageView: ImageView =
        getContentView().findViewById(R.id.aho)!!

    init {
        // Assigned before initAction runs, so the agreement subscriber and the image click
        // listener find a manager in place. Every use still goes through ?., and a null manager
        // counts as unchecked.
        userAgreementAudit = UserAgreementManager()
        initAction()
    }

    override fun createDefaultState(): AuthCodeLoginState {
        return AuthCodeLoginState()
    }

    override fun getContentView(): View {
        return rootView
    }

    /**
     * position indexes the list built here: 0 opens the user agreement and 1 opens the simple
     * privacy policy. The two ColorLinkSpan callbacks pass these same indexes.
     */
    private fun openAgreementPage(position: Int) {
        val list = arrayListOf(
            Pair(
                appContext.getString(com.ss.android.article.video.landscape.R.string.ve),
                AgreementSpanBuilder.getUserAgreement()
            ),
            Pair(
                appContext.getString(com.ss.android.article.video.landscape.R.string.vj),
                AgreementSpanBuilder.getSimplePrivacyPolicy()
            )
        )
        toAgreementUrl(appContext, list, position)
    }

    /**
     * Shows or hides the four views of the code row together. GONE, not INVISIBLE, lets the layout
     * drop their space.
     */
    private fun setPasswordLayoutVisible(visible: Boolean) {
        val state = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        authCodeEditText.visibility = state
        sendCodeText.visibility = state
        dividerView.visibility = state
        authCodeBackground.visibility = state
    }

    /**
     * Describes the checkbox state for accessibility, using the agreement sentence as its label
     * and treating a missing manager as unchecked.
     */
    private fun initAccessibility() {
        AccessibilityUtils.setContentDescriptionWithCheckBox(
            rootView.context,
            userAgreementImageView,
            userAgreementAudit?.isUserAgreementChecked ?: false,
            userAgreementContent.text
        )
    }

    private fun initAction() {
        // An unchecked agreement first disables the button, then updateConfirmBtn sets it again
        // from the inputs. At auditLevel 2 the agreement check is skipped there, so that
        // recomputation can enable the button anyway.
        subscribe(UserAgreementState::class.java) {
            if (!it.isChecked) {
                setLoginButtonIsEnable(loginButton, false)
                // The not-checked animation plays only when the state asks for it. The image
                // toggle below always sends false.
                if (it.isShowAnimation) {
                    userAgreementAudit?.userAgreementNotCheckAnimation(
                        userAgreementImageView,
                        userAgreementContent
                    )
                }
            } else {
                setLoginButtonIsEnable(loginButton, true)
            }
            updateConfirmBtn()
        }

        subscribe(ResetAuthCodeTimeState::class.java) {
            // Countdown tick. At zero, the send button becomes clickable again and shows its idle
            // text. Any other value keeps it disabled and formats the remaining seconds into the
            // label. The isEnabled checks avoid redundant writes, and the colour pair depends on
            // whether style is 3.
            if (it.remainingSeconds == 0) {
                if (!sendCodeText.isEnabled) {
                    sendCodeText.isEnabled = true
                }
                sendCodeText.text =
                    GlobalContext.getApplication().resources.getString(R.string.a3l)
                sendCodeText.setTextColor(
                    if (currentState.style == 3) {
                        GlobalContext.getApplication().resources.getColor(R.color.fq)
                    } else {
                        GlobalContext.getApplication().resources.getColor(R.color.e)
                    }
                )
            } else {
                if (sendCodeText.isEnabled) {
                    sendCodeText.isEnabled = false
                }
                sendCodeText.text =
                    GlobalContext.getApplication().resources.getString(
                        R.string.a3m,
                        it.remainingSeconds
                    )
                sendCodeText.setTextColor(
                    if (currentState.style == 3) {
                        GlobalContext.getApplication().resources.getColor(R.color.fs)
                    } else {
                        GlobalContext.getApplication().resources.getColor(R.color.c)
                    }
                )
            }
        }

        subscribe(AuthCodeResponseState::class.java) {
            // Builds one uc_send_sms event for each code-request result, success or failure.
            val trackObject = JSONObject()
            trackObject.put("enter_from", "sms_login")
            // Compares the number held by LoginViewModel's operator login state with the typed
            // number. The event records 1 when isSamePreOneClickMobile reports a match and 0
            // otherwise, including when either state is absent.
            val operatorState = of(LoginViewModel::class.java)
                ?.mOperatorLoginState?.value
            trackObject.put(
                "is_pre_one_click_mobile", if (
                    isSamePreOneClickMobile(
                        operatorState?.phoneNum,
                        currentState.phoneNum
                    )
                ) {
                    1
                } else {
                    0
                }
            )
            trackObject.put("send_method", if (sendByUser) "user_click" else "resend")
            trackObject.put("send_reason", if (sendByUser) 24 else 25)
            trackObject.put("send_type", "text")
            trackObject.put("params_for_special", "uc_login")
            trackObject.put("status", it.success)
            if (!it.success) {
                trackObject.put("error_code", it.errorCode)
                trackObject.put("fail_info", it.failInfo)
            }
            // Counts the characters of the trimmed number without its area code, so " 13800001111"
            // gives 11. The value is null when phoneNum is null.
            trackObject.put("phone_number_cnt", currentState.phoneNum?.trim()?.length)
            // Strips the plus from the area code, so "+86" becomes "86". The Int 0 is put when no
            // area code is set.
            trackObject.put("phone_country", currentState.areaCode?.replace("+", "") ?: 0)
            sendPanelTrack("uc_send_sms", trackObject)
            // A failure shows the server message as a toast. A success switches all later sends to
            // resend tracking.
            if (!it.success) {
                of(LoginViewModel::class.java)?.showToast(it.message)
            } else {
                sendByUser = false
            }
        }

        subscribe(AuthCodeLoginResponse::class.java) {
            // The success path logs uc_login_result with the new-user flag and then records the
            // login locally before LoginViewModel receives the user info.
            if (it.success) {
                val trackObject = JSONObject()
                trackObject.put("login_method", "phone_sms")
                trackObject.put("status", "success")
                trackObject.put("phone_number_cnt", mobileNum.trim().length)
                trackObject.put("is_new_user", SpipeData.instance().isNewUser)
                sendPanelTrack("uc_login_result", trackObject)
                // Marks the agreement as agreed at the normal level, stores login method 1, and
                // saves mobileNum including its area code as the last login mobile.
                userAgreementAudit?.setHasAgreedAuditLevelNormal()
                SpipeData.instance().restoreLoginMethod(1)
                AppSettings.inst().mLastLoginMobile.set(mobileNum)
                setLastLoginMethod("phone_sms")
                of(LoginViewModel::class.java)?.onLoginSuccess(it.userInfo)
            } else {
                val trackObject = JSONObject()
                trackObject.put("login_method", "phone_sms")
                trackObject.put("status", "fail")
                trackObject.put("error_code", it.errCode)
                trackObject.put("fail_info", it.errorMsg)
                trackObject.put("phone_number_cnt", mobileNum.trim().length)
                sendPanelTrack("uc_login_result", trackObject)
                // Stops the spinner started by doLogin so the user can submit again.
                loginButton.showLoading(false)
                // A logged-out-account error opens LogoutPromptDialog with the token string found
                // under data in the error object. Nothing is shown when rootView's context is not
                // an Activity. Any other error shows a toast taken from the error object.
                if (it.errCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                    val token = it.errObj?.l?.optJSONObject("data")?.optString("token")
                    (rootView.context as? Activity)?.let { activity ->
                        LogoutPromptDialog(activity, token)
                            .setLoginMethod("phone_sms")
                            .setRestoreLoginMethod(1)
                            .setMobileNumber(mobileNum)
                            .show()
                    }
                } else {
                    val msg = it.errObj?.i
                    of(LoginViewModel::class.java)?.showToast(msg)
                }
                // Colours the typed code as an error. The next edit of the code field restores the
                // normal colour through updateAuthCodeNormalTextColor.
                updateAuthCodeErrorTextColor()
            }
        }
        // On success this repeats the AuthCodeLoginResponse success steps, but first sends
        // uc_login_submit. On failure it switches the panel into code mode: password mode goes
        // off, the button is disabled, the agreement text is rebuilt, the code row is shown and
        // focused, and a code is requested at once for the current mobileNum.
        subscribe(AuthSmsLoginResponse::class.java) {
            if (it.success) {
                sendEventLoginSubmit()
                val trackObject = JSONObject()
                trackObject.put("login_method", "phone_sms")
                trackObject.put("status", "success")
                trackObject.put("phone_number_cnt", mobileNum.trim().length)
                trackObject.put("is_new_user", SpipeData.instance().isNewUser)
                sendPanelTrack("uc_login_result", trackObject)
                userAgreementAudit?.setHasAgreedAuditLevelNormal()
                SpipeData.instance().restoreLoginMethod(1)
                AppSettings.inst().mLastLoginMobile.set(mobileNum)
                setLastLoginMethod("phone_sms")
                of(LoginViewModel::class.java)?.onLoginSuccess(it.userInfo)
            } else {
                isPasswordMode = false
                setLoginButtonIsEnable(loginButton, false)
                AgreementSpanBuilder()
                    .addOriginContent(
                        GlobalContext.getApplication().resources.getString(R.string.vf)
                    )
                    .addTextConfig(
                        ColorLinkSpan(
                            if (currentState.style == 3) {
                                GlobalContext.getApplication().resources.getColor(R.color.fq)
                            } else {
                                GlobalContext.getApplication().resources.getColor(R.color.e)
                            },
                            GlobalContext.getApplication().resources.getString(R.string.vj)
                        ) {
                            openAgreementPage(1)
                        }
                    )
                    .addTextConfig(
                        ColorLinkSpan(
                            if (currentState.style == 3) {
                                GlobalContext.getApplication().resources.getColor(R.color.fq)
                            } else {
                                GlobalContext.getApplication().resources.getColor(R.color.e)
                            },
                            GlobalContext.getApplication().resources.getString(R.string.ve)
                        ) {
                            openAgreementPage(0)
                        }
                    )
                    .build(rootView.context, userAgreementContent)
                // Runs after isPasswordMode has become false, so the button is recomputed with the
                // code-format check included.
                updateConfirmBtn()
                setPasswordLayoutVisible(true)
                authCodeEditText.requestFocus()
                of(SmsLoginViewModel::class.java)?.requestAuthCode(mobileNum)
            }
        }
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stores the raw, untrimmed text. mobileNum trims only the outer ends of the
                // joined area code and number.
                currentState.phoneNum = s?.toString()
                updateConfirmBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        areaCodeText.setOnClickListener { }
        authCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stores the trimmed code, and resets the text colour in case a failed login had
                // marked it as an error.
                currentState.authCode = s?.toString()?.trim()
                updateConfirmBtn()
                updateAuthCodeNormalTextColor()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        clearPhoneText.setOnClickListener {
            // Clearing fires the phone watcher, which stores an empty phoneNum and hides this icon
            // again through updateConfirmBtn.
            phoneEditText.setText("")
        }

        sendCodeText.setOnClickListener {
            // First sends and resends both go through this call. sendByUser alone decides how the
            // result is tracked.
            of(SmsLoginViewModel::class.java)?.requestAuthCode(mobileNum)
        }
        loginButton.setOnClickListener {
            doLogin()
        }

        userAgreementImageView.setOnClickListener {
            // Flips the stored check flag, treating a missing manager as unchecked. It then
            // updates the accessible description and the image before broadcasting the new state,
            // which reaches the UserAgreementState subscriber above.
            val agreementChecked = !(userAgreementAudit?.isUserAgreementChecked ?: false)
            userAgreementAudit?.isUserAgreementChecked = agreementChecked
            AccessibilityUtils.setContentDescriptionWithCheckBox(
                rootView.context,
                userAgreementImageView,
                agreementChecked,
                userAgreementContent.text
            )
            userAgreementAudit?.setUserAgreementImage(
                currentState.style,
                userAgreementImageView
            )
            // isShowAnimation is false, so a user toggle never plays the not-checked animation.
            notifyState(
                UserAgreementState(
                    isChecked = agreementChecked,
                    isShowAnimation = false
                )
            )
        }
    }

    /**
     * Sends uc_login_submit with the digit count of mobileNum, area code included.
     */
    private fun sendEventLoginSubmit() {
        val trackObject = JSONObject()
        trackObject.put("login_method", "phone_sms")
        trackObject.put("phone_number_cnt", mobileNum.trim().length)
        sendPanelTrack("uc_login_submit", trackObject)
    }

    /**
     * Guards run in order and each returns early: no network gives a toast, a pending agreement
     * animation plays that animation, a bad number length gives a toast, and outside password mode
     * a bad code format gives a toast. Only when every guard passes does it track the submit, show
     * loading on the button and call loginByAuthCode with mobileNum and the trimmed code.
     */
    private fun doLogin() {
        if (!NetworkUtilsCompat.isNetworkOn()) {
            of(LoginViewModel::class.java)?.showToast(
                GlobalContext.getApplication().resources.getString(R.string.l5)
            )
            return
        }
        if (userAgreementAudit?.isNeedAgreementNotCheckAnimation == true) {
            userAgreementAudit?.userAgreementNotCheckAnimation(
                userAgreementImageView,
                userAgreementContent
            )
            return
        }
        // The number is read straight from the EditText rather than currentState. For example,
        // area code "+86" and text "13800001111" give "+86 13800001111".
        val currentMobileNum =
            "${currentState.areaCode} ${phoneEditText.text}".trim()
        if (!AccountUtils.checkPhoneNumLength(currentMobileNum)) {
            of(LoginViewModel::class.java)
                ?.showToast(rootView.context.getString(R.string.uh))
            return
        }
        if (!isPasswordMode && !AccountUtils.checkAuthCodeV2(authCodeEditText.text)) {
            of(LoginViewModel::class.java)
                ?.showToast(rootView.context.getString(R.string.ug))
            return
        }

        sendEventLoginSubmit()
        loginButton.showLoading(true)
        of(SmsLoginViewModel::class.java)?.loginByAuthCode(
            mobileNum,
            authCodeEditText.text?.toString()?.trim()
        )
    }

    /**
     * Joins the area code and number with one space and trims the result, so "+86" and
     * "13800001111" give "+86 13800001111". With an empty area code, trimming leaves only the
     * number.
     */
    private val mobileNum
        get() = "${currentState.areaCode} ${currentState.phoneNum}".trim()

    /**
     * Fills an empty phone number from LoginViewModel.queryLastMobileNum, whose pair holds the
     * area code first and the number second. It then writes both into the views. Setting the
     * EditText fires the phone watcher, which stores phoneNum again and calls updateConfirmBtn.
     */
    private fun showMobile() {
        var mobileNum = currentState.phoneNum
        if (mobileNum.isNullOrEmpty()) {
            of(LoginViewModel::class.java)?.queryLastMobileNum()?.let {
                currentState.phoneNum = it.second
                currentState.areaCode = it.first
            }
        }
        phoneEditText.setText(currentState.phoneNum)
        areaCodeText.text = currentState.areaCode
    }

    /**
     * In password mode only the number format of mobileNum matters. Otherwise the number length
     * must pass first, and then the code field's current text must pass checkAuthCodeV2.
     */
    private fun checkMobileAuth(): Boolean {
        return if (isPasswordMode) {
            AccountUtils.isMobileNum(mobileNum)
        } else if (AccountUtils.checkPhoneNumLength(mobileNum)) {
            AccountUtils.checkAuthCodeV2(authCodeEditText.text)
        } else {
            false
        }
    }

    /**
     * Runs after every input change and in several state handlers, so the clear icon always
     * follows whether phoneNum is empty. The agreement check is required unless auditLevel is 2.
     * For example, a valid number and code with an unchecked agreement at level 0 leave the button
     * disabled.
     */
    private fun updateConfirmBtn() {
        clearPhoneText.visibility = if (currentState.phoneNum.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        var enable = checkMobileAuth()
        if (userAgreementAudit?.auditLevel != 2) {
            enable = enable && (userAgreementAudit?.isUserAgreementChecked ?: false)
        }
        setLoginButtonIsEnable(loginButton, enable)
        if (isPasswordMode) {
            return
        }
        //动态短信
        if (enable && currentState.autoLogin) {
            currentState.autoLogin = false
            doLogin()
        }
    }

    /**
     * Applies the error colour to the code field regardless of style.
     */
    private fun updateAuthCodeErrorTextColor() {
        authCodeEditText.setTextColor(
            GlobalContext.getApplication().resources.getColor(R.color.d6)
        )
    }

    /**
     * Restores the code field's normal colour, choosing the style-3 colour or the default one.
     */
    private fun updateAuthCodeNormalTextColor() {
        authCodeEditText.setTextColor(
            if (currentState.style == 3) {
                GlobalContext.getApplication().resources.getColor(R.color.fq)
            } else {
                GlobalContext.getApplication().resources.getColor(R.color.e)
            }
        )
    }

    /**
     * Adds phone_country to every tracked event, with the plus stripped as in the send-SMS event,
     * or 0 when no area code is set.
     */
    override fun handleTrack(params: JSONObject) {
        params?.let {
            it.put("phone_country", currentState.areaCode?.replace("+", "") ?: 0)
        }
    }

    /**
     * Fields of data are copied one by one into currentState instead of replacing it. When
     * data.areaCode is null, the area code currently shown in areaCodeText is kept. The code row's
     * visibility is set from isPasswordMode before anything else.
     */
    override fun renderState(data: AuthCodeLoginState?) {
        if (!isPasswordMode) {
            setPasswordLayoutVisible(true)
        } else {
            setPasswordLayoutVisible(false)
        }
        if (data != null) {
            currentState.loginMethod = data.loginMethod
            currentState.style = data.style
            currentState.title = data.title
            currentState.phoneNum = data.phoneNum
            currentState.authCode = data.authCode
            currentState.areaCode = data.areaCode ?: areaCodeText.text?.toString()
        }
        // Style 3 is the value passed as landscape here, and it selects the alternate colours
        // throughout this controller.
        setLandscapeStyle(currentState.style == 3)

        (rootView.context as? FragmentActivity)?.let { activity ->
            inflateThirdPartLoginView(
                activity,
                accountLoginAuthCodeContainer,
                3,
                currentState.style
            )
        }
        titleText.text = currentState.title
        // Runs before the area-code description is built, so an area code restored from the last
        // login is the one described.
        showMobile()
        // The accessible area-code description strips the plus, or falls back to a default string
        // when no code is set. One suffix is added for that default and another for any other
        // code, and the result is formatted into one sentence.
        val areaCodeNum =
            if (!currentState.areaCode.isNullOrEmpty()) {
                currentState.areaCode?.replace(
                    "+",
                    ""
                )
            } else {
                rootView.context.getString(R.string.cw)
            }
        val text: String
        val contentDesTextView: TextView
        if (areaCodeNum == rootView.context.getString(R.string.cw)) {
            var areaContent =
                areaCodeNum + rootView.context.getString(R.string.cv)
            text = rootView.context.getString(R.string.d8, areaContent)
            contentDesTextView = areaCodeText
        } else {
            var areaContent =
                areaCodeNum + rootView.context.getString(R.string.fd)
            text = rootView.context.getString(R.string.d8, areaContent)
            contentDesTextView = areaCodeText
        }
        AccessibilityUtils.setContentDescription(contentDesTextView, text)
        // Rebuilds the agreement sentence with two links: the first opens position 1, the privacy
        // policy, and the second opens position 0, the user agreement.
        AgreementSpanBuilder()
            .addOriginContent(
                GlobalContext.getApplication().resources.getString(R.string.vf)
            )
            .addTextConfig(
                ColorLinkSpan(
                    if (currentState.style == 3) {
                        GlobalContext.getApplication().resources.getColor(R.color.fq)
                    } else {
                        GlobalContext.getApplication().resources.getColor(R.color.e)
                    },
                    GlobalContext.getApplication().resources.getString(R.string.vj)
                ) {
                    openAgreementPage(1)
                }
            )
            .addTextConfig(
                ColorLinkSpan(
                    if (currentState.style == 3) {
                        GlobalContext.getApplication().resources.getColor(R.color.fq)
                    } else {
                        GlobalContext.getApplication().resources.getColor(R.color.e)
                    },
                    GlobalContext.getApplication().resources.getString(R.string.ve)
                ) {
                    openAgreementPage(0)
                }
            )
            .build(rootView.context, userAgreementContent)
        initAccessibility()
        userAgreementAudit?.initUserAgreement(
            currentState.style,
            userAgreementImageView
        )
        // Audit level sets the button for now: 0 disables it, 1 disables it only when the user
        // already agreed at the normal level, and 2 enables it. Levels 0 and 1 also set the button
        // text. updateConfirmBtn right below sets the enabled state again from the inputs, so this
        // choice lasts only until that call.
        when (userAgreementAudit?.auditLevel) {
            0 -> {
                loginButton.text =
                    getContentView().context.getString(R.string.ei)
                setLoginButtonIsEnable(loginButton, false)
            }
            1 -> {
                loginButton.text =
                    getContentView().context.getString(R.string.ei)
                if (userAgreementAudit?.isAgreedInAuditLevelNormal == true) {
                    setLoginButtonIsEnable(loginButton, false)
                } else {
                    setLoginButtonIsEnable(loginButton, true)
                }
            }
            2 -> {
                setLoginButtonIsEnable(loginButton, true)
            }
            else -> {
            }
        }
        updateConfirmBtn()
        // Runs after all rendering, and only when uiDiff is set.
        uiDiff?.doDiff(this)
        // Sends uc_login_notify once for each renderState call, suggesting phone_sms as the login
        // method.
        val trackObject = JSONObject()
        trackObject.put("login_suggest_method", "phone_sms")
        sendPanelTrack("uc_login_notify", trackObject)
    }
}
