package com.ss.android.account.activity.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alvabex.account.protocol.IMobileApi;
import com.bytedance.sdk.account.b_2;
import com.bytedance.sdk.account.controller.AccountController;
import com.ss.android.account.app.UserInfoThread;

/**
 * The mobile-number requests of the account settings: unbinding the mobile number answers on the
 * handler (what 10 on success, 11 on failure with the error code in arg1).
 */
public class AccountMobileApi extends MobileApi implements IMobileApi {
    /**
     * The answer of a login request: the user it logged in.
     */
    public static class LoginQueryResult {
        public UserInfoThread.UserInfo userInfo;
    }

    public AccountMobileApi(Context context) {
        super(context);
    }

    @Override
    public void unbindMobile(final Handler handler) {
        AccountController.getAccountApi(context).unbindMobile(new b_2<com.bytedance.sdk.account.api.a.b>() {
            @Override
            public void onSuccess(com.bytedance.sdk.account.api.a.b response) {
                handler.sendEmptyMessage(10);
            }

            @Override
            public void onError(com.bytedance.sdk.account.api.a.b response, int error) {
                Message message = handler.obtainMessage(11);
                message.arg1 = error;
                handler.sendMessage(message);
            }
        });
    }
}
