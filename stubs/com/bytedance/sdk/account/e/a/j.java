// Stand-in for the account SDK (outside code, no registry serves it); what a password change or reset answered
// (see MobileQueryObj); token the cancel-closing token the server hands back when the account is
// being closed (error 1075).
package com.bytedance.sdk.account.e.a;

import org.json.JSONObject;

public class j extends com.bytedance.sdk.account.mobile.query.MobileQueryObj {
    public String token;

    @Override
    public void fill(JSONObject json) {
        super.fill(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data != null) {
            token = data.optString("token", null);
        }
    }
}
