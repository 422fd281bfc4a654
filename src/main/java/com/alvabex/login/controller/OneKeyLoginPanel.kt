/*
 * Runs a one-click carrier login panel. renderState merges incoming fields into the current
 * OperatorLoginState, then fills the title, phone number, agreement text and login button from it.
 * Subscriptions registered at construction react to agreement checkbox changes and to the two
 * carrier login responses. A button tap that passes the agreement gate asks OperatorLoginPresenter
 * for a mask login. A failed mask response falls back to an auth login, whose result either
 * reaches LoginViewModel as a success or ends in a dialog or a toast plus a method change.
 */
package com.alvabex.login.controller

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.alvabex.account.LogoutPromptDialog
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.OperatorAuthResponseState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.OperatorMaskResponseState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.viewmodel.OperatorLoginPresenter
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.account.onekey.OneKeyLoginHelper
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

/**
 * recognize mobile phone and provide one click login
 */
class OneKeyLoginPanel(private val rootView: View, lifecycle: LifecycleOwner) : BaseLoginController<OperatorLoginState>(lifecycle) {

    /**
     * Each view lookup uses !!, so a layout that lacks any of these ids throws while the panel is
     * being constructed.
     */
    private val titleView: TextView = rootView.findViewById(R.id.ea)!!
    private val phoneNumView: TextView = rootView.findViewById(R.id.e_)!!
    private val authPlatformView: TextView = rootView.findViewById(R.id.e8)!!
    private val loginButton: XGButton = rootView.findViewById(R.id.dw)!!
    /**
     * getContentView() returns rootView, so these lookups search the same view tree as the ones
     * above.
     */
    private val userAgreementImageView: ImageView = getContentView().findViewById(R.id.aho)!!
    private var userAgreementContentView: TextView = getContentView().findViewById(R.id.ahn)!!
    private val context: Context = getContentView().context
    /**
     * Filled by initProtocolText with the carrier agreement label; it stays empty until the first
     * render.
     */
    private var userAgreementText: String = ""
    /**
     * Holds the carrier agreement URL, set only when the carrier link is tapped. Until then
     * showAgreementPopup offers just the two fixed agreements.
     */
    private var platformName: String = ""

    init {
        // Assigned before initAction so the listeners' safe calls on userAgreementAudit find a
        // manager rather than doing nothing.
        userAgreementAudit = UserAgreementManager()
        initAction()
    }

    override fun getContentView(): View {
        return rootView
    }

    override fun createDefaultState(): OperatorLoginState {
        return OperatorLoginState()
    }

    override fun handleTrack(jsonObject: JSONObject) {
        // this panel adds no extra track params
    }

    /**
     * Each type matches the position of its link's pair in orderMap: the R.string.ve link passes
     * 0, the R.string.vj link passes 1, and the carrier link passes 2, which is the index of the
     * conditional third pair.
     */
    private fun showAgreementPopup(type: Int) {
        val orderMap = arrayListOf(
                Pair(context.getString(R.string.ve),
                        AgreementSpanBuilder.getUserAgreement()),
                Pair(context.getString(R.string.vj),
                        AgreementSpanBuilder.getSimplePrivacyPolicy()))
        // The carrier pair needs both a label and a URL. Without them the list holds only two
        // entries.
        if (userAgreementText.isNotEmpty() && platformName.isNotEmpty()) {
            orderMap.add(Pair(userAgreementText, platformName))
        }
        toAgreementUrl(context, orderMap, type)
    }

