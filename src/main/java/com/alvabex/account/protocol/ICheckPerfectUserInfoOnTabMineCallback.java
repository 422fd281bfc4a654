package com.alvabex.account.protocol;

import com.bytedance.sdk.account.api.base.c;

public interface ICheckPerfectUserInfoOnTabMineCallback {
    /**
     * Receives the success flag together with the response object of the check.
     */
    void onResult(boolean success, c response);
}
