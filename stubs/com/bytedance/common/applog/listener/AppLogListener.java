// Stands in for the push SDK's event-log listener: receives the SDK's events and log records.
package com.bytedance.common.applog.listener;

import android.content.Context;

import org.json.JSONObject;

public interface AppLogListener {
    void onEventV3(String eventName, JSONObject params);

    void reportLog(Context context, String category, String tag, String label, long value, long extValue, JSONObject extra);
}
