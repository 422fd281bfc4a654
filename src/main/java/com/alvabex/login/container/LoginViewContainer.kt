/*
 * Hosts a full-screen stack of login panels over an activity and swaps in a new panel view each
 * time the activity-scoped login view model publishes a new state. onCreateView attaches the
 * container to its parent and registers the account, third-party and event-bus listeners. It also
 * subscribes observers to the view model's LiveData, seeds the log params and panel model, starts
 * keyboard tracking and calls tryLogin(0); onDestroy undoes these registrations. Primary login
 * states replace the top panel with a fade-in, while retrieve and reset password states slide a
 * second panel over the hidden previous one. Keyboard changes shift the whole container up by a
 * fixed amount, and the finish callback is cleared after its first onFinish call.
 */
package com.alvabex.login.container

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.services.apm.api.EnsureManager
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.PanelModel
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.accountquality.KeyboardHeightProvider
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.common.eventBus.AccountKeyboardCloseEvent
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.transition.SoftKeyboardUtils
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.login.LoginPanelView
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginPanelState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.third.ThirdAccountLogoutHandler
import com.alvabex.login.third.ThirdAuthListener
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.getDpInt
import com.ss.android.account.SpipeData
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.context.VideoContext
import java.lang.ref.WeakReference

/**
 * parent is nullable; most primary-state observers skip building a panel when it is null.
 */
