// Stands in for the web-bridge SDK's privilege filter (obfuscated name "i"): public methods pass;
// private ones pass when the check is off (js.a.b.a) or when one of its URL rules allows the page.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.BridgeMethodInfo;

public class i {
    public static i a() {
        return new i();
    }

    public boolean a(String url, BridgeMethodInfo info) {
        if (info == null) {
            return false;
        }
        if (!"private".equals(info.getPrivilege()) || !com.bytedance.sdk.bridge.js.a.b.a.a()) {
            return true;
        }
        for (d rule : com.bytedance.sdk.bridge.js.a.b.a.b()) {
            if (rule.a(url)) {
                return true;
            }
        }
        return false;
    }
}
