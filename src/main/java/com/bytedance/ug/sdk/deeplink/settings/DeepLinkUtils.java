package com.bytedance.ug.sdk.deeplink.settings;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkGlobals;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.util.NetworkClient;
import com.bytedance.ug.sdk.deeplink.util.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's settings (app-link hosts, clipboard regexes, request timeout, monitor choice): fetched
 * once at init from the settings server, kept in the SDK's preferences, and read from there. Until
 * the fetch has ended (answered or failed) isSettingsReturned is false and listeners wait.
 */
public class DeepLinkUtils {
    static final String SETTINGS_URL = "https://zlink.example/ug/deeplink/settings/";
    private static final String KEY_SETTINGS = "deeplink_settings";
    private static final int DEFAULT_TIMEOUT = 2000;
    private static final AtomicBoolean sReturned = new AtomicBoolean(false);
    private static final List<SettingsListener> sListeners = new CopyOnWriteArrayList<>();

    public static void initSettings() {
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                fetchSettings();
            }
        });
    }

    static void fetchSettings() {
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        String url = SETTINGS_URL + (depend == null ? "" : "?aid=" + depend.getAppId());
        String result = NetworkClient.getInstance().get(url, null, true, 0L);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject data = new JSONObject(result).optJSONObject("data");
                PreferenceStore store = PreferenceStore.getInstance(com.bytedance.ug.sdk.deeplink.DeepLinkApi.getApplication());
                if (data != null && store != null) {
                    store.putString(KEY_SETTINGS, data.toString());
                }
            } catch (Throwable ignored) {
            }
        }
        sReturned.set(true);
        for (SettingsListener listener : sListeners) {
            sListeners.remove(listener);
            listener.onSettingsUpdate();
        }
    }

    public static boolean isSettingsReturned() {
        return sReturned.get();
    }

    /** A listener added more than once runs once; one added after the return runs at once. */
    public static void addSettingsListener(SettingsListener listener) {
        if (listener == null) {
            return;
        }
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
        if (sReturned.get() && sListeners.remove(listener)) {
            listener.onSettingsUpdate();
        }
    }

    private static JSONObject settings(Context context) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        String saved = store == null ? null : store.getString(KEY_SETTINGS, null);
        if (TextUtils.isEmpty(saved)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(saved);
        } catch (Throwable e) {
            return new JSONObject();
        }
    }

    private static List<String> list(Context context, String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = settings(context).optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            String value = array.optString(i);
            if (!TextUtils.isEmpty(value)) {
                list.add(value);
            }
        }
        return list;
    }

    public static List<String> getHostList(Context context) {
        return list(context, "host_list");
    }

    public static List<String> getClipboardRegexList(Context context) {
        return list(context, "clipboard_regex_list");
    }

    /** The app-link request's connect timeout in ms. */
    public static int getRequestTimeout(Context context) {
        int timeout = settings(context).optInt("request_timeout", DEFAULT_TIMEOUT);
        return timeout > 0 ? timeout : DEFAULT_TIMEOUT;
    }

    public static boolean shouldUseSdkMonitor(Context context) {
        return settings(context).optBoolean("use_sdk_monitor", false);
    }
}
