/*
 * Hosts a login panel inside a FragmentActivity: it observes LiveData from an activity-scoped
 * LoginViewModel and shows a LoginFragment for each login state that arrives. create registers the
 * common observers and the keyboard listener, adds the four method observers only for mode 1, and
 * only then calls tryLogin, so every observer is attached before the view model starts emitting.
 * Main login states replace the fragment in the container, while retrieve-password and
 * reset-password states stack a new fragment on top. A finish state dismisses the keyboard
 * provider and finishes the activity, and the class serves as a track node under the given parent.
 */
package com.alvabex.login.container

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import android.widget.FrameLayout
import android.content.Context
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.account.LogParams
import com.alvabex.account.PanelModel
import com.alvabex.accountquality.KeyboardHeightProvider
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.login.LoginFragment
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.IState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.LoginPanelState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R

class LoginPanelContainer(
    private val activity: FragmentActivity,
    private val logParams: LogParams,
    private val panelModel: PanelModel,
    private val parentNode: ITrackNode?
) : ITrackNode {
    private val fragmentContainerId = R.id.a0i
    /**
     * The `!!` means the activity's layout must already hold this container when the class is
     * built; otherwise construction throws a NullPointerException.
     */
    private val fragmentContainer: FrameLayout = activity.findViewById(fragmentContainerId)!!
    private var isFirstFragment = true

    /**
     * The view model is fetched on first use, normally inside create, and is scoped to the
     * activity, so every lookup on this activity returns the same instance.
     */
    private val loginViewModelLazy = lazy {
        ViewModelProviders.of(getActivity()).get(LoginViewModel::class.java)
    }
    /**
     * Only replaceHalfFragment sets this, so fragments stacked by addHalfFragment are not tracked,
     * and the keyboard offset uses the content height of the last replaced fragment.
     */
    private var currentFragment: LoginFragment? = null
    /**
     * Pixels the container is currently shifted upward, where 0 means it is not shifted. The
     * keyboard listener uses it as a flag so it shifts only once per keyboard show.
     */
    private var keyboardOffset = 0
    private val loginFinishObserver: Observer<LoginFinishState> = Observer { o ->
        if (o.isFinish) {
            destroy()
        }
    }

    /**
     * A failed panel state with autoNext set asks the view model to switch to the method that
     * state carries, so login falls through to the next method without user input.
     */
    private val loginPanelObserver: Observer<LoginPanelState> = Observer { o ->
        o.run {
            if (!succ && autoNext) {
                loginViewModel.changeLoginMethod(method)
            }
        }
    }

    /**
     * Each replacing observer copies the panel's style and title into the state before showing it,
     * so every main login fragment looks the same whichever method produced it.
     */
    private val trustLoginObserver: Observer<TrustLoginState> = Observer { o ->
        o.run {
            style = panelModel.style
            title = panelModel.title
            replaceHalfFragment(o)
        }
    }

    private val ttLoginObserver: Observer<TTLoginState> = Observer { o ->
        o.run {
            style = panelModel.style
            title = panelModel.title
            replaceHalfFragment(o)
        }
    }
    private val operatorLoginObserver: Observer<OperatorLoginState> = Observer { o ->
        o.run {
            style = panelModel.style
            title = panelModel.title
            replaceHalfFragment(o)
        }
    }
    private val awemeLoginObserver: Observer<AwemeLoginState> = Observer { o ->
        o.run {
            style = panelModel.style
            title = panelModel.title
            replaceHalfFragment(o)
        }
    }

    private val authCodeLoginObserver: Observer<AuthCodeLoginState> = Observer { o ->
        o.run {
            style = panelModel.style
            title = panelModel.title
            replaceHalfFragment(o)
        }
    }

    private val passwordLoginObserver: Observer<PasswordLoginState> = Observer { o ->
        o.run {
            style = panelModel.style
            title = panelModel.title
            replaceHalfFragment(o)
        }
    }

    /**
     * Only the style is copied here, so the state keeps its own title. The fragment is added
     * rather than replaced, so the panel beneath stays in the container.
     */
    private val retrievePasswordObserver: Observer<RetrievePasswordState> = Observer { o ->
        o.run {
            style = panelModel.style
            addHalfFragment(o)
        }
    }

    private val resetPasswordObserver: Observer<ReSetPasswordState> = Observer { o ->
        o.run {
            style = panelModel.style
            addHalfFragment(o)
        }
    }

    private val toastObserver: Observer<String> = Observer { o ->
        ToastUtils.showToast(getActivity(), o, 1)
    }
    private var keyboardPopup: KeyboardHeightProvider? = null
    fun getActivity(): FragmentActivity {
        return activity
    }

    private fun replaceHalfFragment(loginState: IState) {
        // Each state gets a new fragment instance that reports to this container as its parent
        // track node.
        currentFragment = LoginFragment.newInstance().setState(loginState).setParentTrackNode(this)
        val beginTransaction = (activity.supportFragmentManager.beginTransaction())
        if (isFirstFragment) {
            isFirstFragment = false
        }
        // replace removes every fragment in the container, including any stacked by
        // addHalfFragment. commit only schedules the transaction, and it throws if it runs after
        // the activity has saved its state.
        beginTransaction.replace(fragmentContainerId, currentFragment!!).commit()
    }

    private fun addHalfFragment(loginState: IState) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.ar, R.anim.`as`)
            .add(fragmentContainerId, LoginFragment.newInstance().setState(loginState).setParentTrackNode(this))
            .commit()
    }


    private val loginViewModel: LoginViewModel
        private  get() {
        return loginViewModelLazy.value
    }

    private fun registerCommonObserve() {
        // Using the activity as LifecycleOwner means values arrive only while it is started, and
        // the observers are removed automatically when it is destroyed.
        loginViewModel.mLoginPanelState.observe(activity, loginPanelObserver)
        loginViewModel.mAuthCodeLoginState.observe(activity, authCodeLoginObserver)
        loginViewModel.mPasswordLoginState.observe(activity, passwordLoginObserver)
        loginViewModel.mResetPsdState.observe(activity, resetPasswordObserver)
        loginViewModel.mRetrieveState.observe(activity, retrievePasswordObserver)
        loginViewModel.mToastShow.observe(activity, toastObserver)
        loginViewModel.mLoginFinish.observe(activity, loginFinishObserver)

        // The keyboard listener is set up here, so it is installed once for each create call in
        // either mode.
        initKeyboard()
    }

    private var isNormalMode = true
    private fun registerNormalObserve() {
        loginViewModel.mTrustLoginState.observe(activity, trustLoginObserver)
        loginViewModel.mTTLoginState.observe(activity, ttLoginObserver)
        loginViewModel.mOperatorLoginState.observe(activity, operatorLoginObserver)
        loginViewModel.mAwemeLoginState.observe(activity, awemeLoginObserver)
    }

    /**
     * Any mode other than 1 leaves the trust, TT, operator and Aweme states unobserved, so values
     * posted to them show nothing.
     */
    fun create(mode: Int) {
        registerCommonObserve()
        // mode 1 additionally listens to the normal login methods
        if (mode == 1) {
            isNormalMode = true
            registerNormalObserve()
        } else {
            isNormalMode = false
        }
        loginViewModel.tryLogin(mode)
    }

    /**
     * The keyboard provider is dismissed before finishing so its popup does not outlive the
     * activity's window.
     */
    private fun destroy() {
        keyboardPopup?.dismiss()
        keyboardPopup = null
        activity.finish()
    }

    private fun initKeyboard() {
        val heightAnimator = fragmentContainer.animate()
        keyboardPopup = KeyboardHeightProvider(activity)
            .init()
            .setHeightListener(object : KeyboardHeightProvider.HeightListener {
                // Counts every call. When the optimization flag is on and a non-zero height is
                // cached, the cached height is returned; otherwise the height is measured again
                // and stored.
                private fun getStatusBarHeight(context: Context): Int {
                    FrequentFunctionCache.statusBarCount.let {
                        Logger.v("immersive_fps_opt", "getStatusBarHeight count$it")
                        FrequentFunctionCache.statusBarCount = it + 1
                    }
                    if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
                        return FrequentFunctionCache.statusBarHeight
                    } else {
                        val statusHeight =
                            UIUtils.getStatusBarHeight(context)
                        FrequentFunctionCache.statusBarHeight = statusHeight
                        return statusHeight
                    }
                }

                override fun onHeightChanged(height: Int) {
                    val screenHeight = UIUtils.getScreenHeight(getActivity())
                    val statusBarHeight: Int =
                        getStatusBarHeight(getActivity())
                    val currentPanelHeight: Int =
                        if (currentFragment != null) currentFragment!!.contentHeight else 0
                    // For example, with a screen of 2000, a status bar of 80 and a panel of 1200,
                    // the maximum is 720. Half the panel is 600, which is within the limit, so the
                    // container moves up 600.
                    val maxKeyboardOffset = screenHeight - statusBarHeight - currentPanelHeight
                    // A height of 0 means the keyboard has closed, so the container returns to its
                    // resting position only if it was shifted.
                    if (height == 0) {
                        if (keyboardOffset > 0) {
                            heightAnimator?.translationY(height.toFloat())
                            keyboardOffset = 0
                        }
                        return
                    }
                    // While the container is already shifted, further height changes are ignored,
                    // so a keyboard that resizes does not move the panel again.
                    if (keyboardOffset != 0) {
                        return
                    }
                    keyboardOffset = currentPanelHeight / 2
                    // With a panel of 1900 on the same screen, half is 950 but the maximum is 20,
                    // so the shift is capped at 20.
                    if (keyboardOffset > maxKeyboardOffset) {
                        keyboardOffset = maxKeyboardOffset
                    }
                    heightAnimator?.translationY(-keyboardOffset.toFloat())
                }
            })
        // This also dismisses the provider when the activity is destroyed without a finish state
        // arriving.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                keyboardPopup?.dismiss()
                keyboardPopup = null
            }
        })
    }
    // ---- start track ----

    override fun fillTrackParams(params: TrackParams) {
        // Adds no parameters of its own and defers to the interface default.
        super.fillTrackParams(params)
    }
    override fun parentTrackNode() = parentNode
    override fun referrerTrackNode() = super.referrerTrackNode()
    // ---- end track ----
}
