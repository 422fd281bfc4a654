package com.bytedance.ug.sdk.deeplink.utils;

import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.DeepLinkGlobals;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;

import org.json.JSONObject;

/** The SDK's analytics events, sent through the host's depend. */
public class EventUtils {
    public static void reportEvent(String event, JSONObject params) {
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend != null) {
            depend.onEvent(event, params);
        }
    }

    /** The uri's query parameters (first value of each), or null when it has none or is opaque. */
    public static JSONObject getUriParams(Uri uri) {
        if (uri == null || uri.isOpaque() || uri.getQueryParameterNames().isEmpty()) {
            return null;
        }
        JSONObject params = new JSONObject();
        for (String name : uri.getQueryParameterNames()) {
            try {
                params.put(name, uri.getQueryParameter(name));
            } catch (Throwable ignored) {
            }
        }
        return params;
    }
}
