/*
 * Runs a chain of login dialogs from the LiveData of one activity-scoped LoginViewModel. create
 * registers every observer against the activity and then asks the view model to try a login
 * method. Each login-state observer marks the state with style 2, usually copies in the panel
 * title, and replaces the current dialog with one built by LoginDialogFactory. A finish state
 * dismisses the dialog, fades the window out and finishes the activity. A container state of 2
 * dismisses the dialog and detaches every observer.
 */
package com.alvabex.login.container.dialog

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.LogParams
import com.alvabex.account.PanelModel
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.lib.track.ITrackNode
import com.alvabex.login.LoginContainer
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.ContainerState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.LoginPanelState
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.QRCodeLoginState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginViewModel

/**
 * Also serves as a tracking node: it reports parentNode as its parent and passes itself to every
 * dialog the factory builds.
 */
class LoginDialogController(private val activity: FragmentActivity,
                            private val logParams: LogParams,
                            private val panelModel: PanelModel,
                            private val parentNode: ITrackNode?) : ITrackNode {
    /**
     * Holds at most one dialog; each new login state dismisses it before the reference is
     * overwritten.
     */
    private var currentDialog: LoginContainer<*>? = null
    /**
     * Lazy, so the activity-scoped view model is first looked up when an observer fires or create
     * runs, and later calls reuse that instance.
     */
    private val loginViewModelLazy = lazy { ViewModelProviders.of(getActivity()).get(LoginViewModel::class.java) }
    /**
     * Passed to show so that only the first dialog of this controller sees true; every swap clears
     * it.
     */
    private var firstShow = true

    // 监听是否需要关闭Dialog
    private val loginFinishObserver = object : Observer<LoginFinishState> {
        override fun onChanged(state: LoginFinishState) {
            // States whose isFinish is false are ignored, so the dialog stays open.
            if (state.isFinish) {
                currentDialog?.dismiss()
                // decorView is reached through nullable calls, so alpha is null when no window or
                // decor view exists.
                val alpha = getActivity().window?.decorView?.let {
                    // Springs the window alpha from 1 down to a final position of 0 with no
                    // bounce; the end listener finishes the activity whether the animation ended
                    // or was canceled.
                    SpringAnimation(it, DynamicAnimation.ALPHA)
                        .setSpring(SpringForce(0f).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY).setStiffness(530f))
                        .setStartValue(1f)
                        .addEndListener { animation, canceled, value, velocity ->
                            getActivity().finish()
                        }
                }
                // start returns Unit, never null, so the elvis branch runs only when alpha is
                // null, and the activity then finishes at once with no fade.
                alpha?.start() ?: getActivity().finish()
            }
        }
    }

    // 监听对话框弹出状态，决定是否要自动触发下一个对话框
    private val loginPanelObserver = object : Observer<LoginPanelState> {
        override fun onChanged(state: LoginPanelState) {
            // Moves on only when the panel failed and asked to advance; for example succ false and
            // autoNext true hand state.method back to the view model, while a success or autoNext
            // false changes nothing.
            if (!state.succ && state.autoNext) {
                getLoginViewModel().changeLoginMethod(state.method)
            }
        }
    }

    private val containerObserver = object : Observer<ContainerState> {
        override fun onChanged(t: ContainerState) {
            // 容器状态为 2 时，需要关闭 dialog，并解除监听
            if (t.containerId == 2) {
                currentDialog?.dismiss()
                removeObservers()
            }
        }
    }

    private val trustLoginObserver = object : Observer<TrustLoginState> {
        override fun onChanged(state: TrustLoginState) {
            // Trust, TT, operator and Aweme states all take this same path: they set style 2 and
            // the panel title, then call showDialog.
            state.style = 2
            state.title = getPanelModel().title
            showDialog(state)
        }
    }
    private val ttLoginObserver = object : Observer<TTLoginState> {
        override fun onChanged(state: TTLoginState) {
            state.style = 2
            state.title = getPanelModel().title
            showDialog(state)
        }
    }
    private val operatorLoginObserver = object : Observer<OperatorLoginState> {
        override fun onChanged(state: OperatorLoginState) {
            state.style = 2
            state.title = getPanelModel().title
            showDialog(state)
        }
    }
    private val awemeLoginObserver = object : Observer<AwemeLoginState> {
        override fun onChanged(state: AwemeLoginState) {
            state.style = 2
            state.title = getPanelModel().title
            showDialog(state)
        }
    }
    private val authCodeLoginObserver = object : Observer<AuthCodeLoginState> {
        override fun onChanged(state: AuthCodeLoginState) {
            // The auth-code, password and QR-code observers repeat showDialog's swap inline. They
            // dismiss the old dialog, build and show the new one with the current firstShow, and
            // then clear the flag.
            state.style = 2
            state.title = getPanelModel().title
            currentDialog?.dismiss()
            currentDialog = LoginDialogFactory.create(getActivity(), state, this@LoginDialogController).also { it.show(firstShow) }
            firstShow = false
        }
    }
    private val passwordLoginObserver = object : Observer<PasswordLoginState> {
        override fun onChanged(state: PasswordLoginState) {
            state.style = 2
            state.title = getPanelModel().title
            currentDialog?.dismiss()
            currentDialog = LoginDialogFactory.create(getActivity(), state, this@LoginDialogController).also { it.show(firstShow) }
            firstShow = false
        }
    }
    private val qrCodeLoginObserver = object : Observer<QRCodeLoginState> {
        override fun onChanged(state: QRCodeLoginState) {
            state.style = 2
            state.title = getPanelModel().title
            currentDialog?.dismiss()
            currentDialog = LoginDialogFactory.create(getActivity(), state, this@LoginDialogController).also { it.show(firstShow) }
            firstShow = false
        }
    }
    private val retrievePasswordObserver = object : Observer<RetrievePasswordState> {
        override fun onChanged(state: RetrievePasswordState) {
            // Retrieve-password and reset-password states get style 2 but keep whatever title they
            // already carry.
            state.style = 2
            currentDialog?.dismiss()
            currentDialog = LoginDialogFactory.create(getActivity(), state, this@LoginDialogController).also { it.show(firstShow) }
            firstShow = false
        }
    }
    private val resetPasswordObserver = object : Observer<ReSetPasswordState> {
        override fun onChanged(state: ReSetPasswordState) {
            state.style = 2
            currentDialog?.dismiss()
            currentDialog = LoginDialogFactory.create(getActivity(), state, this@LoginDialogController).also { it.show(firstShow) }
            firstShow = false
        }
    }
    private val toastObserver = object : Observer<String> {
        override fun onChanged(state: String) {
            // Shows the posted string as-is, with 1 as the duration argument.
            ToastUtils.showToast(getActivity(), state, 1)
        }
    }

    /**
     * Public accessor used by the observers; the factory also receives this controller.
     */
    fun getActivity(): FragmentActivity = activity

    /**
     * Every observer is bound to the activity's lifecycle, so LiveData removes them when the
     * activity is destroyed. They are registered before tryLogin, so any state that call produces
     * is delivered; LiveData also replays a value it already holds to a newly added observer.
     */
    fun create(loginMethod: Int) {
        getLoginViewModel().also {
            it.mLoginFinish.observe(activity, loginFinishObserver)
            it.mLoginPanelState.observe(activity, loginPanelObserver)
            it.mTrustLoginState.observe(activity, trustLoginObserver)
            it.mTTLoginState.observe(activity, ttLoginObserver)
            it.mOperatorLoginState.observe(activity, operatorLoginObserver)
            it.mAwemeLoginState.observe(activity, awemeLoginObserver)
            it.mAuthCodeLoginState.observe(activity, authCodeLoginObserver)
            it.mPasswordLoginState.observe(activity, passwordLoginObserver)
            it.mQRCodeLoginState.observe(activity, qrCodeLoginObserver)
            it.mRetrieveState.observe(activity, retrievePasswordObserver)
            it.mResetPsdState.observe(activity, resetPasswordObserver)
            it.mToastShow.observe(activity, toastObserver)
            it.containerState.observe(activity, containerObserver)
            it.tryLogin(loginMethod)
        }
    }

    fun getPanelModel(): PanelModel {
        return panelModel
    }

    /**
     * The previous dialog is dismissed even when the factory returns nothing, which leaves no
     * dialog on screen. firstShow is cleared only when a dialog was actually shown.
     */
    private fun showDialog(state: LoginState) {
        // The previous dialog is dismissed before it is replaced.
        currentDialog?.dismiss()
        currentDialog = LoginDialogFactory.create(activity, state, this)
        currentDialog?.let {
            it.show(firstShow)
            firstShow = false
        }
    }

    /**
     * May be null when the controller was built without a parent node.
     */
    override fun parentTrackNode(): ITrackNode? {
        return parentNode
    }

    private fun getLoginViewModel(): LoginViewModel = loginViewModelLazy.value

    /**
     * Mirrors every registration in create, so a LiveData observed there must also be removed
     * here, or it would keep sending states after container state 2.
     */
    private fun removeObservers() {
        getLoginViewModel().also {
            it.mLoginFinish.removeObserver(loginFinishObserver)
            it.mLoginPanelState.removeObserver(loginPanelObserver)
            it.mTTLoginState.removeObserver(ttLoginObserver)
            it.mTrustLoginState.removeObserver(trustLoginObserver)
            it.mOperatorLoginState.removeObserver(operatorLoginObserver)
            it.mAwemeLoginState.removeObserver(awemeLoginObserver)
            it.mAuthCodeLoginState.removeObserver(authCodeLoginObserver)
            it.mPasswordLoginState.removeObserver(passwordLoginObserver)
            it.mQRCodeLoginState.removeObserver(qrCodeLoginObserver)
            it.mRetrieveState.removeObserver(retrievePasswordObserver)
            it.mResetPsdState.removeObserver(resetPasswordObserver)
            it.mToastShow.removeObserver(toastObserver)
            it.containerState.removeObserver(containerObserver)
        }
    }
}
