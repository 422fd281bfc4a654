package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK monitors by app id. A monitor asked for before its init keeps its logs until init gives
 * it the header and the report address.
 */
public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> sMonitors = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static SDKMonitor getInstance(String aid) {
        SDKMonitor monitor = sMonitors.get(aid);
        if (monitor == null) {
            synchronized (sMonitors) {
                monitor = sMonitors.get(aid);
                if (monitor == null) {
                    monitor = new SDKMonitor(aid);
                    sMonitors.put(aid, monitor);
                }
            }
        }
        return monitor;
    }

    public static void setConfigUrl(String aid, List<String> urls) {
        getInstance(aid).setConfigUrls(urls);
    }

    public static void setDefaultReportUrl(String aid, List<String> urls) {
        getInstance(aid).setReportUrls(urls);
    }

    public static void init(Context context, String aid, JSONObject header, SDKMonitor.IGetCommonParams params) {
        getInstance(aid).init(context, header, params);
    }

    public static void initMonitor(Context context, String aid, JSONObject header, SDKMonitor.IGetExtendParams params) {
        getInstance(aid).init(context, header, params);
    }
}
