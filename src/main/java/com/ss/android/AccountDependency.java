package com.ss.android;

import android.content.Context;

import com.bytedance.sdk.account.utils.c;
import com.ss.android.account.d.b;
import com.ss.android.account.g.a;

/**
 * Supplies the context, clients and configuration the account code reads; implementations decide
 * every value returned.
 */
public interface AccountDependency {
    Context getContext();

    String getAppName();

    com.bytedance.sdk.account.c_2 getAccountClient();

    c getAccountUtils();

    boolean isDebugMode();

    boolean isLocalTest();

    boolean isUsingNewLogin();

    b getRequestConfig();

    a getLoginConfig();
}
