/*
 * Reports deep-link events, each as a service name, a status and JSON metrics and extras, to
 * SDKMonitorUtils or to the host's IDeepLinkDepend, as DeepLinkUtils.shouldUseSdkMonitor decides.
 * Until initMonitor has run with a depend available, doMonitor queues events in pendingMonitors;
 * initMonitor then configures SDKMonitorUtils with the host's URLs and device data and replays the
 * queue on the async executor. Wrappers such as parseDeepLink and register add a total duration
 * measured from the caller's startTime plus the common sdk_version and app_id fields. monitor and
 * uploadBackground drop events when no depend is set.
 */
package com.bytedance.ug.sdk.deeplink.monitor;

import android.app.Application;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkGlobals;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.settings.DeepLinkUtils;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.NetworkClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DeepLinkMonitor {

    /**
     * Holds events reported before initialization until processMonitorCache replays them.
     */
    private static CopyOnWriteArrayList<PendingMonitor> pendingMonitors = new CopyOnWriteArrayList<>();

    /**
     * initMonitor flips this once with compareAndSet, so setup and replay run at most once.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void register(int status, JSONObject extra, long startTime) {
        monitor("ug_deeplink_register", status, extra, startTime);
    }

    /**
     * Initialization runs off the calling thread; events reported meanwhile are queued.
     */
    public static void init(final Application mainApp) {
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                initMonitor(mainApp);
            }
        });
    }

    private static void monitor(String service, int status, JSONObject extra, long startTime) {
        if (DeepLinkGlobals.getDeepLinkDepend() == null) {
            return;
        }
        JSONObject metrics = new JSONObject();
        // e.g. a startTime of 1000 and a current time of 1250 give a total_duration of 250 ms.
        long duration = System.currentTimeMillis() - startTime;
        JsonUtils.put(metrics, "total_duration", duration);
        // The common fields are written into the caller's own extra object.
        appendCommonParams(extra);
        doMonitor(service, status, metrics, extra);
    }

    // 监控未初始化时先缓存，初始化后统一上报
    static void doMonitor(String service, int status, JSONObject metrics, JSONObject extra) {
        if (!initialized.get()) {
            PendingMonitor monitor = new PendingMonitor(service, status, metrics, extra, true);
            pendingMonitors.add(monitor);
        } else {
            // After initialization the settings choose the destination per event; if the depend
            // path is chosen and no depend is set, the event is dropped.
            if (DeepLinkUtils.shouldUseSdkMonitor(DeepLinkApi.getApplication())) {
                SDKMonitorUtils.getInstance("YOUR_MONITOR_AID").monitorStatusAndDuration(service,
                        status, metrics, extra);
            } else {
                IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
                if (depend != null) {
                    depend.monitorStatusAndDuration(service, status, metrics, extra);
                }
            }
        }
    }

    /**
     * Goes straight to the depend, bypassing both the queue and the SDKMonitor choice.
     */
    public static void monitorEventByHost(String event, JSONObject category,
                                   JSONObject metric,
                                   JSONObject extra) {
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend != null) {
            depend.monitorEvent(event, category, metric, extra);
        }
    }

    private static void processMonitorCache(final CopyOnWriteArrayList<PendingMonitor> monitors) {
        if (CollectionUtils.isEmptyList(monitors)) {
            return;
        }
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                // Replay goes through doMonitor, which now sees initialized as true, and each
                // entry is marked not pending so it is not sent twice before the list is emptied.
                for (PendingMonitor pendingMonitor : monitors) {
                    if (pendingMonitor != null && pendingMonitor.isPending()) {
                        doMonitor(pendingMonitor.getEventName(), pendingMonitor.getStatus(),
                                pendingMonitor.getParams(), pendingMonitor.getMetrics());
                        pendingMonitor.setPending(false);
                    }
                }
                monitors.clear();
            }
        });
    }

    /**
     * The status is fixed at 1 and no duration is measured.
     */
    public static void uploadBackground(JSONObject extra) {
        if (DeepLinkGlobals.getDeepLinkDepend() == null) {
            return;
        }
        JSONObject metrics = new JSONObject();
        appendCommonParams(metrics);
        doMonitor("ug_deeplink_background_upload", 1, extra, metrics);
    }

    public static void checkClipboard(int status, JSONObject extra, long startTime) {
        monitor("ug_deeplink_clipboard", status, extra, startTime);
    }


    public static void initMonitor(final Application mainApp) {
        // With no depend the flag stays false, so a later call can still initialize once a depend
        // exists.
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend == null) {
            return;
        }
        // Only the first caller to flip the flag continues; from this point doMonitor sends events
        // instead of queueing them.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        String deviceId = depend.getDeviceId();
        String appId = depend.getAppId();
        String appVersion = depend.getAppVersion();
        String updateVersion = depend.getUpdateVersionCode();

        List<String> configUrl = depend.getMonitorConfigUrl();

        if (!CollectionUtils.isEmptyList(configUrl)) {
            // Each config and report URL is rewritten through NetworkClient.processUrl in place,
            // modifying the list the depend returned.
            for (int i = 0; i < configUrl.size(); i++) {
                String url = configUrl.get(i);
                url = NetworkClient.getInstance().processUrl(url);
                configUrl.set(i, url);
            }
        }

        List<String> reportUrl = depend.getMonitorReportUrl();

        if (!CollectionUtils.isEmptyList(reportUrl)) {
            for (int i = 0; i < reportUrl.size(); i++) {
                String url = reportUrl.get(i);
                url = NetworkClient.getInstance().processUrl(url);
                reportUrl.set(i, url);
            }
        }
        JSONObject extra = new JSONObject();

        JsonUtils.put(extra, "device_id", deviceId);
        JsonUtils.put( extra,"host_aid", appId);
        JsonUtils.put( extra,"sdk_version", "0.0.0.4-rc.14");
        JsonUtils.put( extra,"app_version", appVersion);
        JsonUtils.put( extra,"update_version_code", updateVersion);
        // The provider supplies an empty map of common params and no session id.
        SDKMonitor.IGetExtendParams params = new SDKMonitor.IGetExtendParams() {
            @Override
            public Map<String, String> getCommonParams() {
                return new HashMap<>();
            }

            @Override
            public String getSessionId() {
                return null;
            }
        };

        SDKMonitorUtils.setConfigUrl("YOUR_MONITOR_AID", configUrl);
        SDKMonitorUtils.setDefaultReportUrl("YOUR_MONITOR_AID", reportUrl);
        SDKMonitorUtils.initMonitor(mainApp, "YOUR_MONITOR_AID", extra, params);
        // The queue is replayed only after the URLs are set and SDKMonitorUtils.initMonitor has
        // been called.
        processMonitorCache(pendingMonitors);
    }

    private static void appendCommonParams(JSONObject params) {
        // sdk_version is always written; app_id only when a depend is present.
        JsonUtils.put( params,"sdk_version", "0.0.0.4-rc.14");
        if (DeepLinkGlobals.getDeepLinkDepend() != null) {
            JsonUtils.put( params,"app_id", DeepLinkGlobals.getDeepLinkDepend().getAppId());
        }
    }

    public static void parseDeepLink(int status, JSONObject extra, long startTime) {
        monitor("ug_deeplink_parse_zlink", status, extra, startTime);
    }

    public static void requestFingerPrint(int status, JSONObject extra, long startTime) {
        monitor("ug_deeplink_fingerprint", status, extra, startTime);
    }
}
