package com.alvabex.framework.entity.user;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's verification: its type and the text shown for it ("user_auth_info").
 */
public class CommonUserAuthInfo {
    public String authType;
    public String authInfo;

    /**
     * Null when json has neither value.
     */
    public static CommonUserAuthInfo extractFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        CommonUserAuthInfo info = new CommonUserAuthInfo();
        info.authType = json.optString("auth_type");
        info.authInfo = json.optString("auth_info");
        if (TextUtils.isEmpty(info.authType) && TextUtils.isEmpty(info.authInfo)) {
            return null;
        }
        return info;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("auth_type", authType);
            json.put("auth_info", authInfo);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonUserAuthInfo)) {
            return false;
        }
        CommonUserAuthInfo other = (CommonUserAuthInfo) o;
        return TextUtils.equals(authType, other.authType) && TextUtils.equals(authInfo, other.authInfo);
    }

    @Override
    public int hashCode() {
        return (authType == null ? 0 : authType.hashCode()) * 31 + (authInfo == null ? 0 : authInfo.hashCode());
    }
}
