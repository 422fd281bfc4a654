/*
 * Listener for reported events, where one overload adds a type and JSON extra data.
 */
package com.bytedance.android.monitor.callback;

import org.json.JSONObject;

public interface EventReportListener {
    void onEvent(int type, String name, String category, String label, long value, JSONObject extra);

    void onEvent(String name, String category, String label, long value);
}
