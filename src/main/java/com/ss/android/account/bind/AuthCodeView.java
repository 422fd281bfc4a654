package com.ss.android.account.bind;

import com.ss.android.account.v2.view.AccountLoginView;

/**
 * The view of an SMS code step (the bind dialog, the one-key bind check): the resend countdown
 * and the error. The other events concern only the views that have the matching part.
 */
public interface AuthCodeView extends AccountLoginView {
    void updateWaitTime(int seconds);

    void showError(String message);

    default void onAuthCodeError(String message) {
    }

    default void showErrorTips() {
    }

    default void showPasswordErrorTips() {
    }

    default void onAuthCodeSent(String mobile) {
    }

    default void onAuthCodeInvalid() {
    }

    default void onAuthCodeCleared() {
    }
}
