// Stands in for the web-bridge SDK's auth info (obfuscated name "a"): a(url) tells a page what it
// may call (whether its URL is on the safe list and whether the private check is on).
package com.bytedance.sdk.bridge.js.auth;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    public JSONObject a(String url) {
        JSONObject info = new JSONObject();
        try {
            info.put("url", url == null ? "" : url);
            info.put("safe", c.a.b(url));
            info.put("check_private", com.bytedance.sdk.bridge.js.a.b.a.a());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
