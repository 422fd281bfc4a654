package com.ss.android.account.customview.dialog.presenter;

import android.content.Context;

import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.ss.android.account.v2.model.AccountModel;

/**
 * The presenter of a mobile-number input step: asks for the SMS code of the number entered.
 */
public class AccountMobileNumInputPresenter {
    private final AccountModel accountModel;

    public AccountMobileNumInputPresenter(Context context) {
        this.accountModel = new AccountModel(context);
    }

    /**
     * Asks for the code of mobile in the given SMS scenario (isResend only counts the attempt as a
     * resend); the callback is told the result.
     */
    public void requestAuthCode(String mobile, int scenario, boolean isResend, SendCodeCallback callback) {
        accountModel.sendAuthCode(mobile, scenario, callback);
    }
}
