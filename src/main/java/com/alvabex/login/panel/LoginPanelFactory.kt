/*
 * Picks and builds the login panel controller for a given login state by asking a fixed, ordered
 * list of factories whether they accept it. The list is filled once, when the object is first
 * used, and its contents depend on whether the device is a pad. create runs the accepting
 * factory's createView. If that factory names a ViewModel class, create also registers a provider
 * that fetches the ViewModel scoped to the given Fragment or Activity and attaches the controller
 * to it.
 */
package com.alvabex.login.panel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.panel.factory.closable.CodePanelFactory
import com.alvabex.login.panel.factory.closable.QuickLoginPanelFactory
import com.alvabex.login.panel.factory.closable.ThirdPartyPanelFactory
import com.alvabex.login.panel.factory.landscape.CodeLoginPanelFactory
import com.alvabex.login.panel.factory.landscape.LandscapeAuthPanelFactory
import com.alvabex.login.panel.factory.landscape.LandscapeLoginPanelFactory
import com.alvabex.login.panel.factory.landscape.ThirdPartyLoginPanelFactory
import com.alvabex.login.panel.factory.panels.DialogLoginPanelFactory
import com.alvabex.login.panel.factory.panels.TTLoginPanelFactory
import com.alvabex.login.panel.factory.panels.TrustLoginPanelFactory
import com.alvabex.login.panel.factory.panels.closable.AuthCodeLoginPanelFactory
import com.alvabex.login.panel.factory.panels.closable.AwemeLoginPanelFactory
import com.alvabex.login.panel.factory.panels2.AgreementPanelFactory
import com.alvabex.login.panel.factory.panels2.ScreenPanelFactory
import com.alvabex.login.panel.factory.panels2.SecondaryPanelFactory
import com.alvabex.login.panel.factory.panels3.AccountPanelFactory
import com.alvabex.login.panel.factory.panels3.AccountPanelFactory2
import com.alvabex.login.panel.factory.panels3.OtherLoginPanelFactory
import com.alvabex.login.panel.factory.panels3.PasswordLoginPanelFactory
import com.alvabex.login.panel.factory.panels3.SimplePanelFactory
import com.alvabex.login.panel.factory.panels3.ThirdLoginPanelFactory
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.PanelViewModel

/**
 * Holds every panel factory in lookup order. create hands the state to the first factory
 * that accepts it.
 */
object LoginPanelFactory {

    /**
     * Shared by both create overloads and not changed after init; star-projected because each
     * factory serves its own state type.
     */
    private val factories = arrayListOf<PanelFactory<*>>()

    /**
     * When adding a factory, place it before any existing factory whose accept would also match
     * its states, or it will never be reached.
     */
    init {
        factories.add(com.alvabex.login.panel.factory.landscape.PasswordPanelFactory())
        factories.add(com.alvabex.login.panel.factory.landscape.AuthCodePanelFactory())
        factories.add(com.alvabex.login.panel.factory.landscape.PhoneLoginPanelFactory())
        factories.add(LandscapeLoginPanelFactory())
        factories.add(LandscapeAuthPanelFactory())
        factories.add(CodeLoginPanelFactory())
        factories.add(com.alvabex.login.panel.factory.landscape.SmsLoginPanelFactory())
        factories.add(ThirdPartyLoginPanelFactory())
        // Evaluated once, at object initialization. States that only the pad factories accept fall
        // through on a phone to the common factories below, or to null.
        if (PadDeviceUtils.isPad()){
            factories.add(AwemeLoginPanelFactory())
            factories.add(AuthCodeLoginPanelFactory())
            factories.add(CodePanelFactory())
            factories.add(ThirdPartyPanelFactory())
            factories.add(QuickLoginPanelFactory())
            factories.add(com.alvabex.login.panel.factory.closable.PasswordPanelFactory())
        } else{
            factories.add(TTLoginPanelFactory())
            factories.add(TrustLoginPanelFactory())
            factories.add(DialogLoginPanelFactory())
            factories.add(com.alvabex.login.panel.factory.panels.PhoneLoginPanelFactory())
        }
        // Common to both device types and checked after the device-specific ones.
        factories.add(AccountPanelFactory2())
        factories.add(OtherLoginPanelFactory())
        factories.add(com.alvabex.login.panel.factory.panels3.AuthCodePanelFactory())
        factories.add(AccountPanelFactory())
        factories.add(SimplePanelFactory())
        factories.add(com.alvabex.login.panel.factory.panels3.SmsLoginPanelFactory())
        factories.add(ThirdLoginPanelFactory())
        factories.add(PasswordLoginPanelFactory())
        factories.add(com.alvabex.login.panel.factory.panels2.PasswordPanelFactory())
        factories.add(com.alvabex.login.panel.factory.panels2.AuthCodePanelFactory())
        factories.add(AgreementPanelFactory())
        factories.add(ScreenPanelFactory())
        factories.add(SecondaryPanelFactory())
        factories.add(com.alvabex.login.panel.factory.panels2.LoginPanelFactory())
    }

    fun <S : LoginState> create(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        panelState: S?,
        lifecycleOwner: LifecycleOwner,
        owner: Fragment
    ): BaseLoginController<S>? {
        factories.forEach {
            // Generic types are erased, so this cast succeeds for every entry; accept is the only
            // real filter on state type.
            val factory = it as? PanelFactory<S>
            if (factory != null && factory.accept(panelState)) {
                val controller = factory.createView(inflater, rootView, lifecycleOwner)
                // A null class means the panel needs no ViewModel, and no provider is added.
                factory.provideVm()?.let {cls->
                    controller.addProvider {
                        // Runs only when the controller calls the provider, not here. For the same
                        // owner and class, ViewModelProviders returns the same instance, and
                        // attachPanelController runs on every call. A ViewModel that is not a
                        // PanelViewModel is still returned but not attached.
                        val vm = ViewModelProviders.of(owner).get(cls)
                        (vm as? PanelViewModel<S>)?.attachPanelController(controller)
                        vm
                    }
                }
                return controller
            }
        }
        // Reached when no factory accepts the state, including a null state that none accept.
        return null
    }

    /**
     * Same lookup as the Fragment overload, but ViewModels are scoped to the activity, so
     * fragments of that activity share one instance per class.
     */
    fun <S : LoginState> create(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        panelState: S?,
        lifecycleOwner: LifecycleOwner,
        owner: FragmentActivity
    ): BaseLoginController<S>? {
        factories.forEach {
            val factory = it as? PanelFactory<S>
            if (factory != null && factory.accept(panelState)) {
                val controller = factory.createView(inflater, rootView, lifecycleOwner)
                factory.provideVm()?.let {cls->
                    controller.addProvider {
                        val vm = ViewModelProviders.of(owner).get(cls)
                        (vm as? PanelViewModel<S>)?.attachPanelController(controller)
                        vm
                    }
                }
                return controller
            }
        }
        return null
    }
}
