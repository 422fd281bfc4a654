package com.bytedance.apm;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import org.json.JSONObject;

/**
 * The app's APM event entry: service events, status events and traffic records go to the host
 * monitor, which keeps them and sends them once Apm has started.
 */
public final class ApmAgent {
    static final String HOST_AID = "apm_host";

    private ApmAgent() {
    }

    public static SDKMonitor getHostMonitor() {
        return SDKMonitorUtils.getInstance(HOST_AID);
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        getHostMonitor().monitorEvent(service, category, metric, extra);
    }

    public static void monitorStatusAndEvent(String service, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        JSONObject withStatus = new JSONObject();
        try {
            if (category != null) {
                withStatus = new JSONObject(category.toString());
            }
            withStatus.put("status", status);
        } catch (Exception ignored) {
        }
        getHostMonitor().monitorEvent(service, withStatus, metric, extra);
    }

    /** Records the bytes a request moved, by source and type. */
    public static void trafficStats(long bytes, String sourceId, String type, String contentType, JSONObject category, JSONObject extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("bytes", bytes);
            json.put("source_id", sourceId);
            json.put("type", type);
            if (contentType != null) {
                json.put("content_type", contentType);
            }
            if (category != null) {
                json.put("category", category);
            }
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (Exception ignored) {
        }
        getHostMonitor().monitorCommonLog("traffic", json);
    }
}
