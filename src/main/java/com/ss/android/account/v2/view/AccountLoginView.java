package com.ss.android.account.v2.view;

import com.ss.android.account.mvp.MvpRequestView;

/**
 * The view of a login presenter: it may prefill the last mobile number and show a login error;
 * a view without those parts ignores them.
 */
public interface AccountLoginView extends MvpRequestView {
    default void fillMobileNum(String mobile) {
    }

    default void showErrorMessage(String message) {
    }
}
