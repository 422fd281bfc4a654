// Stand-in for the account SDK (outside code, no registry serves it); the base of the readable answers: success,
// the error, the third-party profile fields an OAuth answer carries.
package com.bytedance.sdk.account.api.model;

import org.json.JSONObject;

public class ApiBase extends com.bytedance.sdk.account.api.a.b {
    public boolean success;
    public int errorCode;
    public String errorMessage;
    public JSONObject profileJson;
    public String avatarUrl;
    public String userName;
    public String accessToken;
    public String refreshToken;
    public String openId;
    public com.bytedance.sdk.account.session.SessionInfo sessionInfo;
    /** Finer error of the passport server (its data.error_code / data.description), when it gave one. */
    public int detailErrorCode;
    public String detailErrorMsg;

    public ApiBase() {
    }

    public ApiBase(boolean success, int errorCode) {
        super(success, errorCode);
        this.success = success;
        this.errorCode = errorCode;
    }

    @Override
    public void fill(JSONObject json) {
        super.fill(json);
        success = c;
        errorCode = e;
        errorMessage = g;
    }

    public String getProfileKey() {
        return profileKey;
    }
}
