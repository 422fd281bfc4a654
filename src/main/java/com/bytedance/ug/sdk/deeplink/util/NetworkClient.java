package com.bytedance.ug.sdk.deeplink.util;

import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.ServiceRegistry;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import java.util.Map;

/** The SDK's requests, made through the host's INetwork service; null when there is none or it fails. */
public class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public String get(String url, Map<String, String> headers, boolean addCommonParams, long timeout) {
        INetwork network = ServiceRegistry.get(INetwork.class);
        if (network == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return network.get(url, headers, addCommonParams, timeout);
        } catch (Throwable t) {
            return null;
        }
    }

    /** A JSON body posted with the common parameters. */
    public String post(String url, Map<String, String> headers, byte[] body, long timeout, String requestType) {
        INetwork network = ServiceRegistry.get(INetwork.class);
        if (network == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return network.post(url, headers, body, timeout, true,
                    requestType == null ? "application/json; charset=utf-8" : requestType, false);
        } catch (Throwable t) {
            return null;
        }
    }

    /** A base url that paths can be appended to: it ends with "/". */
    public String filterUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl) || baseUrl.endsWith("/")) {
            return baseUrl;
        }
        return baseUrl + "/";
    }

    /** The url trimmed, with https:// when it names no scheme. */
    public String processUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        return url.contains("://") ? url : "https://" + url;
    }
}
