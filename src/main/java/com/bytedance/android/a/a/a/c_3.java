// Stands in for the ad event check SDK's entry (obfuscated c_3): once initialised with the
// settings, each ad event is checked; an event without tag or label is reported as bad data, and
// the same event again within duplicate_check_threshold ms (default 1000) as a duplicate, unless
// its label is in validate_skip_list. It lives in src/main/java because its callbacks are the
// app's monitor callback types.
package com.bytedance.android.a.a.a;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.monitor.callback.EventCallback;
import com.bytedance.android.monitor.callback.EventReportListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class c_3 {
    public static final int ERROR_MISSING_FIELD = 1;

    private static volatile boolean sInited;
    private static EventCallback sEventCallback;
    private static EventReportListener sErrorCallback;
    private static long sDuplicateThreshold = 1000L;
    private static JSONArray sSkipList;
    private static final Map<String, Long> sLastEventTime = new HashMap<>();

    private c_3() {
    }

    public static boolean b() {
        return sInited;
    }

    public static synchronized void a(Context context, EventCallback eventCallback, JSONObject params, EventReportListener errorCallback) {
        sEventCallback = eventCallback;
        sErrorCallback = errorCallback;
        if (params != null) {
            sDuplicateThreshold = params.optLong("duplicate_check_threshold", 1000L);
            sSkipList = params.optJSONArray("validate_skip_list");
        }
        sInited = true;
    }

    public static void a(Context context, String category, String tag, String label, long adId, long extValue, JSONObject extJson) {
        EventReportListener errorCallback;
        boolean duplicate = false;
        synchronized (c_3.class) {
            if (!sInited || isSkipped(label)) {
                return;
            }
            errorCallback = sErrorCallback;
            String key = category + "|" + tag + "|" + label + "|" + adId + "|" + extValue;
            long now = System.currentTimeMillis();
            Long last = sLastEventTime.put(key, now);
            if (last != null && now - last < sDuplicateThreshold) {
                duplicate = true;
            }
        }
        if (errorCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(label)) {
            errorCallback.onEvent(ERROR_MISSING_FIELD, category, tag, label, adId, extJson);
        }
        if (duplicate) {
            errorCallback.onEvent(category, tag, label, adId);
        }
    }

    private static boolean isSkipped(String label) {
        JSONArray skipList = sSkipList;
        if (skipList == null || label == null) {
            return false;
        }
        for (int i = 0; i < skipList.length(); i++) {
            if (label.equals(skipList.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
