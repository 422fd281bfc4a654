package com.bytedance.ug.sdk.deeplink.monitor;

import org.json.JSONObject;

/** A monitor event raised before the monitor was initialized, kept to be sent afterwards. */
class PendingMonitor {
    private final String eventName;
    private final int status;
    private final JSONObject params;
    private final JSONObject metrics;
    private volatile boolean pending;

    PendingMonitor(String eventName, int status, JSONObject params, JSONObject metrics, boolean pending) {
        this.eventName = eventName;
        this.status = status;
        this.params = params;
        this.metrics = metrics;
        this.pending = pending;
    }

    String getEventName() {
        return eventName;
    }

    int getStatus() {
        return status;
    }

    JSONObject getParams() {
        return params;
    }

    JSONObject getMetrics() {
        return metrics;
    }

    boolean isPending() {
        return pending;
    }

    void setPending(boolean pending) {
        this.pending = pending;
    }
}
