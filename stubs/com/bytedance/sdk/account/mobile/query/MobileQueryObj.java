// Stand-in for the account SDK (outside code, no registry serves it); what a mobile request (send code,
// login, bind, reset password…) answered: its error (i the text the panels show), the user it logged
// in (c()), the raw answer.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.h.b;

import org.json.JSONObject;

public class MobileQueryObj {
    public int errorCode;
    public String errorMessage;
    public String prompt;
    public String i;
    public JSONObject l;
    public b user;

    public b c() {
        return user;
    }

    public void fill(JSONObject json) {
        l = json;
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data == null) {
            return;
        }
        if (!"success".equals(json.optString("message"))) {
            errorCode = data.optInt("error_code", -1);
            errorMessage = data.optString("description", null);
            prompt = data.optString("prompt", null);
            i = errorMessage;
        } else if (data.has("user_id")) {
            user = new b(data);
        }
    }
}
