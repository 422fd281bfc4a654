package com.bytedance.framwork.core.monitor;

import com.bytedance.apm.ApmAgent;

import org.json.JSONObject;

/**
 * The older monitor entry the app still calls: each record goes to the host monitor (ApmAgent's)
 * as a service event, a status record or a common log of its type.
 */
public final class MonitorUtils {
    private static volatile boolean sDebugMode;
    private static volatile boolean sBackground;

    private MonitorUtils() {
    }

    public static void setDebugMode() {
        sDebugMode = true;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void setIsBackGround(boolean background) {
        sBackground = background;
    }

    /** Whether logs of this type are sent: every named type is. */
    public static boolean getLogTypeSwitch(String logType) {
        return logType != null;
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        ApmAgent.getHostMonitor().monitorEvent(service, category, metric, withBackground(extra));
    }

    public static void monitorStatusRate(String service, int status, JSONObject extra) {
        ApmAgent.getHostMonitor().monitorStatusAndDuration(service, status, null, withBackground(extra));
    }

    public static void monitorStatusAndDuration(String service, int status, JSONObject duration, JSONObject extra) {
        ApmAgent.getHostMonitor().monitorStatusAndDuration(service, status, duration, withBackground(extra));
    }

    public static void monitorDuration(String service, JSONObject duration, JSONObject extra) {
        ApmAgent.getHostMonitor().monitorEvent(service, null, duration, withBackground(extra));
    }

    public static void monitorCommonLog(String logType, JSONObject json) {
        if (getLogTypeSwitch(logType)) {
            ApmAgent.getHostMonitor().monitorCommonLog(logType, json);
        }
    }

    /** A finished API call: its duration, send time, address, status and extra data. */
    public static void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        monitorCommonLog("api_all", apiLog(duration, sendTime, url, ip, traceCode, status, extra));
    }

    /** A failed API call, with the same fields as monitorSLA. */
    public static void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        monitorCommonLog("api_error", apiLog(duration, sendTime, url, ip, traceCode, status, extra));
    }

    private static JSONObject apiLog(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", duration);
            json.put("timestamp", sendTime);
            json.put("uri", url);
            json.put("ip", ip);
            json.put("trace_code", traceCode);
            json.put("status", status);
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (Exception ignored) {
        }
        return withBackground(json);
    }

    private static JSONObject withBackground(JSONObject extra) {
        JSONObject json = new JSONObject();
        try {
            if (extra != null) {
                json = new JSONObject(extra.toString());
            }
            json.put("is_background", sBackground);
        } catch (Exception ignored) {
        }
        return json;
    }
}
