// Stands in for the web-bridge SDK's web view wrapper (for views that are not android WebViews);
// c() is the page URL, as the app calls it.
package com.bytedance.sdk.bridge.js.webview;

public interface IWebViewWrapper {
    String c();
}
