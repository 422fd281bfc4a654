/*
 * Hosts the login flow. It reads a PanelModel and LogParams from the launching intent, normalises
 * the title, style and login type, and publishes them to a LoginViewModel. A ContainerState
 * observer builds the matching full-screen, dialog or half-screen container when the state
 * changes. onAccountRefresh reports a successful login to the view model, and onDestroy passes the
 * final login status to a static finish callback. That callback and the caller check behind
 * isForbiddenDouyin live in the companion, so they are shared by every instance. When the
 * companion's IFixer returns non-null, each method skips its own body.
 */
package com.alvabex.login

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.PanelModel
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.TransAnimActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.login.container.LoginContainerPresenter
import com.alvabex.login.container.LoginPanelContainer
import com.alvabex.login.container.dialog.LoginDialogController
import com.alvabex.login.state.ContainerState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.third.ThirdAccountLogoutHandler
import com.alvabex.login.third.ThirdAuthListener
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.ImmersedStatusBarUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.AccountSdkInitializer
import com.ss.android.account.SpipeData
import com.ss.android.account.auth.DouyinAuthHelper
import com.ss.android.account.logintitle.LoginTitles
import com.ss.android.article.video.landscape.R

class LoginActivity : TransAnimActivity(), OnAccountRefreshListener, ITrackNode {
    private var thirdAuthListener: ThirdAuthListener? = null
    private var panelModel: PanelModel = PanelModel()
    private var logParams: LogParams = LogParams()
    private val logoutHandler = ThirdAccountLogoutHandler(this)
    /**
     * Only 1, 6 and 7 are ever stored here: onCreate sets it from the extras, and container id 2
     * forces 7.
     */
    private var loginType = 1
    /**
     * Creation is deferred until the first getLoginViewModel call, which happens in onCreate after
     * super.onCreate.
     */
    private val loginViewModelLazy: Lazy<LoginViewModel> = createLoginViewModelLazy()
    /**
     * stateObserver is a getter that builds a new object on every read, so this field keeps the
     * single instance that is registered.
     */
    private val containerStateObserver = stateObserver
    override fun onCreate(bundle: Bundle?) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, arrayOf<Any?>(
                bundle
            )
            ) == null) {
            mActivityAnimType = 1
            if (PadDeviceUtils.isPad()) {
                window?.setSoftInputMode(0)
            }
            // The animation type and the soft input mode are set before super.onCreate runs.
            super.onCreate(bundle)
            setContentView(R.layout.ak)
            ImmersedStatusBarUtils.setStatusBarTransparentAdjustTextColorWithDefaultBaseColor(this)
            AccountSdkInitializer.initAccountSDK(AbsApplication.getAppContext())
            // The safe cast falls back to a fresh default when the extra is missing or of another
            // type; logParams on the next line works the same way.
            panelModel = SafeIntentUtils.getParcelableExtraSafe(intent, "login_model") as? PanelModel ?: PanelModel()
            logParams = SafeIntentUtils.getSerializableExtraSafe(intent, "log_params") as? LogParams ?: LogParams()
            // A null or blank title is replaced by one looked up from the log source, which may
            // itself be null.
            if (!(panelModel.title?.isNotBlank()?:false)) {
                panelModel.title = LoginTitles.getTitleFromSettingsV2(logParams.source?.source)
            }
            thirdAuthListener = ThirdAuthListener(this, logParams, this)
            // Style 3 becomes style 2, and in that case no orientation is requested; every other
            // style requests orientation 6 on pads and 1 elsewhere.
            if (panelModel.style == 3) {
                panelModel.style = 2
            } else {
                setRequestedOrientation(if (PadDeviceUtils.isPad()) 6 else 1)
            }
            // The style is read after normalisation, so 3 never reaches ContainerState; for
            // example, style 3 gives ContainerState(style = 2) and then the dialog controller.
            val style = panelModel.style
            val extras = panelModel.extras
            // The extra is compared by equality with Int values, so only an Int 6 or 7 is kept; a
            // missing value, any other value, or a value of another type gives 1.
            loginType = when (extras?.get("login_type")) {
                7 -> {
                    7;
                }
                6 -> {
                    6;
                }
                else -> {
                    1;
                }
            }
            // This static flag is rewritten by each onCreate and is false when extras are null.
            forbiddenDouyin = "com.ss.android.ugc.aweme" == extras?.getString("caller_package")
            thirdAuthListener?.registerAuthListener()
            logoutHandler.addListener()
            // The observer is registered before any value is set, so the container state assigned
            // last is delivered once the activity is started.
            getLoginViewModel().containerState.observe(this, containerStateObserver)
            getLoginViewModel().mLogParams.value = logParams
            getLoginViewModel().mPanelModel.value = panelModel
            getLoginViewModel().containerState.value = ContainerState(style = style)
        }
    }

    override fun onDestroy() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("onDestroy", "()V", this, arrayOf<Any?>()) == null) {
            super.onDestroy()
            // Runs after super.onDestroy and passes the current login status; clearing the static
            // callback afterwards keeps a later instance from reporting again.
            loginFinishCallback?.onFinish(SpipeData.instance().isLogin)
            loginFinishCallback = null
            thirdAuthListener?.unregisterAuthListener()
            logoutHandler.removeListener()
            DouyinAuthHelper.getInstance().onDestroy()
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("fillTrackParams", "(Lcom/alvabex/lib/track/TrackParams;)V", this, arrayOf<Any?>(trackParams)) == null) {
            // Every key and value of the view model's log params is copied first, and the fixed
            // keys below can then overwrite them.
            getLoginViewModel().mLogParams.value?.traverseKv { key, value -> trackParams.put(key, value) }
            // Only styles 1, 2 and 4 add a panel type; since onCreate turns 3 into 2, any other
            // style adds nothing.
            when (getLoginViewModel().containerState.value?.style) {
                1 -> {
                    trackParams.put("login_panel_type", "fullscreen");
                }
                2 -> {
                    trackParams.put("login_panel_type", "window");
                }
                4 -> {
                    trackParams.put("login_panel_type", "halfscreen");
                }
            }

            // An empty stored value, which is also the default, is not reported.
            SharedPrefHelper.getInstance().getString("account_last_login_method", "").apply {
                if (length > 0) {
                    trackParams.put("last_login_method", this);
                }
            }
            // Only an explicit true gives 1; false or null gives 0.
            trackParams.put("is_default_login_method", if (getLoginViewModel().firstLoginPanelShow == true) 1 else 0)
            trackParams.put("params_for_special", "uc_login")
            trackParams.put("trigger", "user")
        }
    }

    override fun parentTrackNode(): ITrackNode? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("parentTrackNode", "()Lcom/alvabex/lib/track/ITrackNode;", this, arrayOf<Any?>())
            if (fix != null) {
                return fix.value as ITrackNode?
            }
        }
        // Calls the ITrackNode default rather than any TransAnimActivity version;
        // referrerTrackNode below does the same.
        return super<ITrackNode>.parentTrackNode()
    }

    override fun referrerTrackNode(): ITrackNode? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("referrerTrackNode", "()Lcom/alvabex/lib/track/ITrackNode;", this, arrayOf<Any?>())
            if (fix != null) {
                return fix.value as ITrackNode?
            }
        }
        return super<ITrackNode>.referrerTrackNode()
    }

    private fun getLoginViewModel(): LoginViewModel {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("getLoginViewModel", "()Lcom/alvabex/login/viewmodel/LoginViewModel;", this, arrayOf<Any?>())
            if (fix != null) {
                return fix.value as LoginViewModel
            }
        }
        return loginViewModelLazy.value
    }

    private fun createLoginViewModelLazy(): Lazy<LoginViewModel> {
        return lazy {
            // Inside this lambda, this is the activity, so the fix hook and ViewModelProviders
            // both receive it.
            val fix = __fixer_ly06__?.fix("invoke", "()Lcom/alvabex/login/viewmodel/LoginViewModel;", this, arrayOf<Any?>())
            if (fix != null) fix.value as LoginViewModel else ViewModelProviders.of(this).get(LoginViewModel::class.java)
        }
    }

    /**
     * Acts only when isLogin is true; a logout or a failed refresh is ignored.
     */
    override fun onAccountRefresh(accountInActive: Boolean, isLogin: Boolean, code: Int) {
        val fixer = __fixer_ly06__
        if ((fixer == null || fixer.fix("onAccountRefresh", "(ZZI)V", this, arrayOf<Any>(
                accountInActive, isLogin, code
            )
            ) == null) && isLogin) {
            // The toast is shown here only if SpipeData also reports a login, and loginFinish is
            // then told not to show its own success toast.
            if (SpipeData.instance().isLogin) {
                ToastUtils.showToast(this, GlobalContext.getApplication().resources.getString(R.string.et))
            }
            getLoginViewModel().loginFinish(LoginFinishState(isLoginSuccess = true, isToastOnLoginSuccess = false))
            // The profile update screen opens only for a login the user started that created a new
            // account.
            if (panelModel.isUserLoginAction && SpipeData.instance().isNewUser) {
                startActivity(ServiceManager.getService(IAccountService::class.java).accoutManager.getProfileUpdateIntent(this, "register"))
            }
        }
    }

    // Opens the login container that matches the requested state type and panel style.
    private val stateObserver: Observer<ContainerState>
        get() = object : Observer<ContainerState> {
            override fun onChanged(containerState: ContainerState) {
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val fix = fixer.fix("onChanged", "(Lcom/alvabex/login/state/ContainerState;)V", this, arrayOf<Any?>(containerState))
                    if (fix != null) {
                        return
                    }
                }
                // For container id 1, styles other than 1, 2 and 4 create nothing. For id 2, the
                // half-screen panel is built with login type 7 whatever the style, and loginType
                // stays 7 for later states.
                when (containerState.containerId) {
                    1 -> when (containerState.style) {
                        1 -> LoginContainerPresenter(this@LoginActivity, logParams, panelModel, this@LoginActivity).create(loginType)
                        2 -> LoginDialogController(this@LoginActivity, logParams, panelModel, this@LoginActivity).create(loginType)
                        4 -> LoginPanelContainer(this@LoginActivity, logParams, panelModel, this@LoginActivity).create(loginType)
                    }
                    2 -> {
                        // The finish callback hears onContinue before the new container is
                        // created, and nothing happens if no callback is set.
                        getFinishCallback()?.onContinue()
                        loginType = 7
                        LoginPanelContainer(this@LoginActivity, logParams, panelModel, this@LoginActivity).create(loginType)
                    }
                }
            }
        }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        private var forbiddenDouyin = false
        /**
         * Shared by all instances; onDestroy reads it and then sets it to null.
         */
        private var loginFinishCallback: OnLoginFinishCallback? = null

        /**
         * Returns the shared callback, which is null once any instance has been destroyed and
         * nothing has set it again.
         */
        fun getFinishCallback(): OnLoginFinishCallback? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getFinishCallback", "()Lcom/alvabex/account/OnLoginFinishCallback;", this, arrayOf<Any?>())
                if (fix != null) {
                    return fix.value as OnLoginFinishCallback?
                }
            }
            return loginFinishCallback
        }

        /**
         * Reports the value stored by the most recent onCreate: true only when the caller package
         * extra equalled the listed package.
         */
        fun isForbiddenDouyin(): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("isForbiddenDouyin", "()Z", this, arrayOf<Any?>())
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return forbiddenDouyin
        }
    }
}
