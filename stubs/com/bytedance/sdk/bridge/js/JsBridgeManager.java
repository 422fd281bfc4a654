// Stands in for the web-bridge SDK's JsBridgeManager: hooks a WebView so its page can call the
// registered bridge methods. The page calls window.JS2NativeBridge._invokeMethod(json) with
// {"func", "params", "__callback_id"}; the method runs on the main thread after the authenticator
// allows the page URL, and its answer goes back through JSBridge._handleMessageFromApp.
package com.bytedance.sdk.bridge.js;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.bridge.BridgeManager;
import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.IBridgeAuthenticator;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.js.spec.d;
import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();
    public static final String INTERFACE_NAME = "JS2NativeBridge";

    private static volatile IBridgeAuthenticator<String> authenticator;
    private static final Map<WebView, WebViewClient> delegated = Collections.synchronizedMap(new WeakHashMap<>());

    private JsBridgeManager() {
    }

    public static void delegateJavaScriptInterface(WebView webView) {
        if (webView == null || delegated.containsKey(webView)) {
            return;
        }
        delegated.put(webView, null);
        webView.addJavascriptInterface(new JsInterface(webView), INTERFACE_NAME);
    }

    /** Hooks the view (once) and keeps the client it loads pages with. */
    public static void delegateWebView(WebView webView, WebViewClient client) {
        if (webView == null) {
            return;
        }
        delegateJavaScriptInterface(webView);
        delegated.put(webView, client);
    }

    public static void setJsBridgeAuthenticator(IBridgeAuthenticator<String> bridgeAuthenticator) {
        authenticator = bridgeAuthenticator;
    }

    /** Hooks the view and registers the bridge object's methods for its page. */
    public void registerJsBridgeWithWebView(Object bridge, WebView webView) {
        delegateJavaScriptInterface(webView);
        BridgeManager.INSTANCE.registerGlobalBridge(bridge);
    }

    public void unregisterJsBridgeWithWebView(Object bridge, WebView webView) {
        BridgeManager.INSTANCE.unregisterGlobalBridge(bridge);
    }

    /** Whether the URL is a bridge call a page made by navigating (bytedance://...). */
    public boolean canHandleUrl(String url) {
        return url != null && url.startsWith("bytedance://");
    }

    /** Runs the call a bytedance:// URL carries in its "message" parameter (the call's JSON). */
    public void delegateMessage(WebView webView, String url) {
        if (!canHandleUrl(url)) {
            return;
        }
        String message = android.net.Uri.parse(url).getQueryParameter("message");
        if (message != null) {
            handleCall(webView, message);
        }
    }

    public void registerJsGlobalBridge(Object bridge) {
        BridgeManager.INSTANCE.registerGlobalBridge(bridge);
    }

    /** Runs one call from the page; the answer of a method that returns one is sent back. */
    public static void handleCall(WebView webView, String message) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (Exception e) {
            return;
        }
        String func = call.optString("func");
        JSONObject params = call.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        d context = new d(webView, null, call.optString("__callback_id"));
        BridgeMethodInfo info = BridgeManager.INSTANCE.getMethodInfo(func);
        if (info == null) {
            context.callback(BridgeResult.createErrorResult("method not found: " + func));
            return;
        }
        IBridgeAuthenticator<String> auth = authenticator;
        if (auth != null && !auth.auth(webView.getUrl(), info)) {
            context.callback(BridgeResult.createNoPrivilegeResult("no privilege: " + func));
            return;
        }
        try {
            Object result = invoke(info, context, params);
            if (result instanceof BridgeResult) {
                context.callback((BridgeResult) result);
            }
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
            context.callback(BridgeResult.createErrorResult(String.valueOf(cause)));
        }
    }

    private static Object invoke(BridgeMethodInfo info, d context, JSONObject params) throws Exception {
        Method method = info.getMethod();
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int index = 0; index < types.length; index++) {
            for (Annotation annotation : annotations[index]) {
                if (annotation instanceof BridgeContext) {
                    args[index] = context;
                } else if (annotation instanceof BridgeParam) {
                    args[index] = param(params, ((BridgeParam) annotation).value(), types[index]);
                    if (args[index] == null && types[index] == String.class) {
                        args[index] = ((BridgeParam) annotation).defaultString();
                    }
                }
            }
        }
        return method.invoke(info.getSubscriber(), args);
    }

    private static Object param(JSONObject params, String name, Class<?> type) {
        if ("__all_params__".equals(name)) {
            return params;
        }
        if (type == int.class || type == Integer.class) {
            return params.optInt(name);
        }
        if (type == long.class || type == Long.class) {
            return params.optLong(name);
        }
        if (type == boolean.class || type == Boolean.class) {
            return params.optBoolean(name);
        }
        if (type == double.class || type == Double.class) {
            return params.optDouble(name);
        }
        if (type == String.class) {
            return params.has(name) ? params.optString(name) : null;
        }
        if (type == JSONObject.class) {
            return params.optJSONObject(name);
        }
        if (type == JSONArray.class) {
            return params.optJSONArray(name);
        }
        return params.opt(name);
    }

    private static final class JsInterface {
        private final WebView webView;

        JsInterface(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void _invokeMethod(String message) {
            webView.post(() -> handleCall(webView, message));
        }
    }
}
