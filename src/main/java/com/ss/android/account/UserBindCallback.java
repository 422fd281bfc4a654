package com.ss.android.account;

import com.bytedance.sdk.account.api.call.UserApiResponse;

/**
 * Told the answer of binding a mobile number to a third-party login.
 */
public interface UserBindCallback {
    void onResponse(UserApiResponse response);
}
