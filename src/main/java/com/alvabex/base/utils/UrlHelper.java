package com.alvabex.base.utils;

import android.text.TextUtils;

/**
 * Edits a URL's query as text, so values keep the encoding the caller gave them.
 */
public class UrlHelper {
    /**
     * url with the value of parameter key set to value (already encoded); the parameter is added
     * when url has none.
     */
    public static String replaceUrlParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        int queryStart = url.indexOf('?');
        if (queryStart >= 0) {
            int fragment = url.indexOf('#', queryStart);
            int end = fragment >= 0 ? fragment : url.length();
            int pos = queryStart + 1;
            while (pos < end) {
                int next = url.indexOf('&', pos);
                if (next < 0 || next > end) {
                    next = end;
                }
                int eq = url.indexOf('=', pos);
                String name = url.substring(pos, eq >= 0 && eq < next ? eq : next);
                if (name.equals(key)) {
                    return url.substring(0, pos) + key + "=" + value + url.substring(next);
                }
                pos = next + 1;
            }
            return url.substring(0, end) + (end > queryStart + 1 ? "&" : "") + key + "=" + value + url.substring(end);
        }
        int fragment = url.indexOf('#');
        int end = fragment >= 0 ? fragment : url.length();
        return url.substring(0, end) + "?" + key + "=" + value + url.substring(end);
    }
}
