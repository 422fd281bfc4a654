// Stands in for the web-bridge SDK's auth bridge (obfuscated name "b"): the global bridge method
// "config" answers a page with its auth info from the wrapped "a".
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.js.spec.d;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

public class b {
    private final a info;

    public b(a info) {
        this.info = info;
    }

    @BridgeMethod(value = "config", privilege = "public", sync = "SYNC")
    public BridgeResult config(@BridgeContext IBridgeContext context) {
        String url = null;
        if (context instanceof d && ((d) context).getWebView() != null) {
            url = ((d) context).getWebView().getUrl();
        }
        return BridgeResult.createSuccessResult(info.a(url), "success");
    }
}