    /**
     * init watch
     */
    private fun initAction() {
        subscribe(UserAgreementState::class.java) {
            // An unchecked agreement always disables the button, but the shake animation plays
            // only when the state asks for it. The checkbox tap below sends false, so the user's
            // own toggle never animates.
            if (!it.isChecked) {
                setLoginButtonIsEnable(loginButton, false);
                if (it.isShowAnimation) {
                    userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContentView);
                }
            } else {
                setLoginButtonIsEnable(loginButton, true);
            }
        }
        subscribe(OperatorMaskResponseState::class.java) {
            // A mask success completes the login here and marks the agreement as accepted at the
            // normal audit level.
            if (it.isSuccess) {
                val jsonObject = JSONObject()
                jsonObject.put("status", "success")
                jsonObject.put("is_new_user", SpipeData.instance().isNewUser)
                jsonObject.put("login_method", "one_click")
                sendPanelTrack("uc_login_result", jsonObject)
                userAgreementAudit?.setHasAgreedAuditLevelNormal()
                setLastLoginMethod("one_click")
                of(LoginViewModel::class.java)?.onLoginSuccess(it.result)
            } else {
                // A mask failure does not report an error. It retries through the auth path, so
                // OperatorAuthResponseState decides the final outcome.
                of(OperatorLoginPresenter::class.java)?.operatorLoginByAuth()
            }
        }
        subscribe(OperatorAuthResponseState::class.java) {
            if (it.isSuccess) {
                val jsonObject = JSONObject()
                jsonObject.put("status", "success")
                jsonObject.put("is_new_user", SpipeData.instance().isNewUser)
                jsonObject.put("login_method", "one_click")
                sendPanelTrack("uc_login_result", jsonObject)
                setLastLoginMethod("one_click")
                userAgreementAudit?.setHasAgreedAuditLevelNormal()
                of(LoginViewModel::class.java)?.onLoginSuccess(it.result)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("status", "fail")
                jsonObject.put("login_method", "one_click")
                jsonObject.put("error_code", it.errorCode)
                jsonObject.put("fail_info", it.errorResponse?.d)
                sendPanelTrack("uc_login_result", jsonObject)
                // The logout prompt needs both this error code and this response type. It appears
                // only when rootView's context is an Activity; otherwise this branch shows
                // nothing.
                if (it.errorCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR && it.errorResponse is com.bytedance.sdk.account.platform.a.f) {
                    val activity = this.rootView.context as? Activity
                    activity?.let { host->
                        LogoutPromptDialog(
                            host,
                            (it.errorResponse as? com.bytedance.sdk.account.platform.a.f)?.q).setLoginMethod(
                            "one_click").setRestoreLoginMethod(1).show() }
                } else {
                    // Error code 2017 picks a dedicated message. Every other failure gets the
                    // generic one, and both switch the panel to login method 0.
                    val text = if (it.errorCode == 2017) {
                        R.string.a0k
                    } else {
                        R.string.a0j
                    }
                    val errorTip = GlobalContext.getApplication().resources.getString(text)
                    of(LoginViewModel::class.java)?.showToast(errorTip)
                    of(LoginViewModel::class.java)?.changeLoginMethod(0)
                }
            }
        }
        //one click login
        loginButton.setOnClickListener {
            // When the gate wants the not-checked animation, the tap only animates. No submit
            // event is tracked, no loading shows and no login starts.
            if (userAgreementAudit?.isNeedAgreementNotCheckAnimation() == true) {
                userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContentView);
                return@setOnClickListener
            }

