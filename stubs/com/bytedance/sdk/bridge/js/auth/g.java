// Stands in for the web-bridge SDK's safe-list checker base (obfuscated name "g", as the app
// calls it): a(url) tells whether a page URL is on the app's safe list.
package com.bytedance.sdk.bridge.js.auth;

public abstract class g {
    public abstract boolean a(String url);
}
