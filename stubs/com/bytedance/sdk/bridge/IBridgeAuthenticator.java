// Stands in for the web-bridge SDK's IBridgeAuthenticator: decides whether a caller (for web
// pages, the page URL) may call a bridge method.
package com.bytedance.sdk.bridge;

public interface IBridgeAuthenticator<T> {
    boolean auth(T source, BridgeMethodInfo methodInfo);
}
