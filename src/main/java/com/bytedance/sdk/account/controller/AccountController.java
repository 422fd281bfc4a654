// Stand-in for the account SDK (outside code, no registry serves it); hands out the SDK's request objects.
package com.bytedance.sdk.account.controller;

import android.content.Context;

public class AccountController {
    private static final AccountController INSTANCE = new AccountController();

    public static AccountController getInstance() {
        return INSTANCE;
    }

    public void queryTrustedDeviceOneLogin(com.bytedance.sdk.account.save.callback.LoginCallback callback) {
        LoginInfoController.getInstance().getLatestLoginInfo(callback);
    }

    public static com.bytedance.sdk.account.api.AccountBaseApi getAccountApi(Context context) {
        return com.bytedance.sdk.account.api.AccountBaseApi.INSTANCE;
    }

    public static com.bytedance.sdk.account.api.AccountApi getAccountApi() {
        return com.bytedance.sdk.account.impl.AccountApiStandIn.INSTANCE;
    }

    public static com.bytedance.sdk.account.api.AccountApi getShareApi(Context context) {
        return com.bytedance.sdk.account.impl.AccountApiStandIn.INSTANCE;
    }

    public static com.bytedance.sdk.account.information.InformationApi getOauthApi(Context context) {
        return com.bytedance.sdk.account.information.InformationApi.INSTANCE;
    }

    public static com.bytedance.sdk.account.api.AccountSdkHelper getSdkHelper() {
        return com.bytedance.sdk.account.api.AccountSdkHelper.INSTANCE;
    }

    public static com.bytedance.sdk.account.api.AccountSettings getSdkSettings() {
        return com.bytedance.sdk.account.api.AccountSettings.INSTANCE;
    }
}
