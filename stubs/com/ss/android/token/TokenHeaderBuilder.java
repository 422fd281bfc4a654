// Stand-in for the account token SDK (com.ss.android.token, outside code no registry serves); keeps the session token the passport server
// hands out in the X-Tt-Token response header (in the configured preferences file, so it outlives
// the process) and adds it to the requests to the configured hosts. Every host the app names
// lives under ".example" here, so those hosts count as configured ones too. A session-expired
// answer drops the token.
package com.ss.android.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TokenHeaderBuilder {
    public static final String HEADER = "X-Tt-Token";
    private static volatile TokenConfigBuilder config;
    private static volatile SharedPreferences store;

    public static void initialize(Context context, TokenConfigBuilder builder) {
        config = builder;
        store = context.getSharedPreferences(builder.spName, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        SharedPreferences sp = store;
        return sp == null ? null : sp.getString("token", null);
    }

    public static Map<String, String> getHeaders(String url) {
        String token = getToken();
        if (token == null || token.isEmpty() || !isTokenHost(url)) {
            return Collections.emptyMap();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER, token);
        return headers;
    }

    public static void setHeaders(String url, List<TokenHeader> headers) {
        SharedPreferences sp = store;
        if (sp == null || headers == null || !isTokenHost(url)) {
            return;
        }
        for (TokenHeader header : headers) {
            if (HEADER.equalsIgnoreCase(header.getName())) {
                String value = header.getValue();
                sp.edit().putString("token", value == null || value.isEmpty() ? null : value).apply();
            }
        }
    }

    public static void onSessionExpired(String url, List<TokenHeader> headers, boolean fromToken, Object callback) {
        SharedPreferences sp = store;
        if (sp != null) {
            sp.edit().remove("token").apply();
        }
    }

    /** The token goes by header, not by a shared cookie, so the hosts that may not share cookies change nothing. */
    public static void updateShareCookieHosts(List<String> denyHosts) {
    }

    static boolean isTokenHost(String url) {
        TokenConfigBuilder c = config;
        if (c == null || !c.enabled || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        if (host.endsWith(".example")) {
            return true;
        }
        for (String h : c.hosts) {
            if (host.equals(h) || host.endsWith("." + h)) {
                return true;
            }
        }
        return false;
    }
}
