// Stand-in for the account SDK (outside code, no registry serves it); a user as the passport server
// describes it; a() gives its JSON, as UserInfoThread.parseUserInfo reads it.
package com.bytedance.sdk.account.h;

import org.json.JSONObject;

public class b implements com.bytedance.sdk.account.user.IBDAccountUserEntity {
    private final JSONObject json;

    public b(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject a() {
        return json;
    }

    public long getUserId() {
        return json.optLong("user_id");
    }

    public String getSessionKey() {
        return json.optString("session_key");
    }
}
