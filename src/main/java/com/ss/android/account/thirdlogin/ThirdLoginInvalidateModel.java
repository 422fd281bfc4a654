package com.ss.android.account.thirdlogin;

import org.json.JSONObject;

/**
 * Answer of the third-login counter (/vapp/count/incr/v1/): how many devices have counted so far
 * and whether the count reached the server's limit (then third-party login stays visible).
 */
public class ThirdLoginInvalidateModel {
    public boolean success;
    public int count;
    public boolean reach;

    /** Null for a null answer; an answer without data or with message other than "success" is not valid. */
    public static ThirdLoginInvalidateModel fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ThirdLoginInvalidateModel model = new ThirdLoginInvalidateModel();
        JSONObject data = json.optJSONObject("data");
        model.success = "success".equals(json.optString("message")) && data != null;
        if (data != null) {
            model.count = data.optInt("count");
            model.reach = data.optBoolean("reach");
        }
        return model;
    }

    public boolean isValid() {
        return success;
    }
}
