// Stands in for the push SDK's app log listener (com.bytedance.common.applog.listener.AppLogListener):
// where the push side's events go in the app's log.
package com.bytedance.common.applog.listener;

import android.content.Context;

import org.json.JSONObject;

public interface AppLogListener {
    void onEventV3(String event, JSONObject params);

    default void reportLog(Context context, String category, String tag, String label, long value, long extValue, JSONObject extra) {
    }
}
