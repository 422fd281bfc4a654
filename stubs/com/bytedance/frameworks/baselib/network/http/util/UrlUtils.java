// Stands in for the vendor network library's UrlUtils (no registry serves it).
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;

public class UrlUtils {
    /**
     * Splits a URL into ("scheme://host[:port]", path) and puts its query parameters, decoded,
     * into params (when params is not null).
     */
    public static Pair<String, String> parseUrl(String url, Map<String, String> params) throws Exception {
        // Like the network library, takes query values the app appends unencoded (JSON, "*").
        URI uri = new URI(escapeIllegal(url));
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            throw new IllegalArgumentException("Invalid url: " + url);
        }
        String base = scheme + "://" + host + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
        String path = uri.getRawPath();
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        String query = uri.getRawQuery();
        if (params != null && query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(name), decode(value));
            }
        }
        return new Pair<>(base, path);
    }

    /** Percent-encodes the characters a URI may not hold as they are; '%' escapes stay. */
    private static String escapeIllegal(String url) {
        StringBuilder out = new StringBuilder(url.length());
        for (char c : url.toCharArray()) {
            if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}".indexOf(c) < 0) {
                out.append(c);
            } else if (c < 0x80) {
                out.append(String.format("%%%02X", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }
}