            val jsonObject = JSONObject()
            jsonObject.put("login_method", "one_click")
            sendPanelTrack("uc_login_submit", jsonObject)
            // Loading is shown before the presenter call, so it is already visible while the mask
            // login runs.
            loginButton.showLoading(true)
            of(OperatorLoginPresenter::class.java)?.operatorLoginByMask()
        }
        userAgreementImageView.setOnClickListener {
            // This may be null when no audit manager exists. The comparisons with != true treat
            // null as unchecked, so true becomes false, while false or null becomes true.
            val userAgreementChecked = userAgreementAudit?.isUserAgreementChecked()
            userAgreementAudit?.setUserAgreementChecked(userAgreementChecked != true)
            userAgreementAudit?.setUserAgreementImage(
                (currentState as OperatorLoginState).style, userAgreementImageView
            )
            AccessibilityUtils.setContentDescriptionWithCheckBox(rootView.context, userAgreementImageView,
                    userAgreementChecked != true, userAgreementContentView.text)
            // The false flag keeps the UserAgreementState listener from animating on a deliberate
            // toggle.
            notifyState(UserAgreementState(userAgreementChecked != true, false));
        }
    }

    private fun initAccessibility() {
        // The checkbox description follows the manager's stored checked flag and reuses the
        // agreement text as its label.
        AccessibilityUtils.setContentDescriptionWithCheckBox(rootView.context, userAgreementImageView,
                userAgreementAudit?.isUserAgreementChecked() == true,
                userAgreementContentView.text)
    }

    /**
     * Builds the agreement paragraph as the prompt plus the carrier agreement label, a newline,
     * then the remaining agreement text. Three link spans are added, coloured R.color.fq when
     * style is 3 and R.color.e otherwise.
     */
    private fun initProtocolText() {
        val platformNickName = OneKeyLoginHelper.getShowingPlatformName(GlobalContext.getApplication(),
                (currentState as OperatorLoginState).platform);
        val userAgreementPrompt = GlobalContext.getApplication().resources.getString(R.string.a0n);
        userAgreementText = GlobalContext.getApplication().resources.getString(R.string.a0l, platformNickName);
        var userAgreementContentText = GlobalContext.getApplication().resources.getString(R.string.a0o);

        val builder = AgreementSpanBuilder()
                .addOriginContent(
                        userAgreementPrompt +
                                userAgreementText +
                                "\n" +
                                userAgreementContentText)
                //is landscape or portrait
                .addTextConfig(ColorLinkSpan(
                        if ((currentState as OperatorLoginState).style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                        else GlobalContext.getApplication().resources.getColor(R.color.e), userAgreementText, {
                    // The URL is looked up at tap time for the current platform, so a platform
                    // changed by a later render is respected. An empty result opens no popup.
                    platformName = OneKeyLoginHelper.getMobilePlatformAgreementURL(
                            it, (currentState as OperatorLoginState).platform)
                    if (!TextUtils.isEmpty(platformName)) {
                        showAgreementPopup(2)
                    }
                }))
                .addTextConfig(ColorLinkSpan(
                        if ((currentState as OperatorLoginState).style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                        else GlobalContext.getApplication().resources.getColor(R.color.e),
                        GlobalContext.getApplication().resources.getString(R.string.vj), {
                    showAgreementPopup(1)
                }))
                .addTextConfig(ColorLinkSpan(
                        if ((currentState as OperatorLoginState).style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                        else GlobalContext.getApplication().resources.getColor(R.color.e),
                        GlobalContext.getApplication().resources.getString(R.string.ve), {
                    showAgreementPopup(0)
                }))
        builder.build(getContentView().context, userAgreementContentView);
        // The platform label uses the same display name as the agreement text.
        authPlatformView.text = GlobalContext.getApplication().resources.getString(R.string.a0i, platformNickName);
    }
    
    /**
     * A null state re-renders the current state unchanged. A non-null state has only these five
     * fields copied in, and other fields of the held state are kept.
     */
    override fun renderState(state: OperatorLoginState?) {
        val oldState = currentState as OperatorLoginState
        if (state != null) {
            oldState.loginMethod = state.loginMethod
            oldState.phoneNum = state.phoneNum
            oldState.style = state.style
            oldState.platform = state.platform
            oldState.title = state.title
        }
        // Style 3 is the one case passed as true to setLandscapeStyle; the same test picks the
        // link colour.
        setLandscapeStyle(oldState.style == 3)
        titleView.text = oldState.title
        initProtocolText()
        // Runs after initProtocolText, so the description reads the agreement view once it has
        // been built.
        initAccessibility()
        uiDiff?.doDiff(this)
        userAgreementAudit?.initUserAgreement(oldState.style, userAgreementImageView)

        // Level 0 always disables the button. Level 1 disables it only if the user already agreed
        // at the normal level. Level 2 enables it. A null or other level leaves the button as it
        // is, and only levels 0 and 1 reset its text.
        when (userAgreementAudit?.getAuditLevel()) {
            0 -> {
                loginButton.text = getContentView().context.getString(R.string.ff)
                setLoginButtonIsEnable(loginButton, false)
            }
            1 -> {
                loginButton.text = getContentView().context.getString(R.string.ff)
                if (userAgreementAudit?.isAgreedInAuditLevelNormal() == true) {
                    setLoginButtonIsEnable(loginButton, false)
                } else {
                    setLoginButtonIsEnable(loginButton, true)
                }
            }
            2 -> {
                setLoginButtonIsEnable(loginButton, true)
            }
        }

        phoneNumView.text = oldState.phoneNum
        val jsonObject = JSONObject()
        jsonObject.put("login_suggest_method", "one_click")
        jsonObject.put("carrier_one_click_is_show", 1)
        // The notify event is sent on every render, including re-renders of an unchanged state.
        sendPanelTrack("uc_login_notify", jsonObject)
    }
}
