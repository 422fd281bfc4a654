// Stand-in for the account SDK (outside code, no registry serves it); keeps the last login made on this device (in the
// SDK's account state, for this process) and hands it out.
package com.bytedance.sdk.account.controller;

import com.bytedance.sdk.account.save.callback.LoginInfoCallback;
import com.bytedance.sdk.account.save.entity.LoginInfo;

public class LoginInfoController {
    private static final LoginInfoController INSTANCE = new LoginInfoController();
    private volatile LoginInfo latest;

    public static LoginInfoController getInstance() {
        return INSTANCE;
    }

    public void save(com.bytedance.sdk.account.h.b user, int type) {
        org.json.JSONObject json = user.a();
        latest = new LoginInfo(user.getUserId(), type, json.optString("mobile", null), json.optString("area_code", "+86"),
                json.optString("screen_name", null), json.optString("avatar_url", null));
    }

    public void getLatestLoginInfo(final LoginInfoCallback callback) {
        final LoginInfo info = latest;
        com.bytedance.sdk.account.impl.Callbacks.post(() -> {
            if (info != null) {
                callback.onSuccess(info);
            } else {
                callback.onError(-1, "no saved login");
            }
        });
    }
}
