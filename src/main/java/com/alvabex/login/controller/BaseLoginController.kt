/*
 * Base for login panel controllers that keeps two registries tied to one LifecycleOwner: LiveData
 * holders for panel states, keyed by state class, and view models, keyed by their runtime class.
 * Construction hooks a lifecycle observer, seeds the default state and registers the
 * PanelSendTrack channel. Subclasses attach with subscribe, push values with notifyState or
 * sendPanelTrack, and read the latest value with withState. On destroy, observers and view models
 * are released and both maps are cleared. The third-party login view sends its item clicks to
 * whichever LoginViewModel was registered through addProvider.
 */
package com.alvabex.login.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.base.extension.service
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.panel.factory.UserAgreementAudit
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.IState
import com.alvabex.login.state.PanelSendTrack
import com.alvabex.login.state.QRCodeLoginState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.third.ThirdPartLoginView
import com.alvabex.login.third.ThirdPartLoginViewModel
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.viewmodel.PanelViewModel
import com.alvabex.utility.GlobalContext
import com.ss.android.account.event.AccountEventReporter
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

abstract class BaseLoginController<S : IState>(lifecycle: LifecycleOwner) {
    @JvmField
    protected var uiDiff: PanelControllerBinder<S>? = null
    @JvmField
    protected var userAgreementAudit: UserAgreementAudit? = null
    private var thirdPartLogin: ThirdPartLoginView? = null
    private var landscapeStyle: Boolean = false


    private val lifecycleOwner = lifecycle
    private val stateLiveDataMap = mutableMapOf<Class<out IState>, MutableLiveData<out IState>>()
    private val viewModelMap = mutableMapOf<Class<out ViewModel>, ViewModel>()
    /**
     * Created lazily, but first read in init, so createDefaultState runs during base construction,
     * before subclass properties are initialised; it must not rely on them.
     */
    val currentState: S by lazy {
        createDefaultState()
    }
    private val loginStateLiveData = MutableLiveData<PanelSendTrack>()

    private val owner: LifecycleOwner = lifecycleOwner

    /**
     * Forwards owner lifecycle events to the overridable hooks below, so overrides get them
     * without registering on the lifecycle themselves.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun dispatchResume(owner: LifecycleOwner) {
            onResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun dispatchPause(owner: LifecycleOwner) {
            onPause()
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun dispatchDestroy(owner: LifecycleOwner) {
            onDestroy()
        }
    }

    @CallSuper
    open fun onResume() {

    }

    @CallSuper
    open fun onPause() {

    }

    @CallSuper
    open fun onDestroy() {
        // Removes every observer added on lifecycleOwner through subscribe before the holders are
        // dropped.
        stateLiveDataMap.forEach { (_, liveData) -> liveData.removeObservers(lifecycleOwner) }
        stateLiveDataMap.clear()

        // Only PanelViewModel instances get a destroy callback; other view models are just dropped
        // from the map.
        viewModelMap.forEach { (_, viewModel) ->
            (viewModel as? PanelViewModel<*>)?.onDestroy()
        }
        viewModelMap.clear()

        owner.lifecycle.removeObserver(lifecycleObserver)
        thirdPartLogin?.onDestroy()
    }


    abstract fun getContentView(): View

    abstract fun renderState(state: S?)

    abstract fun handleTrack(params: JSONObject)

    abstract fun createDefaultState(): S

    /**
     * The default holder is keyed by the runtime class of currentState, so subscribing with a
     * supertype class creates a separate holder that notifyState on the concrete class never
     * reaches.
     */
    init {
        owner.lifecycle.addObserver(lifecycleObserver)

        val liveData = createLiveData<S>()
        liveData.value = currentState
        registerState(currentState::class.java, liveData)

        // Registers the track channel up front so sendPanelTrack has a holder before anyone
        // subscribes.
        registerState(PanelSendTrack::class.java, loginStateLiveData)
    }

    fun addUiDiff(uiDiff: PanelControllerBinder<S>?) {
        this.uiDiff = uiDiff
    }

    fun setUserAgreementAudit(audit: UserAgreementAudit?) {
        this.userAgreementAudit = audit
    }

    fun setLoginButtonIsEnable(button: XGButton, isEnable: Boolean) {
        button.setButtonStyle(if (isEnable) {
            105
        } else {
            106
        }, 56797)
    }

    fun setLastLoginMethod(loginMethod: String) {
        SharedPrefHelper.getInstance().sp.edit().putString("account_last_login_method", loginMethod).apply()
    }

    private fun registerState(state: Class<out IState>, data: MutableLiveData<out IState>) {
        // First registration for a class wins; later holders for the same class are ignored.
        if (!stateLiveDataMap.containsKey(state)) {
            stateLiveDataMap[state] = data
        }
    }

    fun getUiDiff(): PanelControllerBinder<S>? {
        return uiDiff
    }

    fun <T : IState> subscribe(state: Class<T>?, observer: Observer<T>) {
        if (state == null) {
            return
        }
        // Creates the holder on demand so observers can attach before any value is sent; a null
        // class is silently ignored.
        if (stateLiveDataMap[state] == null) {
            stateLiveDataMap[state] = createLiveData<T>()
        }
        (stateLiveDataMap[state] as? MutableLiveData<T>)?.observe(lifecycleOwner, observer)
    }

