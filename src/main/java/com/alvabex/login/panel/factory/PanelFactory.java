package com.alvabex.login.panel.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.LoginState;

/**
 * Each factory serves one panel kind. accepts picks the factory for a given state, createPanel
 * builds its controller, and getViewModelClass names the view model that panel uses.
 */
public interface PanelFactory<S extends LoginState> {
    boolean accepts(LoginState loginState);

    BaseLoginController<S> createPanel(LayoutInflater layoutInflater, ViewGroup viewGroup, LifecycleOwner lifecycleOwner);

    Class<? extends ViewModel> getViewModelClass();
}
