package com.bytedance.ug.sdk.deeplink;

import org.json.JSONObject;

import java.util.List;

/**
 * What the host app supplies to the deep-link SDK: app identity, logging, monitoring, events and
 * the handling of a link found in the clipboard.
 */
public interface IDeepLinkDepend {
    boolean dealWithClipboard(boolean mayClipboard, String text);

    long delayMillis();

    String getAppId();

    String getAppVersion();

    String getDeviceId();

    List<String> getMonitorConfigUrl();

    List<String> getMonitorReportUrl();

    List<String> getSchemeList();

    String getUpdateVersionCode();

    void logD(String tag, String msg);

    void logE(String tag, String msg, Throwable tr);

    void logI(String tag, String msg);

    void monitorEvent(String serviceName, JSONObject metricJson, JSONObject categoryJson, JSONObject extraJson);

    void monitorStatusAndDuration(String status, int duration, JSONObject categoryJson, JSONObject metricJson);

    void onEvent(String event, JSONObject params);

    boolean processCustomParameter(JSONObject param);
}
