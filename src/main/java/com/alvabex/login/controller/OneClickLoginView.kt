/*
 * Runs a one-click login panel built on a given root view: a tap on the login button asks
 * AccountViewModel to start a share login with the current aweme flag, and the results come back
 * as state objects delivered through the base controller's subscribe mechanism. A client-stage
 * success goes on to a server-stage post request, and a server-stage or authorization success
 * finishes login through LoginViewModel. Failures either retry through skipAuthorizationByAweme
 * when currentState.aweme is set, or fall back to other login methods. The user agreement checkbox
 * publishes UserAgreementState, which enables or disables the login button, and renderState
 * applies incoming AwemeLoginState to the title, style and button.
 */
package com.alvabex.login.controller

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.account.LogoutPromptDialog
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.AwemeAuthorizationState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.AwemeShareStageClientState
import com.alvabex.login.state.AwemeShareStageServerState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class OneClickLoginView(private val rootView: View, lifecycle: LifecycleOwner) :
    BaseLoginController<AwemeLoginState>(lifecycle) {
    private var headerView: View? = null
    private var logoView: View? = null
    private var footerView: View? = null
    private lateinit var titleView: TextView
    private lateinit var loginButton: XGButton
    /**
     * This lookup works in a property initializer because getContentView returns rootView, a
     * constructor property that is already assigned when initializers run.
     */
    private val userAgreementImageView: ImageView = getContentView().findViewById(R.id.aho)!!
    private lateinit var userAgreementContent: TextView

    init {
        titleView = rootView.findViewById(R.id.dv)!!
        loginButton = rootView.findViewById(R.id.dw)!!
        userAgreementContent = getContentView().findViewById(R.id.ahn)!!
        // The manager is assigned before the subscriptions, listeners and any renderState call
        // that read userAgreementAudit.
        userAgreementAudit = UserAgreementManager()
        initView()
        subscribeState()
        initAction()
    }

    private fun initView() {
        headerView = rootView.findViewById(R.id.jm)
        logoView = rootView.findViewById(R.id.w8)
        footerView = rootView.findViewById(R.id.ahp)
    }

    private fun subscribeState() {
        subscribe(UserAgreementState::class.java, object : Observer<UserAgreementState> {
            override fun onChanged(state: UserAgreementState) {
                // The listener below publishes isShowAnimation false, so tapping the checkbox only
                // switches the button state, while other publishers can request the shake
                // animation.
                if (!state.isChecked) {
                    setLoginButtonIsEnable(loginButton, false)
                    if (state.isShowAnimation) {
                        userAgreementAudit?.userAgreementNotCheckAnimation(
                            userAgreementImageView,
                            userAgreementContent
                        )
                    }
                } else {
                    setLoginButtonIsEnable(loginButton, true)
                }
            }

        })
        subscribe(AwemeLoginState::class.java, object : Observer<AwemeLoginState> {
            override fun onChanged(state: AwemeLoginState) {
                // Keeps the aweme flag current, because the failure branches of both share stages
                // read it to choose a retry or a fallback.
                currentState.aweme = state.aweme
            }

        })
        subscribe(AwemeShareStageClientState::class.java, object : Observer<AwemeShareStageClientState> {
            override fun onChanged(state: AwemeShareStageClientState) {
                // A client-stage success does not finish login; it hands the result model to the
                // server-side share request, whose outcome arrives as AwemeShareStageServerState.
                if (state.success) {
                    // client success
                    of(com.alvabex.login.viewmodel.AccountViewModel::class.java)?.shareLoginPostRequest(state.resultModel)
                } else if (currentState.aweme) {
                    // Reached only when the flag is true, so the call always passes true.
                    of(com.alvabex.login.viewmodel.AccountViewModel::class.java)?.skipAuthorizationByAweme(currentState.aweme)
                } else {
                    // default client login fail
                    val json = JSONObject().apply {
                        put("status", "fail")
                        put("login_method", "douyin_one_click_new")
                    }
                    sendPanelTrack("uc_login_result", json)
                    ToastUtils.showToast(rootView.context, R.string.h6)
                    // Without the aweme flag, a failed client stage tracks a failure, shows a
                    // toast and switches to mobile password login.
                    of(com.alvabex.login.viewmodel.LoginViewModel::class.java)?.tryMobilePasswordLogin()
                }
            }

        })
        subscribe(AwemeShareStageServerState::class.java, object : Observer<AwemeShareStageServerState> {
            override fun onChanged(state: AwemeShareStageServerState) {
                // A server-stage success is tracked with the new-user flag, records agreement and
                // the last login method, then finishes login with the result model.
                if (state.success) {
                    // server success
                    val json = JSONObject().apply {
                        put("status", "success")
                        put("is_new_user", SpipeData.instance().isNewUser)
                        put("login_method", "douyin_one_click_new")
                        put("douyin_one_click_method", "share")
                    }
                    sendPanelTrack("uc_login_result", json)
                    userAgreementAudit?.setHasAgreedAuditLevelNormal()
                    setLastLoginMethod("douyin_one_click_new")
                    of(com.alvabex.login.viewmodel.LoginViewModel::class.java)?.loginFinish(state.resultModel)
                } else if (currentState.aweme) {
                    of(com.alvabex.login.viewmodel.AccountViewModel::class.java)?.skipAuthorizationByAweme(currentState.aweme)
                } else {
                    // default server login fail
                    val json = JSONObject().apply {
                        put("status", "fail")
                        put("login_method", "douyin_one_click_new")
                        put("douyin_one_click_method", "share")
                    }
                    sendPanelTrack("uc_login_result", json)
                    ToastUtils.showToast(rootView.context, R.string.h6)
                    of(com.alvabex.login.viewmodel.LoginViewModel::class.java)?.tryMobilePasswordLogin()
                }
            }

        })
        subscribe(AwemeAuthorizationState::class.java, object : Observer<AwemeAuthorizationState> {
            override fun onChanged(state: AwemeAuthorizationState) {
                if (state.success) {
                    val json = JSONObject().apply {
                        put("status", "success")
                        put("login_method", "douyin_one_click_new")
                        // The one-click method key is added only when currentState.newLoginMethod
                        // is set, in both the success and failure payloads.
                        if (currentState.newLoginMethod) {
                            put("douyin_one_click_method", "one_click_new")
                        }
                    }
                    sendPanelTrack("uc_login_result", json)
                    userAgreementAudit?.setHasAgreedAuditLevelNormal()
                    setLastLoginMethod("douyin_one_click_new")
                    of(com.alvabex.login.viewmodel.LoginViewModel::class.java)?.loginFinish(state.resultModel)
                } else {
                    val json = JSONObject().apply {
                        put("status", "fail")
                        put("login_method", "douyin_one_click_new")
                        if (currentState.newLoginMethod) {
                            put("douyin_one_click_method", "one_click_new")
                        }
                    }
                    val response = state.response
                    // With no response object, error_code is "-1" and fail_info gets a null value.
                    json.put("error_code", response?.e ?: "-1")
                    json.put("fail_info",response?.g)
                    sendPanelTrack("uc_login_result", json)
                    // The loading spinner is cleared here on failure; on success it is left to
                    // whatever loginFinish does.
                    loginButton.showLoading(false)
                    // The logout error opens a prompt built from the response, but only when the
                    // root view's context is an Activity; otherwise nothing is shown for it.
                    if (response?.e == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                        (rootView.context as? Activity)?.let {
                            LogoutPromptDialog(
                                it,
                                response.p
                            ).setLoginMethod("douyin_one_click_new").show()
                        }
                    } else {
                        of(com.alvabex.login.viewmodel.LoginViewModel::class.java)?.showToast(
                            GlobalContext.getApplication().resources.getString(R.string.cj))
                        // Any other failure shows a generic message and asks LoginViewModel to
                        // switch login method.
                        of(com.alvabex.login.viewmodel.LoginViewModel::class.java)?.changeLoginMethod(4)
                    }
                }
            }

        })
    }

    /**
     * Sets the checkbox's spoken description from the manager's current checked state and the
     * agreement text, so a null manager reads as unchecked.
     */
    private fun initAccessibility() {
        AccessibilityUtils.setContentDescriptionWithCheckBox(
            rootView.context,
            userAgreementImageView,
            userAgreementAudit?.isUserAgreementChecked() == true,
            userAgreementContent.text
        )
    }

    private fun initAction() {
        loginButton.setOnClickListener {
            // While the manager still requires the agreement, a tap only plays the animation and
            // returns, so no submit is tracked and no login starts.
            if ((userAgreementAudit?.isNeedAgreementNotCheckAnimation()) == true) {
                userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContent)
                return@setOnClickListener
            }
            val json = JSONObject().apply {
                put("login_method", "douyin_one_click_new")
            }
            sendPanelTrack("uc_login_submit", json)
            // Loading stays on until a failure path turns it off.
            loginButton.showLoading(true)
            of(com.alvabex.login.viewmodel.AccountViewModel::class.java)?.shareLoginByAweme(currentState.aweme)
        }
        userAgreementImageView.setOnClickListener {
            // Inverts the stored checked state; with a null manager the value becomes true.
            val isChecked = userAgreementAudit?.isUserAgreementChecked() != true
            userAgreementAudit?.setUserAgreementChecked(isChecked)
            userAgreementAudit?.setUserAgreementImage(currentState.style, userAgreementImageView)
            AccessibilityUtils.setContentDescriptionWithCheckBox(rootView.context, userAgreementImageView, isChecked, userAgreementContent.text)
            // Publishing the new state sends it back through the UserAgreementState observer,
            // which enables or disables the login button.
            notifyState(UserAgreementState(isChecked, false))
        }
    }

    /**
     * A null state keeps the previous currentState fields, and the rest of the rendering still
     * runs on them.
     */
    override fun renderState(state: AwemeLoginState?) {
        state?.let {
            currentState.aweme = it.aweme
            currentState.authorizationPhone = it.authorizationPhone
            currentState.userLoginAction = it.userLoginAction
            currentState.style = it.style
            currentState.title = it.title
        }
        // Only style 3 selects the landscape layout; for example, style 2 gives false.
        setLandscapeStyle(currentState.style == 3)
        titleView.text = currentState.title
        uiDiff?.doDiff(this)
        initAccessibility()
        // The agreement image is initialized before the audit level is read, so the button rules
        // below see the manager's prepared state.
        userAgreementAudit?.initUserAgreement(currentState.style, userAgreementImageView)
        // Level 0 always disables the button, level 1 disables it only when agreement was already
        // given at the normal level, and level 2 enables it without changing the text; any other
        // value, including null, leaves the button as it was.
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
        // Each render sends one uc_login_notify event, so rendering again reports the panel again.
        val json = JSONObject().apply {
            put("login_suggest_method", "douyin_one_click_new")
            put("douyin_one_click_show", 1)
        }
        sendPanelTrack("uc_login_notify", json)
    }

    override fun createDefaultState(): AwemeLoginState {
        return AwemeLoginState()
    }

    override fun getContentView(): View {
        return rootView
    }

    /**
     * Tracking requests routed here are ignored; this panel sends its events through
     * sendPanelTrack instead.
     */
    override fun handleTrack(json: JSONObject) {
    }
}
