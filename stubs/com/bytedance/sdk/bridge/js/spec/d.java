// Stands in for the web-bridge SDK's JS call context (obfuscated name "d", as the app casts to
// it): the page's WebView, its activity, and callback() sending the answer to the page's
// JSBridge under the call's callback id.
package com.bytedance.sdk.bridge.js.spec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.webview.IWebViewWrapper;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

public class d implements IBridgeContext {
    private final WebView webView;
    private final IWebViewWrapper iWebView;
    private final String callbackId;

    public d(WebView webView, IWebViewWrapper iWebView, String callbackId) {
        this.webView = webView;
        this.iWebView = iWebView;
        this.callbackId = callbackId;
    }

    public WebView getWebView() {
        return webView;
    }

    public IWebViewWrapper getIWebView() {
        return iWebView;
    }

    @Override
    public Activity getActivity() {
        Context context = webView == null ? null : webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs the page's JSBridge._handleMessageFromApp with the result (on the view's thread). */
    @Override
    public void callback(BridgeResult result) {
        if (webView == null || result == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("__msg_type", "callback");
            message.put("__callback_id", callbackId == null ? "" : callbackId);
            message.put("__params", result.toJSON());
        } catch (JSONException ignored) {
        }
        final String script = "javascript:window.JSBridge && window.JSBridge._handleMessageFromApp(" + message + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
