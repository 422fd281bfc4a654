package com.bytedance.push.monitor;

import org.json.JSONObject;

/**
 * Receives a monitor event together with its metric, category and extra data.
 */
public interface MonitorEventCallback {
    /**
     * Metric, category and extra arrive as separate objects rather than one merged payload.
     */
    void onEvent(String eventName, JSONObject metric, JSONObject category, JSONObject extra);
}
