// Stand-in for the account SDK (outside code, no registry serves it); the base of every answer: c
// success, e the error code, g the error message, profileKey the profile key a
// failed third-party login hands back.
package com.bytedance.sdk.account.api.a;

import org.json.JSONObject;

public class b {
    public boolean c;
    public int e;
    public String g;
    public String profileKey;

    public b() {
    }

    public b(boolean success, int errorCode) {
        this.c = success;
        this.e = errorCode;
    }

    /** Fills the fields from a passport answer ({"message": …, "data": {…}}). */
    public void fill(JSONObject json) {
        c = json != null && "success".equals(json.optString("message"));
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (!c) {
            e = data == null ? -1 : data.optInt("error_code", -1);
            g = data == null ? null : data.optString("description", null);
            profileKey = data == null ? null : data.optString("profile_key", null);
        }
    }
}
