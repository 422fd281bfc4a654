/*
 * Runs the one-key login panel, which signs the user in with the userSession and fromInstallId
 * carried in the state's shareInfo and shows that user's avatar and name. The init block looks up
 * the child views, installs a UserAgreementManager as userAgreementAudit and wires the listeners.
 * renderState then copies the incoming TTLoginState into currentState and repaints the title,
 * profile, agreement text and the login button's starting status. Agreement toggles and login
 * results arrive as UserAgreementState and TTLoginResultState events, which move the button
 * between disabled, enabled, loading and success. Analytics go through sendPanelTrack, and panel
 * changes go through LoginViewModel.
 */
package com.alvabex.login.controller

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.account.LogoutPromptDialog
import com.alvabex.accountservice.AccountServiceImpl
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.login.AccountLoginButton
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.TTLoginResultState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.viewmodel.OneKeyLoginViewModel
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.getDpInt
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

/**
 * The base class gets only the lifecycle, so it reaches the layout through the getContentView
 * override, which returns the rootView kept here.
 */
class OneKeyLoginController(rootView: View, lifecycle: LifecycleOwner) : BaseLoginController<TTLoginState>(lifecycle) {
    private val rootView: View
    private val titleText: TextView
    private val avatarView: XGAvatarView
    private val nameText: TextView
    private val otherMethodView: View
    private val meetProblemView: View
    /**
     * One button whose status follows both the agreement checkbox and the login outcome: disabled,
     * enabled, loading or success.
     */
    private val loginButton: AccountLoginButton
    /**
     * Acts as the agreement checkbox. userAgreementAudit draws its checked or unchecked image for
     * the current style.
     */
    private val agreementImageView: ImageView
    private val agreementContentText: TextView
    /**
     * A null state repaints from the existing currentState. Otherwise only loginMethod, style,
     * shareInfo and title are copied, so any other fields of currentState keep their values.
     */
    override fun renderState(ttLoginState: TTLoginState?) {
        if (ttLoginState != null) {
            currentState.loginMethod = ttLoginState.loginMethod
            currentState.style = ttLoginState.style
            currentState.shareInfo = ttLoginState.shareInfo
            currentState.title = ttLoginState.title
        }
        // style 3 is the landscape panel
        setLandscapeStyle(currentState.style == 3)
        titleText.text = currentState.title
        // With no shareInfo, the avatar gets a null URL and the name text is set to null.
        avatarView.setAvatarUrl(currentState.shareInfo?.userAvatar)
        nameText.text = currentState.shareInfo?.userName
        // When uiDiff is null, no per-style difference is applied.
        uiDiff?.doDiff(this)
        if (userAgreementAudit != null) {
            userAgreementAudit!!.initUserAgreement(currentState.style, agreementImageView)
        }
        // Builds the agreement line from the base string with two link spans. Both links use
        // R.color.fq on style 3 and R.color.e otherwise.
        AgreementSpanBuilder()
            .addOriginContent(
                GlobalContext.getApplication().resources.getString(R.string.vf)
            )
            .addTextConfig(
                ColorLinkSpan(
                    if (currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.vj)
                )
            )
            .addTextConfig(
                ColorLinkSpan(
                    if (currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.ve)
                )
            )
            .build(getContentView().context, agreementContentText)
        // Runs after the builder call because it reads agreementContentText.text for the spoken
        // description.
        initAccessibility()
        // When there is no audit manager this is null, and the else branch below leaves the button
        // untouched.
        val checkState: Int? = if (userAgreementAudit != null) userAgreementAudit!!.auditLevel else null
        // Sets the button's starting status from the audit level. For example, level 1 with
        // isAgreedInAuditLevelNormal false enables the button, while level 1 with it true disables
        // it. Level 0 always disables the button, and level 2 always enables it.
        when (checkState) {
            0 -> {
                loginButton.setUncheckText(getContentView().context.getString(R.string.ff))
                loginButton.setInitDisabledStatus(loginButtonInitTextColor())
            }
            1 -> {
                loginButton.setUncheckText(getContentView().context.getString(R.string.ff))
                if (userAgreementAudit != null && userAgreementAudit!!.isAgreedInAuditLevelNormal) {
                    loginButton.setInitDisabledStatus(loginButtonInitTextColor())
                } else {
                    loginButton.initEnabledStatus()
                }
            }
            2 -> {
                loginButton.initEnabledStatus()
            }
            else -> {}
        }
        // Sent on every render, so rendering the panel again sends another uc_login_notify event.
        val jsonObject = JSONObject()
        jsonObject.put("login_suggest_method", "normal_oneclick")
        sendPanelTrack("uc_login_notify", jsonObject)
    }

