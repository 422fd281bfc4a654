package com.ss.android.account;

import com.bytedance.sdk.account.api.model.ApiCallback;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AccountResponseHandler extends ApiCallback<UserApiResponse> {
    private static volatile IFixer __fixer_ly06__;

    public AccountResponseHandler() {
    }

    @Override
    public void onResponse(UserApiResponse response) {
        if (__fixer_ly06__ != null && (__fixer_ly06__.fix("onResponse", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{response}) != null)) {
            return;
        }
        // A null response throws here.
        if (response.success) {
            this.onSuccess(response);
        } else if (response.hasPrompt() && response.promptData != null) {
            this.onErrorWithPrompt(response, response.promptTitle, response.promptMessage, response.promptData);
        } else {
            this.onError(response);
        }

    }

    public abstract void onErrorWithPrompt(UserApiResponse response, String s, String s1, String s2);

    public abstract void onError(UserApiResponse response);

    public abstract void onSuccess(UserApiResponse response);
}
