// Stand-in for the account SDK (outside code, no registry serves it); what a bind-login request answered
// (see MobileQueryObj); d the profile key the server hands back when the number is already
// taken (error 1041), for the normal bind page to continue with.
package com.bytedance.sdk.account.e.a;

import org.json.JSONObject;

public class a extends com.bytedance.sdk.account.mobile.query.MobileQueryObj {
    public String d;

    @Override
    public void fill(JSONObject json) {
        super.fill(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data != null) {
            d = data.optString("profile_key", null);
        }
    }
}
