/*
 * Drives a login panel for one-tap login on a trusted device. It binds views from rootView, reacts
 * to three state types received through subscribe, and sends clicks on to LoginPresenter and
 * LoginViewModel. renderState passes to notifyInitState, which copies the incoming fields into
 * currentState and then sets the title, agreement text, accessibility text and button status, and
 * sends a notify track. A login click either plays the agreement-not-checked animation or starts
 * trustOneKeyLogin, and the outcome returns as TTLoginResultState. The checkbox value lives in
 * userAgreementAudit and is mirrored to observers through UserAgreementState.
 */
package com.alvabex.login.controller

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.accountservice.AccountServiceImpl
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.login.AccountLoginButton
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.TTLoginResultState
import com.alvabex.login.state.TrustLoginInfoState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.viewmodel.LoginPresenter
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.dpInt
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class TrustLoginView(private val rootView: View, lifecycle: LifecycleOwner) :
    BaseLoginController<TrustLoginState>(lifecycle) {
    /**
     * Each lookup uses !!, so building the controller throws if any of these ids is missing from
     * rootView.
     */
    private val accountLoginTitle = rootView.findViewById<TextView>(R.id.f_)!!
    private val avatarView = rootView.findViewById<XGAvatarView>(R.id.a2n)!!
    private val userNameText = rootView.findViewById<TextView>(R.id.a2o)!!
    private val otherMethodText = rootView.findViewById<View>(R.id.a2m)!!
    private val problemText = rootView.findViewById<View>(R.id.ag4)!!
    private val loginButton = rootView.findViewById<AccountLoginButton>(R.id.dw)!!
    /**
     * getContentView() returns rootView, so these two views come from the same tree as the fields
     * above.
     */
    private val userAgreementImageView =
        getContentView().findViewById<ImageView>(R.id.aho)!!
    private val userAgreementContent =
        getContentView().findViewById<TextView>(R.id.ahn)!!

    /**
     * userAgreementAudit is assigned first because the observers and listeners set up next reach
     * it only through safe calls, which would do nothing while it is null.
     */
    init {
        userAgreementAudit = UserAgreementManager()
        initHotSpot()
        initState()
        initAction()
    }

    private fun initHotSpot() {
        // The 8 dp hotspot padding applies only when style is not 3, the value notifyInitState
        // treats as landscape, and scale compat is on. The style is read as currentState holds it
        // at construction time.
        if ((currentState as TrustLoginState).style != 3 && ScaleUtils.isCompatEnable()) {
            loginButton.setVerticalHotspotPadding(8.dpInt)
        }
    }

    private fun initState() {
        // An unchecked agreement disables the button. The animation plays only when the state asks
        // for it, and the checkbox toggle always posts false, so toggling alone never animates.
        subscribe(UserAgreementState::class.java, Observer {
            if (!it.isChecked) {
                loginButton.setInitDisabledStatus(loginButtonInitTextColor())
                if (it.isShowAnimation) {
                    userAgreementAudit?.userAgreementNotCheckAnimation(
                        userAgreementImageView,
                        userAgreementContent
                    )
                }
            } else {
                loginButton.initEnabledStatus()
            }
        })
        // loginInfo is stored on currentState so the success tracking below can read it later.
        // Valid info fills the avatar and name, and invalid info disables the button.
        subscribe(TrustLoginInfoState::class.java, Observer {
            (currentState as TrustLoginState).loginInfo = it?.loginInfo
            if (it.isValid) {
                avatarView.setAvatarInfoAchieve(AvatarInfo(it.loginInfo?.e(), ""))
                userNameText.text = it.loginInfo?.f()
            } else {
                loginButton.setInitDisabledStatus(loginButtonInitTextColor())
            }
        })
        // On success, the steps run in this order: button status, audit flag, result track, saved
        // login method, and only then the handoff to LoginViewModel.
        subscribe(TTLoginResultState::class.java, Observer {
            if (it.isSuccess) {
                loginButton.setSuccessStatus()
                userAgreementAudit?.setHasAgreedAuditLevelNormal()
                val params = JSONObject()
                params.apply {
                    put("login_method", "trustdevice_one_click")
                    put("status", "success")
                    // Both values fall back to 0 when loginInfo or its field is absent.
                    // phone_number_cnt is the length of the string from c(), so an 11-character
                    // string gives 11.
                    put("phone_country", (currentState as TrustLoginState).loginInfo?.k() ?: 0)
                    put("phone_number_cnt", (currentState as TrustLoginState).loginInfo?.c()?.length ?: 0)
                }
                sendPanelTrack("uc_login_result", params)
                setLastLoginMethod("trustdevice_one_click")
                of(LoginViewModel::class.java)?.onLoginSuccess(it.loginResult)
            } else {
                val params = JSONObject()
                params.apply {
                    put("login_method", "trustdevice_one_click")
                    put("status", "fail")
                    put("error_code", it.errorCode)
                    put("fail_info", it.response?.g)
                }
                sendPanelTrack("uc_login_result", params)
                // On failure, the button is reset, a toast is shown, and tryLogin(1) is called,
                // the same call the other-method link makes.
                loginButton.setInitDisabledStatus(loginButtonInitTextColor())
                of(LoginViewModel::class.java)?.showToast(
                    GlobalContext.getApplication().resources.getString(R.string.h6)
                )
                of(LoginViewModel::class.java)?.tryLogin(1)
            }
        })
    }

    private fun initAction() {
        // While the audit still needs the not-checked animation, a tap only replays it and nothing
        // is submitted.
        loginButton.setOnClickListener {
            if (userAgreementAudit?.isNeedAgreementNotCheckAnimation() == true) {
                userAgreementAudit?.userAgreementNotCheckAnimation(
                    userAgreementImageView,
                    userAgreementContent
                )
            } else {
                // Loading status is set before the submit track and the presenter call. The button
                // stays loading until a TTLoginResultState changes it.
                loginButton.setLoadingStatus()
                val params = JSONObject()
                params.apply {
                    put("login_method", "trustdevice_one_click")
                }
                sendPanelTrack("uc_login_submit", params)
                of(LoginPresenter::class.java)?.trustOneKeyLogin()
            }
        }
        problemText.setOnClickListener {
            // Clears the dialog-opening flag before leaving for the feedback page.
            AccountServiceImpl.setLoginDialogOpening(false)
            AccountUtils.jumpToFeedBackLoginPage(rootView.context)
        }
        otherMethodText.setOnClickListener {
            of(LoginViewModel::class.java)?.tryLogin(1)
        }
        userAgreementImageView.setOnClickListener {
            // Flips the stored value: true becomes false and false becomes true. A null audit
            // counts as unchecked, so the result is true.
            val newUserAgreementChecked = userAgreementAudit?.isUserAgreementChecked() != true
            userAgreementAudit?.setUserAgreementChecked(newUserAgreementChecked)
            userAgreementAudit?.setUserAgreementImage(
                (currentState as TrustLoginState).style,
                userAgreementImageView
            )
            AccessibilityUtils.setContentDescriptionWithCheckBox(
                rootView.context,
                userAgreementImageView,
                newUserAgreementChecked,
                userAgreementContent.text
            )
            // Posts with animation false, so the observer in initState only updates the button
            // status.
            notifyState(UserAgreementState(newUserAgreementChecked, false))
        }
    }

    /**
     * Sets the same checkbox content description as the toggle does, but reads the value from the
     * audit. A null audit is treated as unchecked.
     */
    private fun initAccessibility() {
        var isChecked = false
        if (userAgreementAudit?.isUserAgreementChecked() == true) {
            isChecked = true
        }
        AccessibilityUtils.setContentDescriptionWithCheckBox(
            rootView.context,
            userAgreementImageView,
            isChecked,
            userAgreementContent.text
        )
    }

    /**
     * With a null trustState, currentState keeps its values, but the full setup below still runs
     * again.
     */
    fun notifyInitState(trustState: TrustLoginState?) {
        if (trustState != null) {
            (currentState as TrustLoginState).apply {
                loginMethod = trustState.loginMethod
                style = trustState.style
                loginInfo = trustState.loginInfo
                title = trustState.title
            }
        }
        setLandscapeStyle((currentState as TrustLoginState).style == 3)
        accountLoginTitle.text = (currentState as TrustLoginState).title
        // Asks the presenter to load the last login info, which later arrives as
        // TrustLoginInfoState.
        of(LoginPresenter::class.java)?.loadLastLoginInfo()
        uiDiff?.doDiff(this)
        userAgreementAudit?.initUserAgreement(
            (currentState as TrustLoginState).style,
            userAgreementImageView
        )
        // Builds the agreement text with two link spans. Both use one color when style is 3 and
        // another color otherwise.
        AgreementSpanBuilder()
            .addOriginContent(GlobalContext.getApplication().resources.getString(R.string.vf))
            .addTextConfig(
                ColorLinkSpan(
                    if ((currentState as TrustLoginState).style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.vj)
                )
            )
            .addTextConfig(
                ColorLinkSpan(
                    if ((currentState as TrustLoginState).style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.ve)
                )
            )
            .build(getContentView().context, userAgreementContent)
        // Runs after the builder has been given userAgreementContent, so the description reads its
        // current text.
        initAccessibility()
        // 初始化审核场景下的弹框样式
        when (userAgreementAudit?.getAuditLevel()) {
            // Level 0 always starts disabled, level 1 starts disabled only if agreement was given
            // before, and level 2 starts enabled. Any other value, or a null audit, leaves the
            // button as it is.
            0 -> {
                loginButton.setUncheckText(getContentView().context.getString(R.string.ff))
                loginButton.setInitDisabledStatus(loginButtonInitTextColor())
            }
            1 -> {
                loginButton.setUncheckText(getContentView().context.getString(R.string.ff))
                if (userAgreementAudit?.isAgreedInAuditLevelNormal() == true) {
                    loginButton.setInitDisabledStatus(loginButtonInitTextColor())
                } else {
                    loginButton.initEnabledStatus()
                }
            }
            2 -> {
                loginButton.initEnabledStatus()
            }
        }
        // Reports that the trusted-device option is shown, marking it as the suggested method.
        val trustTrackMap = JSONObject()
        trustTrackMap.apply {
            put(
                "login_suggest_method", "trustdevice_one_click"
            )
            put("trust_one_click_is_show", 1)
        }
        sendPanelTrack("uc_login_notify", trustTrackMap)
    }

    /**
     * Every render rebuilds the panel through notifyInitState.
     */
    override fun renderState(loginState: TrustLoginState?) {
        notifyInitState(loginState)
    }

    override fun handleTrack(params: JSONObject) {

    }

    override fun getContentView() = rootView

    override fun createDefaultState(): TrustLoginState = TrustLoginState()

}
