/*
 * Callbacks for sending a named event with JSON parameters, or a categorized log entry with values
 * and extras.
 */
package com.bytedance.common.json.callback;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter {
    void reportEvent(String eventName, JSONObject params);

    void reportLog(Context context, String category, String tag, String label, long value, long extValue, JSONObject extra);
}
