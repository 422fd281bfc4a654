/*
 * Login entry points: login state and user id queries, a login dialog with animation style and log
 * parameters, and refresh listener registration.
 */
package com.alvabex.account;

import android.content.Context;

import com.alvabex.account.protocol.OnAccountRefreshListener;

public interface AccountLoginApi {
    boolean isLoggedIn();

    void showLoginDialog(Context context, @LoginDialogAnimStyle int animStyle, LogParams logParams, OnLoginFinishCallback onLoginFinishCallback);

    long getUserId();

    void addAccountRefreshListener(OnAccountRefreshListener onAccountRefreshListener);
}
