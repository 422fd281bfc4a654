package com.ss.android.account;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Answer of a third-party bind request, split by outcome: the bind succeeded, the third-party
 * account already belongs to another user (the server sent dialog tips to show), or any other
 * error. After release() no answer is passed on, so a late answer cannot reach a closed screen.
 */
public abstract class AccountResponseHandler extends AbsApiCall<UserApiResponse> {
    private static volatile IFixer __fixer_ly06__;
    private volatile boolean released;

    public AccountResponseHandler() {
    }

    @Override
    public void onResponse(UserApiResponse response) {
        if (__fixer_ly06__ != null && (__fixer_ly06__.fix("onResponse", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{response}) != null)) {
            return;
        }
        if (released) {
            return;
        }
        if (response != null && response.success) {
            onBindSuccess(response);
        } else if (response != null && response.m != null) {
            // l is the conflict text, p the platform, n the token that lets the user take the
            // third-party account over.
            onBindExist(response, response.l, response.p, response.n);
        } else {
            onBindError(response);
        }
    }

    /** Stops passing answers on. */
    public void release() {
        released = true;
    }

    public abstract void onBindSuccess(UserApiResponse response);

    public abstract void onBindError(UserApiResponse response);

    public abstract void onBindExist(UserApiResponse response, String msg, String platform, String authToken);
}
