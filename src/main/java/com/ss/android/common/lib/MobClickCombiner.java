// The event log SDK's MobClickCombiner (com.ss.android.common.lib.MobClickCombiner):
// the v1 event entry (category, tag, label, values, extra JSON) and the page resume/pause hooks,
// recorded by AppLog. A pause posts the queued events to the log endpoint.
package com.ss.android.common.lib;

import android.app.Activity;
import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class MobClickCombiner {
    public static void init(Context context) {
        AppLog.onActivityCreate(context);
    }

    public static void onEvent(Context context, String category, String tag) {
        onEvent(context, category, tag, null, 0L, 0L, null);
    }

    public static void onEvent(Context context, String category, String tag, long value, long extValue, JSONObject extJson) {
        onEvent(context, category, tag, null, value, extValue, extJson);
    }

    public static void onEvent(Context context, String category, String tag, int value, int extValue, JSONObject extJson) {
        onEvent(context, category, tag, null, (long) value, (long) extValue, extJson);
    }

    public static void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        AppLog.onEvent(context, category, tag, label, value, extValue, extJson);
    }

    public static void onResume(Activity activity) {
        AppLog.onActivityCreate(activity);
        AppLog.onEvent(activity, "page", "resume", activity == null ? null : activity.getClass().getName(), 0L, 0L, null);
    }

    public static void onPause(Activity activity) {
        AppLog.onEvent(activity, "page", "pause", activity == null ? null : activity.getClass().getName(), 0L, 0L, null);
        AppLog.flushAsync();
    }
}
