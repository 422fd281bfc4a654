/*
 * Callback that receives one named event together with its JSON data.
 */
package com.bytedance.android.monitor.callback;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String name, JSONObject data);
}
