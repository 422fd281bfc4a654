// Stand-in for the account SDK (outside code, no registry serves it); the answer of a request that logs a user in,
// with its readable fields.
package com.bytedance.sdk.account.api.call;

import org.json.JSONObject;

public class UserApiResponse extends com.bytedance.sdk.account.api.a.e {
    public com.bytedance.sdk.account.user.UserEntity userEntity;

    @Override
    public void fill(JSONObject json) {
        super.fill(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data != null && c && data.has("user_id")) {
            k = new com.bytedance.sdk.account.h.b(data);
            userEntity = new com.bytedance.sdk.account.user.UserEntity(data);
        } else if (data != null) {
            l = data.optString("description", null);
            m = data.optString("dialog_tips", null);
            n = data.optString("auth_token", null);
        }
    }
}
