package com.bytedance.android.standard.tools.url;

import android.net.Uri;

import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** Puts the url's query parameters (first value of each name) into params. */
    public static void parseQueryParams(String url, Map<String, String> params) {
        if (url == null || params == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                params.put(name, value);
            }
        }
    }
}
