// Stands in for the vendor network library's PersistentCookieStore (no registry serves it): a
// cookie store kept in SharedPreferences, so cookies with a lifetime survive a restart.
package com.bytedance.frameworks.baselib.network.http.impl;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersistentCookieStore implements CookieStore {
    private static final String PREFS = "ss_cookie_store";
    private final SharedPreferences prefs;
    private final List<HttpCookie> cookies = new ArrayList<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            try {
                JSONObject o = new JSONObject(String.valueOf(e.getValue()));
                java.net.HttpCookie c = new java.net.HttpCookie(o.getString("name"), o.getString("value"));
                c.setDomain(o.optString("domain", null));
                c.setPath(o.optString("path", "/"));
                c.setMaxAge(o.optLong("max_age", -1));
                c.setSecure(o.optBoolean("secure"));
                HttpCookie cookie = new HttpCookie(c, o.optLong("created", System.currentTimeMillis()));
                if (!cookie.hasExpired()) {
                    cookies.add(cookie);
                }
            } catch (JSONException | IllegalArgumentException ignored) {
            }
        }
    }

    private static String key(HttpCookie cookie) {
        return cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie.getDomain() == null && uri != null) {
            cookie.setDomain(uri.getHost());
        }
        if (cookie.getPath() == null) {
            cookie.setPath("/");
        }
        cookies.remove(cookie);
        SharedPreferences.Editor editor = prefs.edit();
        if (cookie.hasExpired()) {
            editor.remove(key(cookie)).apply();
            return;
        }
        cookies.add(cookie);
        if (cookie.getMaxAge() > 0) {
            try {
                JSONObject o = new JSONObject().put("name", cookie.getName()).put("value", cookie.getValue())
                        .put("domain", cookie.getDomain()).put("path", cookie.getPath()).put("max_age", cookie.remainingSeconds())
                        .put("secure", cookie.getSecure()).put("created", System.currentTimeMillis());
                editor.putString(key(cookie), o.toString());
            } catch (JSONException ignored) {
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        String host = uri == null ? null : uri.getHost();
        String path = uri == null || uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        Iterator<HttpCookie> it = cookies.iterator();
        while (it.hasNext()) {
            HttpCookie c = it.next();
            if (c.hasExpired()) {
                it.remove();
                prefs.edit().remove(key(c)).apply();
                continue;
            }
            if (host != null && matchesHost(c.getDomain(), host) && path.startsWith(c.getPath() == null ? "/" : c.getPath())) {
                result.add(c);
            }
        }
        return result;
    }

    private static boolean matchesHost(String domain, String host) {
        if (domain == null) {
            return false;
        }
        String d = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.equalsIgnoreCase(d) || host.toLowerCase().endsWith("." + d.toLowerCase());
    }
}
