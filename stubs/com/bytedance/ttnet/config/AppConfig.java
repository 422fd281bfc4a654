// Stands in for the vendor TTNet AppConfig (no registry serves it): the network config (TNC)
// values the app reads. They come from the Cronet depend adapter's default config JSON (its
// "data" object), the only config this stand-in has, since no config server is reachable.
package com.bytedance.ttnet.config;

import android.content.Context;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import org.chromium.CronetDependManager;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    private static volatile AppConfig sInstance;
    private volatile JSONObject config;

    public static AppConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    /** The "data" object of the default config; empty until an adapter is set. */
    JSONObject config() {
        JSONObject c = config;
        if (c != null) {
            return c;
        }
        AbsCronetDependAdapter adapter = CronetDependManager.inst().getAdapter();
        if (adapter == null) {
            return new JSONObject();
        }
        try {
            String json = adapter.getGetDomainDefaultJSON();
            JSONObject root = json == null ? new JSONObject() : new JSONObject(json);
            c = root.optJSONObject("data");
            config = c = c == null ? new JSONObject() : c;
        } catch (Exception e) {
            c = new JSONObject();
        }
        return c;
    }

    private static JSONObject current() {
        return getInstance(null).config();
    }

    public static boolean getHttpVerifySign() {
        return current().optInt("http_verify_sign", 0) > 0;
    }

    public static int getHttpsToHttp() {
        return current().optInt("https_to_http", 0);
    }

    public static int getHttpsRetryHttp() {
        return current().optInt("https_retry_http", 0);
    }

    public static int getHttpsShowHijack() {
        return current().optInt("https_show_hijack", 0);
    }

    public boolean getEncryptSwitch() {
        return config().optInt("ttnet_encrypt_switch", 1) > 0;
    }

    /**
     * The share-cookie domains when host lies in one of them (host "a.service-a.example" and
     * ".service-a.example,.service-b.example" give both domains), else an empty list.
     */
    public List<String> getShareCookieHostList(String host) {
        List<String> list = new ArrayList<>();
        String value = config().optString("share_cookie_host_list", "");
        if (host == null || value.isEmpty()) {
            return list;
        }
        boolean matched = false;
        for (String domain : value.split(",")) {
            domain = domain.trim();
            if (domain.isEmpty()) {
                continue;
            }
            list.add(domain);
            String bare = domain.startsWith(".") ? domain.substring(1) : domain;
            if (host.equalsIgnoreCase(bare) || host.toLowerCase().endsWith("." + bare.toLowerCase())) {
                matched = true;
            }
        }
        if (!matched) {
            list.clear();
        }
        return list;
    }
}