    fun sendPanelTrack(eventName: String?, params: JSONObject? = null) {
        val trackParams = params ?: JSONObject()
        // handleTrack runs first and receives the same JSONObject, so fields it adds reach
        // PanelSendTrack subscribers.
        handleTrack(trackParams)
        val panelSendTrack = PanelSendTrack(eventName, trackParams)
        notifyState(panelSendTrack)
    }

    fun getUserAgreementAudit(): UserAgreementAudit? {
        return this.userAgreementAudit
    }


    fun <VM : ViewModel> addProvider(provider: () -> VM) {
        // The provider is invoked on every call, even when a view model of that runtime class is
        // already stored; in that case the new instance is discarded.
        provider.invoke().apply {
            if (!viewModelMap.containsKey(this::class.java)) {
                viewModelMap[this::class.java] = this
            }
        }
    }

    /**
     * Lookup is by exact class, so asking for a supertype of a registered view model returns null.
     */
    fun <VM : ViewModel> of(vmClass: Class<VM>): VM? {
        return viewModelMap[vmClass] as? VM
    }

    /** Same lookup as [of] with the class taken from the type argument. */
    inline fun <reified VM : ViewModel> of(): VM? = of(VM::class.java)

    fun toAgreementUrl(context: Context, urlList: ArrayList<Pair<String, String>>, source: Int) {
        service(IBrowserService::class.java).startTermsActivity(context, urlList, source)
    }

    fun <T : IState> notifyState(state: T) {
        // Delivers only when a holder exists for the exact runtime class, from init or subscribe;
        // otherwise the state is dropped. LiveData.setValue requires the main thread.
        val liveData = stateLiveDataMap[state::class.java] as? MutableLiveData<in IState>
        liveData?.value = state
    }


    private fun <T : IState> createLiveData(): MutableLiveData<T> {
        return MutableLiveData()
    }


    /**
     * Returns the holder's latest value, or null when the class has no holder or no value was set.
     */
    fun <S : IState> withState(stateClass: Class<S>): S? {
        val liveData = stateLiveDataMap[stateClass]
        val state = liveData?.value
        return state as? S
    }

    fun loginButtonInitTextColor(): Int = if (landscapeStyle) {
        GlobalContext.getApplication().resources.getColor(R.color.fs)
    } else {
        GlobalContext.getApplication().resources.getColor(R.color.i)
    }

    fun setLandscapeStyle(landscapeStyle: Boolean) {
        this.landscapeStyle = landscapeStyle
    }

    fun inflateThirdPartLoginView(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        @ThirdPartLoginViewModel.Companion.LoginPageType loginPageType: Int,
        @LoginDialogAnimStyle animStyle: Int) {
        // Only the first call builds the view; later calls are ignored, even with different
        // arguments.
        if (thirdPartLogin == null) {
            thirdPartLogin = ThirdPartLoginView(activity, viewGroup, loginPageType, animStyle).apply {
                setItemCallback { platform ->
                    if (platform == "mobile") {
                        of(LoginViewModel::class.java)?.tryMobileSmsLogin(
                            AuthCodeLoginState(
                                loginMethod = 7,
                                style = animStyle,
                                areaCode = "+86"
                            )
                        )
                    } else if (platform == "qr_code") {
                        of(LoginViewModel::class.java)?.tryQRCodeLogin(QRCodeLoginState(loginMethod = 7, style = animStyle))
                    } else {
                        // When the audit asks for the unchecked-agreement animation, this pushes
                        // that state and returns without tracking or logging in.
                        if (getUserAgreementAudit()?.isNeedAgreementNotCheckAnimation() == true) {
                            notifyState(UserAgreementState(isChecked = false, isShowAnimation = true))
                            return@setItemCallback
                        }
                        sendPanelTrack("uc_login_submit", JSONObject().also {
                            it.put("login_method", AccountEventReporter.getThirdLoginMethod(platform))
                                .put("is_native", 1)
                        })
                        of(LoginViewModel::class.java)?.loginByThird(activity, platform)
                    }
                }
            }
        }
    }

    // Compares both numbers from the end; true only when exactly four characters differ
    fun isSamePreOneClickMobile(preMobile: String?, mobile: String?): Boolean {
        // Null values or values shorter than 11 characters never match.
        if (preMobile == null || mobile == null || preMobile.length < 11 || mobile.length < 11) {
            return false
        }
        // Starts at 4 and drops by one per mismatching position, so "13812345678" against
        // "138abcd5678" ends at 0 and returns true, while 3 or 5 mismatches leave 1 or -1 and
        // return false.
        var sameNum = 4
        var preIndex = preMobile.length - 1
        var mobileIndex = mobile.length - 1
        // Stops at the shorter string's start, so extra leading characters of the longer one are
        // not compared.
        while (preIndex >= 0 && mobileIndex >= 0) {
            if (preMobile[preIndex] != mobile[mobileIndex]) {
                sameNum--
            }
            preIndex--
            mobileIndex--
        }
        return sameNum == 0
    }
}
