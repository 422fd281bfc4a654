/*
 * Runs a full-screen login flow inside a FragmentActivity by watching the LiveData streams of
 * LoginViewModel and turning each login state it posts into a new LoginFragment in a single
 * container. The create method must be called first: it registers every observer against the
 * activity's lifecycle and only then calls tryLogin, so the first posted state already has a
 * listener. Login-method states get the panel model's style and title and replace whatever is
 * shown, while retrieve and reset password states get only the style and are added on top. Toast
 * text and finish states act on the activity directly.
 */
package com.alvabex.login.container

import com.alvabex.login.LoginFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.LogParams
import com.alvabex.account.PanelModel
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.lib.track.ITrackNode
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.LoginPanelState
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

/**
 * Acts as a track node itself, and every LoginFragment it builds gets this presenter as its parent
 * node, so tracking runs fragment, presenter, then trackParent.
 */
class LoginContainerPresenter(
    private val activity: FragmentActivity,
    private val logParams: LogParams,
    private val panelModel: PanelModel,
    private val trackParent: ITrackNode?,
) : ITrackNode {

    // 全屏容器id
    private val containerId = R.id.a0i

    /**
     * Fetched per activity, so anything asking ViewModelProviders for this same activity gets the
     * same instance and sees the same states; lazy means it is first created when create runs.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(activity).get(LoginViewModel::class.java)
    }

    /**
     * Only a state whose isFinish is true closes the activity. Any other state is ignored.
     */
    private val finishObserver = object : Observer<LoginFinishState> {
        override fun onChanged(loginFinishState: LoginFinishState) {
            if (loginFinishState.isFinish) this@LoginContainerPresenter.activity.finish()
        }
    }

    /**
     * Acts only on a failed panel that asks for autoNext, for example succ false and autoNext true
     * switches to the state's method, while a successful panel or one without autoNext leaves the
     * flow unchanged.
     */
    private val loginPanelObserver = object : Observer<LoginPanelState> {
        override fun onChanged(loginPanelState: LoginPanelState) {
            // auto show next panel
            if (!loginPanelState.succ && loginPanelState.autoNext) {
                loginViewModel.changeLoginMethod(loginPanelState.method)
            }
        }
    }
    /**
     * This and the next five observers share one pattern: they write the panel's style and title
     * into the posted state object itself before building the fragment, so the fragment reads them
     * from the state.
     */
    private val trustLoginObserver = object : Observer<TrustLoginState> {
        override fun onChanged(trustLoginState: TrustLoginState) {
            trustLoginState.style = panelModel.style
            trustLoginState.title = panelModel.title
            replaceFullFragment(trustLoginState)
        }
    }
    private val ttLoginObserver = object : Observer<TTLoginState> {
        override fun onChanged(ttLoginState: TTLoginState) {
            ttLoginState.style = panelModel.style
            ttLoginState.title = panelModel.title
            replaceFullFragment(ttLoginState)
        }
    }
    private val operatorLoginObserver = object : Observer<OperatorLoginState> {
        override fun onChanged(operatorLoginState: OperatorLoginState) {
            operatorLoginState.style = panelModel.style
            operatorLoginState.title = panelModel.title
            replaceFullFragment(operatorLoginState)
        }
    }
    private val awemeLoginObserver = object : Observer<AwemeLoginState> {
        override fun onChanged(awemeLoginState: AwemeLoginState) {
            awemeLoginState.style = panelModel.style
            awemeLoginState.title = panelModel.title
            replaceFullFragment(awemeLoginState)
        }
    }
    private val authCodeLoginObserver = object : Observer<AuthCodeLoginState> {
        override fun onChanged(authCodeLoginState: AuthCodeLoginState) {
            authCodeLoginState.style = panelModel.style
            authCodeLoginState.title = panelModel.title
            replaceFullFragment(authCodeLoginState)
        }
    }
    private val passwordLoginObserver = object : Observer<PasswordLoginState> {
        override fun onChanged(passwordLoginState: PasswordLoginState) {
            passwordLoginState.style = panelModel.style
            passwordLoginState.title = panelModel.title
            replaceFullFragment(passwordLoginState)
        }
    }
    /**
     * Copies only the style, leaving the title as posted, and adds instead of replacing so the
     * current login fragment stays in the container beneath the new one.
     */
    private val retrievePasswordObserver = object : Observer<RetrievePasswordState> {
        override fun onChanged(retrievePasswordState: RetrievePasswordState) {
            retrievePasswordState.style = panelModel.style
            addFullFragment(retrievePasswordState)
        }
    }
    private val reSetPasswordObserver = object : Observer<ReSetPasswordState> {
        override fun onChanged(reSetPasswordState: ReSetPasswordState) {
            reSetPasswordState.style = panelModel.style
            addFullFragment(reSetPasswordState)
        }
    }
    private val toastObserver = object : Observer<String> {
        override fun onChanged(toastText: String) {
            ToastUtils.showToast(activity, toastText, 1)
        }
    }

    /**
     * The argument goes only to tryLogin; fragments from this presenter always go into
     * containerId. Observing with the activity as owner ties every observer to its lifecycle, so
     * no manual removal is done here.
     */
    fun create(fullScreenContainerId: Int) {
        loginViewModel.mLoginPanelState.observe(activity, loginPanelObserver)
        loginViewModel.mAuthCodeLoginState.observe(activity, authCodeLoginObserver)
        loginViewModel.mPasswordLoginState.observe(activity, passwordLoginObserver)
        loginViewModel.mResetPsdState.observe(activity, reSetPasswordObserver)
        loginViewModel.mRetrieveState.observe(activity, retrievePasswordObserver)
        loginViewModel.mToastShow.observe(activity, toastObserver)
        loginViewModel.mLoginFinish.observe(activity, finishObserver)
        loginViewModel.mTrustLoginState.observe(activity, trustLoginObserver)
        loginViewModel.mTTLoginState.observe(activity, ttLoginObserver)
        loginViewModel.mOperatorLoginState.observe(activity, operatorLoginObserver)
        loginViewModel.mAwemeLoginState.observe(activity, awemeLoginObserver)

        loginViewModel.tryLogin(fullScreenContainerId)
    }

    private var firstShow = true

    // use one Fragment
    @Suppress("SameParameterValue")
    private fun replaceFullFragment(state: LoginState) {
        // Replace removes every fragment now in containerId, including any stacked by
        // addFullFragment, and puts a new LoginFragment carrying the state in their place.
        val beginTransaction = activity.supportFragmentManager.beginTransaction()
            .replace(containerId, LoginFragment.newInstance().setState(state).setParentTrackNode(this))

        if (firstShow) {
            firstShow = false
        }
        beginTransaction.commit()
    }

    /**
     * Stacks a new fragment over the existing ones with the given enter and exit animations;
     * nothing is removed, so the fragments in the container grow with each retrieve or reset
     * state.
     */
    private fun addFullFragment(state: LoginState) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.ar, R.anim.`as`)
            .add(containerId, LoginFragment.newInstance().setState(state).setParentTrackNode(this))
            .commit()
    }

    fun getActivity() = activity

    fun getPanelModel() = panelModel

    /**
     * Returns the node given to the constructor, which may be null when the presenter has no
     * parent to report to.
     */
    override fun parentTrackNode(): ITrackNode? {
        return trackParent
    }
}
