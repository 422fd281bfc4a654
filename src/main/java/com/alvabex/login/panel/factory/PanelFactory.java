package com.alvabex.login.panel.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.LoginState;

/**
 * Each factory serves one panel kind. accept picks the factory for a given state, createView
 * builds its controller, and provideVm names the view model that panel uses.
 */
public interface PanelFactory<S extends LoginState> {
    boolean accept(LoginState loginState);

    BaseLoginController<S> createView(LayoutInflater layoutInflater, ViewGroup viewGroup, LifecycleOwner lifecycleOwner);

    Class<? extends ViewModel> provideVm();
}
