// Stands in for the web-bridge SDK's JSBridgeAuthenticator: a page URL may call a method when
// every added filter lets it.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.IBridgeAuthenticator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JSBridgeAuthenticator implements IBridgeAuthenticator<String> {
    private final List<i> filters = new CopyOnWriteArrayList<>();

    public static JSBridgeAuthenticator a() {
        return new JSBridgeAuthenticator();
    }

    public JSBridgeAuthenticator a(i filter) {
        filters.add(filter);
        return this;
    }

    @Override
    public boolean auth(String url, BridgeMethodInfo methodInfo) {
        for (i filter : filters) {
            if (!filter.a(url, methodInfo)) {
                return false;
            }
        }
        return true;
    }
}