    /**
     * Announces the checkbox as unchecked when there is no audit manager.
     */
    private fun initAccessibility() {
        AccessibilityUtils.setContentDescriptionWithCheckBox(
            rootView.context,
            agreementImageView,
            userAgreementAudit != null && userAgreementAudit!!.isUserAgreementChecked,
            agreementContentText.text
        )
    }

    /**
     * Adds sync_from to the caller's object in place: loginMethod 2 gives "toutiao", and every
     * other value gives "toutiao_lite".
     */
    override fun handleTrack(jsonObject: JSONObject) {
        if (jsonObject != null) {
            jsonObject.put(
                "sync_from",
                if (currentState.loginMethod == 2) "toutiao" else "toutiao_lite"
            )
        }
    }

    private fun initHotSpot() {
        // Adds 8dp of vertical touch padding only on non-landscape styles, and only when
        // ScaleUtils reports compat mode.
        if (currentState.style != 3 && ScaleUtils.isCompatEnable()) {
            loginButton.setVerticalHotspotPadding(getDpInt(8))
        }
    }

    /**
     * Called once, from init. It registers two state subscriptions and four click listeners.
     */
    private fun initAction() {
        // An unchecked agreement disables the button and plays the warning animation only when
        // isShowAnimation is set. A checked agreement enables the button. The checkbox listener
        // below sends false for the animation flag, so the user's own toggles never animate.
        subscribe(UserAgreementState::class.java,
            Observer<UserAgreementState> { userAgreementState ->
                if (!userAgreementState.isChecked) {
                    loginButton.setInitDisabledStatus(loginButtonInitTextColor())
                    if (userAgreementState.isShowAnimation) {
                        if (userAgreementAudit != null) {
                            userAgreementAudit!!.userAgreementNotCheckAnimation(
                                agreementImageView,
                                agreementContentText
                            )
                        }
                    }
                } else {
                    loginButton.initEnabledStatus()
                }
            })
        // Receives the outcome of the ttShareLogin call made in the button's click listener.
        subscribe(TTLoginResultState::class.java,
            Observer<TTLoginResultState> { ttLoginResultState ->
                if (ttLoginResultState.isSuccess) {
                    loginButton.setSuccessStatus()
                    if (userAgreementAudit != null) {
                        // Records agreement at the normal audit level, which renderState's level-1
                        // branch reads on later renders.
                        userAgreementAudit!!.setHasAgreedAuditLevelNormal()
                    }
                    val jsonObject = JSONObject()
                    jsonObject.put("status", "success")
                    jsonObject.put("login_method", "normal_oneclick")
                    val data = SpipeData.instance()
                    // is_new_user comes from the shared SpipeData instance, not from the result
                    // state.
                    jsonObject.put("is_new_user", data.isNewUser)
                    sendPanelTrack("uc_login_result", jsonObject)
                    setLastLoginMethod("normal_oneclick")
                    val loginViewModel =
                        of(
                            LoginViewModel::class.java
                        )
                    // When of finds no LoginViewModel, the finish signal is skipped silently.
                    loginViewModel?.loginFinish(LoginFinishState(isLoginSuccess = true))
                } else {
                    // Puts the button back to disabled so the user has to act again after a
                    // failure.
                    loginButton.setInitDisabledStatus(loginButtonInitTextColor())
                    val jsonObject = JSONObject()
                    jsonObject.put("login_method", "normal_oneclick")
                    jsonObject.put("status", "fail")
                    jsonObject.put("error_code", ttLoginResultState.errorCode)
                    // With no response this is null, and JSONObject.put with a null value drops
                    // the key instead of writing null.
                    jsonObject.put("fail_info", ttLoginResultState.response?.g)
                    sendPanelTrack("uc_login_result", jsonObject)
                    // The logout error opens a dialog, but only when the root view's context is an
                    // Activity. In any other context nothing is shown and the panel stays as it
                    // is.
                    if (ttLoginResultState.errorCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                        val context = rootView.context
                        if (context is Activity) {
                            LogoutPromptDialog(
                                context,
                                ttLoginResultState.response?.p
                            )
                                .setLoginMethod("normal_oneclick").show()
                        }
                    } else {
                        val loginViewModel =
                            of(
                                LoginViewModel::class.java
                            )
                        // Any other failure shows a toast and then switches to login method 3, the
                        // same target the other-method link uses.
                        loginViewModel?.showToast(
                            GlobalContext.getApplication().resources.getString(R.string.h6)
                        )
                        val loginViewModel1 =
                            of(
                                LoginViewModel::class.java
                            )
                        loginViewModel1?.changeLoginMethod(3)
                    }
                }
            })
        loginButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // While the audit still needs the warning animation, a click only plays it and
                // returns, without tracking or submitting.
                if (userAgreementAudit != null && userAgreementAudit!!.isNeedAgreementNotCheckAnimation) {
                    if (userAgreementAudit != null) {
                        userAgreementAudit!!.userAgreementNotCheckAnimation(
                            agreementImageView,
                            agreementContentText
                        )
                    }
                    return
                }
                val jsonObject = JSONObject()
                jsonObject.put("login_method", "normal_oneclick")
                sendPanelTrack("uc_login_submit", jsonObject)
                // The loading status lasts until a TTLoginResultState arrives and sets success or
                // disabled.
                loginButton.setLoadingStatus()
                val oneKeyLoginViewModel =
                    of(
                        OneKeyLoginViewModel::class.java
                    )
                // Either argument is null when shareInfo is null, and the values are passed on as
                // they are.
                oneKeyLoginViewModel?.ttShareLogin(
                    currentState.shareInfo?.userSession,
                    currentState.shareInfo?.fromInstallId
                )
            }
        })
        meetProblemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clears the login-dialog-opening flag before leaving for the feedback page.
                AccountServiceImpl.setLoginDialogOpening(false)
                AccountUtils.jumpToFeedBackLoginPage(rootView.context)
            }
        })
        otherMethodView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendPanelTrack("uc_login_more")
                val loginViewModel =
                    of(
                        LoginViewModel::class.java
                    )
                loginViewModel?.changeLoginMethod(3)
            }
        })
        agreementImageView.setOnClickListener {
            // With no audit manager this is always true. Otherwise it inverts the stored checked
            // flag.
            val needChecked = userAgreementAudit == null || !userAgreementAudit!!.isUserAgreementChecked
            if (userAgreementAudit != null) {
                userAgreementAudit!!.setUserAgreementChecked(needChecked)
            }
            if (userAgreementAudit != null) {
                userAgreementAudit!!.setUserAgreementImage(
                    currentState.style,
                    agreementImageView
                )
            }
            // Uses needChecked directly, so the description matches the new value even without an
            // audit manager.
            AccessibilityUtils.setContentDescriptionWithCheckBox(
                rootView.context,
                agreementImageView,
                needChecked,
                agreementContentText.text
            )
            // Feeds the UserAgreementState subscription above, which enables or disables the
            // button to match.
            notifyState(UserAgreementState(needChecked, false))
        }
    }

    override fun getContentView(): View = rootView

    override fun createDefaultState(): TTLoginState {
        return TTLoginState()
    }

    init {
        this.rootView = rootView
        // The !! throws NullPointerException if the layout lacks this id, so the panel fails at
        // construction instead of later.
        titleText = rootView.findViewById(R.id.f_)!!
        avatarView = rootView.findViewById(R.id.a2n)!!
        nameText = rootView.findViewById(R.id.a2o)!!
        otherMethodView = rootView.findViewById(R.id.a2m)!!
        meetProblemView = rootView.findViewById(R.id.ag4)!!
        loginButton = rootView.findViewById(R.id.dw)!!
        // getContentView returns this.rootView, so this lookup depends on the assignment at the
        // top of this block.
        agreementImageView = getContentView().findViewById(R.id.aho)!!
        agreementContentText = getContentView().findViewById(R.id.ahn)!!
        // Created before initAction so the listeners find a manager. They still null-check it on
        // every use.
        userAgreementAudit = UserAgreementManager()
        // This runs from init, before notifyInitState copies the caller's style into state, so it
        // reads the style of the default currentState.
        initHotSpot()
        // Must come after the view lookups because it calls setOnClickListener on those fields.
        initAction()
    }
}