class LoginViewContainer constructor(
    var activity: FragmentActivity,
    var parent: ViewGroup?,
    var logParams: LogParams,
    var panelModel: PanelModel,
    var finishCallback: OnLoginFinishCallback?
) : FrameLayout(activity), OnAccountRefreshListener, ITrackNode {
    /**
     * When true, videoObserver returns before the pause/play step, though the delayed full-screen
     * restore is still posted.
     */
    private var playbackLocked: Boolean = false
    /**
     * Set once onAccountRefresh or onDetachedFromWindow has fired the finish callback, so the
     * detach path does not fire it a second time.
     */
    private var loginFinished: Boolean = false
    /**
     * Created in initKeyboard, dismissed in onDestroy only while the activity is still alive, then
     * dropped.
     */
    private var keyboardPopup: KeyboardHeightProvider? = null
    /**
     * The container's own animator, captured once so every translationY call from
     * keyboardOpenOrClose retargets the same animation.
     */
    private val containerAnimator: ViewPropertyAnimator?
    private var keyboardHeight: Int = 0
    /**
     * Lazy, so the view model is first fetched when onCreateView uses it; the activity-scoped
     * provider returns the same instance for every lookup against this activity.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(activity).get(LoginViewModel::class.java)
    }

    private val thirdPartyLoginManager = ThirdAccountLogoutHandler(activity)
    private val thirdPartyTracker: ThirdAuthListener = ThirdAuthListener(activity, logParams, this)

    init {
        containerAnimator = this.animate()
    }

    /**
     * Replaces the current top child rather than stacking, so a primary state always shows a
     * single fresh panel in place of the last one.
     */
    private fun addNewView(view: View) {
        // With no children the index is -1 and getChildAt returns null, so nothing is removed
        // before the first panel.
        if (getChildAt(childCount - 1) != null) {
            val childLast = getChildAt(childCount - 1)
            detachViewWeakly(this, childLast)
        }
        // Starting fully transparent is what turns the following animate-to-1 into a visible 280
        // ms fade-in.
        view.alpha = 0f
        this.addView(view)
        val alphaAnimator: ViewPropertyAnimator = view.animate()
        alphaAnimator.setDuration(280)
        alphaAnimator.alpha(1f)
    }

    /**
     * keyboardHeight guards both branches, so only a closed-to-open or open-to-closed transition
     * does anything; for example, height callbacks 600, 610 and then 0 shift the container up
     * once, ignore the second, and move it back on the third.
     */
    private fun keyboardOpenOrClose(open: Boolean){
        if (open){
            if (keyboardHeight == 0) {
                LoginDialog.setKeyboardOpen(true)
                //弹出
                keyboardHeight = getDpInt(80f)
                containerAnimator?.translationY(-keyboardHeight.toFloat())
            }
        }else{
            if (keyboardHeight > 0) {
                LoginDialog.setKeyboardOpen(false)
                //收起
                containerAnimator?.translationY(0f)
                // Reset after animating back so that the next open can trigger the shift again.
                keyboardHeight = 0
            }
        }
    }

    /**
     * Stacks a panel instead of replacing one: the previous top child stays in the hierarchy but
     * is made invisible beneath the new one.
     */
    private  fun addNewSecondView(view: View) {
        val childCount: Int =  getChildCount()
        if (childCount > 0) {
            var lastView: View = getChildAt(childCount - 1)
            lastView.visibility = View.INVISIBLE
        }
        // Hides the soft keyboard before the overlay slides in.
        SoftKeyboardUtils.hideSoftInputFromWindow(this)
        addView(view)
        // X runs from one parent width to 0 with Y unchanged, so the panel slides in from the
        // right edge over 280 ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f)
        animation.duration = 280
        view.startAnimation(animation)
    }

    private fun initKeyboard(){
        // Resets the shared keyboard flag to closed before tracking starts, matching
        // keyboardHeight's initial 0.
        LoginDialog.setKeyboardOpen(false)
        keyboardPopup = KeyboardHeightProvider(activity).init().setHeightListener(object : KeyboardHeightProvider.HeightListener{
            override fun onHeightChanged(height: Int) {
                // Any positive height counts as open; zero or negative counts as closed.
                if (height > 0) {
                    keyboardOpenOrClose(true)
                } else {
                    keyboardOpenOrClose(false)
                }
            }
        })
    }

    private fun hideStatusBar() {
        // A no-op below KITKAT; otherwise FLAG_FULLSCREEN is set on the activity window, and the
        // null-safe call skips a missing window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        var window: Window? = activity.window
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Must be paired with onDestroy, which removes every listener and observer registered here.
     */
    fun onCreateView(){
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        parent?.addView(this, layoutParams)

        SpipeData.instance().addAccountListener(this)
        thirdPartyLoginManager.addListener()
        this.thirdPartyTracker.registerAuthListener()

        // Observers use the activity as lifecycle owner; LiveData delivers a value it already
        // holds to a newly active observer, so an existing state can render a panel immediately.
        loginViewModel.mLoginPanelState.observe(activity, loginStateObserver)
        loginViewModel.mAwemeLoginState.observe(activity, awemeLoginObserver)
        loginViewModel.mTTLoginState.observe(activity, ttLoginObserver)
        loginViewModel.mAuthCodeLoginState.observe(activity, authCodeLoginObserver)
        loginViewModel.mPasswordLoginState.observe(activity, passwordLoginObserver)
        loginViewModel.mRetrieveState.observe(activity, retrievePasswordObserver)
        loginViewModel.mResetPsdState.observe(activity, resetPasswordObserver)
        loginViewModel.mOperatorLoginState.observe(activity, operatorLoginObserver)
        loginViewModel.mToastShow.observe(activity, toastObserver)
        loginViewModel.mTrustLoginState.observe(activity, trustLoginObserver)
        // Log params are published before tryLogin so fillTrackParams can read them from the view
        // model.
        loginViewModel.mLogParams.setValue(logParams)
        // A default title is added only when the panel model has none; the primary-state observers
        // copy this title into each state.
        if (panelModel.title == null) {
            panelModel.addTitle("登录示例应用横屏版")
        }
        loginViewModel.mPanelModel.setValue(panelModel)
        initKeyboard()
        // Starts the login flow; its outcomes arrive through the observers registered above.
        loginViewModel.tryLogin(0)
        BusProvider.register(this)

    }

    fun onDestroy(){
        // The callback is cleared first so nothing during teardown can invoke it.
        finishCallback = null
        if (!this.activity.isFinishing && !activity.isDestroyed) {
            keyboardPopup?.dismiss()
        }
        keyboardPopup = null
        // A failure in removeAllViews is reported through ensureNotReachHere instead of
        // propagating, so the listener and observer removal below still runs.
        try {
            removeAllViews()
        } catch (e: Exception) {
            EnsureManager.ensureNotReachHere(e, "LoginViewContainer_removeAllViews")
        }

        SpipeData.instance().removeAccountListener(this)
        thirdPartyTracker.unregisterAuthListener()
        thirdPartyLoginManager.removeListener()

        loginViewModel.mLoginPanelState.removeObserver(loginStateObserver)
        loginViewModel.mAwemeLoginState.removeObserver(awemeLoginObserver)
        loginViewModel.mTTLoginState.removeObserver(ttLoginObserver)
        loginViewModel.mAuthCodeLoginState.removeObserver(authCodeLoginObserver)
        loginViewModel.mPasswordLoginState.removeObserver(passwordLoginObserver)
        loginViewModel.mRetrieveState.removeObserver(retrievePasswordObserver)
        loginViewModel.mResetPsdState.removeObserver(resetPasswordObserver)
        loginViewModel.mResetPsdState.removeObserver(resetPasswordObserver)
        loginViewModel.mOperatorLoginState.removeObserver(operatorLoginObserver)
        loginViewModel.mToastShow.removeObserver(toastObserver)
        loginViewModel.mTrustLoginState.removeObserver(trustLoginObserver)
        // Clears the shared view-model values so that a later container on the same activity
        // starts from the values its own onCreateView sets.
        loginViewModel.mLogParams.setValue(null)
        loginViewModel.mPanelModel.setValue(null)
        loginViewModel.firstLoginPanelShow = null

        BusProvider.unregister(this)
    }

    /**
     * Only failed states are handled: with autoNext the view model switches to the state's method;
     * otherwise method 2 falls back to trust login, method 4 to share login, and any other method
     * reports failure to finishCallback.
     */
    private val loginStateObserver = object : Observer<LoginPanelState> {
        override fun onChanged(loginPanelState: LoginPanelState) {
            if (!loginPanelState.succ) {
                if (loginPanelState.autoNext) {
                    loginViewModel.changeLoginMethod(loginPanelState.method)
                } else {
                    when (loginPanelState.method) {
                        2 -> {
                            loginViewModel.tryTrustLogin()
                        }
                        4 -> {
                            loginViewModel.tryTTShareLogin()
                        }
                        else -> {
                            finishCallback?.onTryLoginResult(loginPanelState.method, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each primary-state observer stamps style 3 and the panel title onto the state before
     * building its panel through addNewView.
     */
    private val trustLoginObserver = object : Observer<TrustLoginState> {
        override fun onChanged(trustLoginState: TrustLoginState) {
            if (parent != null) {//兼容异常
                trustLoginState.style = 3
                trustLoginState.title = panelModel.title
                addNewView(LoginPanelView(activity, trustLoginState, this@LoginViewContainer))
            }
        }
    }

    private val awemeLoginObserver = object : Observer<AwemeLoginState> {
        override fun onChanged(awemeLoginState: AwemeLoginState) {
            if (parent != null) {
                awemeLoginState.style = 3
                awemeLoginState.title = panelModel.title
                addNewView(LoginPanelView(activity, awemeLoginState, this@LoginViewContainer))
            }
        }
    }

    private val operatorLoginObserver = object : Observer<OperatorLoginState> {
        override fun onChanged(operatorLoginState: OperatorLoginState) {
            if (parent != null) {
                operatorLoginState.style = 3
                operatorLoginState.title = panelModel.title
                addNewView(LoginPanelView(activity, operatorLoginState, this@LoginViewContainer))
            }
        }

    }

    private val authCodeLoginObserver = object : Observer<AuthCodeLoginState> {
        override fun onChanged(authCodeLoginState: AuthCodeLoginState) {
            if (parent != null) {
                authCodeLoginState.style = 3
                authCodeLoginState.title = panelModel.title
                addNewView(LoginPanelView(activity, authCodeLoginState, this@LoginViewContainer))
            }
        }
    }

    private val passwordLoginObserver = object : Observer<PasswordLoginState> {
        override fun onChanged(passwordloginState: PasswordLoginState) {
            if (parent != null) {
                passwordloginState.style = 3
                passwordloginState.title = panelModel.title
                addNewView(LoginPanelView(activity, passwordloginState, this@LoginViewContainer))
            }

        }
    }

    /**
     * Unlike the other primary-state observers, this one builds a panel without checking parent.
     */
    private val ttLoginObserver = object : Observer<TTLoginState> {
        override fun onChanged(ttLoginState: TTLoginState) {
            ttLoginState.style = 3
            ttLoginState.title = panelModel.title
            addNewView(LoginPanelView(activity, ttLoginState, this@LoginViewContainer))

        }
    }

    /**
     * Only the style is stamped, not the title, and the panel is stacked through addNewSecondView
     * so the previous panel stays hidden underneath.
     */
    private val retrievePasswordObserver = object : Observer<RetrievePasswordState> {
        override fun onChanged(retrieveState: RetrievePasswordState) {
            retrieveState.style = 3
            addNewSecondView(LoginPanelView(activity, retrieveState, this@LoginViewContainer))
        }
    }

    private val resetPasswordObserver = object : Observer<ReSetPasswordState> {
        override fun onChanged(resetState: ReSetPasswordState) {
            resetState.style = 3
            addNewSecondView(LoginPanelView(activity, resetState, this@LoginViewContainer))
        }
    }

    /**
     * Shows each message pushed to mToastShow, passing 1 as the duration argument.
     */
    private val toastObserver = object : Observer<String> {
        override fun onChanged(message: String) {
            ToastUtils.showToast(activity, message, 1)
        }
    }
    /**
     * Every change posts the full-screen and status-bar restore 100 ms later on the main handler;
     * afterwards true pauses the video and false resumes it.
     */
    private val videoObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            GlobalHandler.getMainHandler().postDelayed(object : Runnable {
                override fun run() {
                    ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
                    this@LoginViewContainer.hideStatusBar()
                }
            }, 100)

            //lock
            if (playbackLocked) {
                return
            }
            if (t!!) {
                VideoContext.getVideoContext(activity).pause()
            } else {
                VideoContext.getVideoContext(activity).play()
            }
        }
    }

    override fun fillTrackParams(params: TrackParams) {
        // Copies every log param whose key is non-null into the tracking params.
        loginViewModel.mLogParams.value?.let {
            it.traverseKv { k, v ->
                if (k != null) {
                    params.put(k, v)
                }
            }
        }

        // login_panel_type is added only when the panel model's style is 3.
        loginViewModel.mPanelModel.value?.style?.let {
            if (it == 3) {
                params.put("login_panel_type", "video_fullscreen")
            }
        }

        // last_login_method is added only when a non-empty value is stored.
        val lastLoginMethod = SharedPrefHelper.getInstance().getString("account_last_login_method", "")
        if (lastLoginMethod.isNotEmpty()) {
            params.put("last_login_method", lastLoginMethod)
        }

        // Only an explicit true gives 1; null and false both give 0.
        params.put("is_default_login_method", if (loginViewModel.firstLoginPanelShow == true) 1 else 0)
        params.put("params_for_special", "uc_login")
        params.put("trigger", "user")
    }


    /**
     * Acts only while the container is shifted: it restores the position and asks the input method
     * manager to hide the keyboard for this view's window token.
     */
    @Subscriber
    fun keyboardCloseEvent(event: AccountKeyboardCloseEvent?) {
        if (event != null && keyboardHeight > 0) {
            keyboardOpenOrClose(false)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Failed refreshes are ignored; on success the callback receives SpipeData's current login
     * status instead of the isLogin argument, and is then cleared.
     */
    override fun onAccountRefresh(isLogin: Boolean, isSuccess: Boolean, errorCode: Int) {
        if (isSuccess) {
            ToastUtils.showToast(activity, GlobalContext.getApplication().resources.getString(R.string.et))
            loginFinished = true
            finishCallback?.onFinish(SpipeData.instance().isLogin)
            finishCallback = null
        }
    }

    /**
     * Restores full screen 100 ms later and reports finish with the current login status if no
     * earlier path did, then runs the full teardown in onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GlobalHandler.getMainHandler().postDelayed(object : Runnable {
            override fun run() {
                ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
                this@LoginViewContainer.hideStatusBar()
            }
        }, 100)
        if (!loginFinished) {
            loginFinished = true
            finishCallback?.onFinish(SpipeData.instance().isLogin)
            finishCallback = null
        }
        onDestroy()
    }

    companion object {
        // Records a weak reference to the view before removing it from the container
        private fun detachViewWeakly(group: ViewGroup, view: View) {
            // The single static field is overwritten on each call, so it only refers to the most
            // recently removed panel.
            WeakViewHolder.viewRef = WeakReference(view)
            (group as LoginViewContainer).removeView(view)
        }
    }
}
