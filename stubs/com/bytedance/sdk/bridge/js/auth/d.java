// Stands in for the web-bridge SDK's URL rule (obfuscated name "d"): a(url) tells whether a page
// may call private bridge methods. d.a is the rule that asks the safe list (c.a).
package com.bytedance.sdk.bridge.js.auth;

public class d {
    public static final d a = new d();

    public boolean a(String url) {
        return c.a.b(url);
    }
}
