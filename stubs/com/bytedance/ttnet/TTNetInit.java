// Stands in for the vendor TTNet TTNetInit (no registry serves it): network init installs the
// app's hooks (common parameters, device-id wait, monitoring, commands) into NetworkParams and the
// cookie sharing the config describes. There is no native kernel: requests go through OkHttp
// (SsOkHttp3Client), and the measured network quality comes from their timings.
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.NetworkQuality;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.bytedance.ttnet.config.AppConfig;

import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TTNetInit {
    public enum ENV {
        RELEASE,
        DEBUG
    }

    private static volatile ITTNetDepend sDepend;
    private static volatile boolean sInitialized;
    private static final NetworkQuality sQuality = new NetworkQuality();

    public static void setTTNetDepend(ITTNetDepend depend) {
        sDepend = depend;
    }

    /** There is one server set (the local replacement server), so the environment changes nothing. */
    public static void setEnv(ENV env) {
    }

    /** Requests don't wait for a native kernel to start: there is none. */
    public static void setFirstRequestWaitTime(long waitTime) {
    }

    public static void tryInitTTNet(Context context, Application application, NetworkParams.ApiProcessHook apiProcessHook,
            NetworkParams.MonitorProcessHook monitorProcessHook, NetworkParams.CommandListener commandListener,
            boolean mainProcess, boolean forceInit) {
        if (sInitialized && !forceInit) {
            return;
        }
        NetworkParams.setApiProcessHook(apiProcessHook);
        NetworkParams.setMonitorProcessHook(monitorProcessHook);
        NetworkParams.setCommandListener(commandListener);
        final Context appContext = application != null ? application : context;
        if (NetworkParams.getCookieShareInterceptor() == null) {
            NetworkParams.setCookieShareInterceptor(new NetworkParams.CookieShareInterceptor() {
                @Override
                public List<String> getShareCookieHostList(String host) {
                    return AppConfig.getInstance(appContext).getShareCookieHostList(host);
                }

                @Override
                public List<String> getShareCookie(android.webkit.CookieManager webCookieManager, CookieHandler cookieHandler, URI uri) {
                    return shareCookie(appContext, cookieHandler, uri);
                }
            });
        }
        sInitialized = true;
    }

    /**
     * For a host in a share-cookie domain other than the main one, the cookies stored for the main
     * share domain (ITTNetDepend.getShareCookieMainDomain); else an empty list.
     */
    static List<String> shareCookie(Context context, CookieHandler handler, URI uri) {
        ITTNetDepend depend = sDepend;
        if (handler == null || uri == null || uri.getHost() == null || depend == null) {
            return Collections.emptyList();
        }
        String main = depend.getShareCookieMainDomain();
        if (main == null || main.isEmpty()) {
            return Collections.emptyList();
        }
        String bare = main.startsWith(".") ? main.substring(1) : main;
        String host = uri.getHost().toLowerCase();
        if (host.equals(bare) || host.endsWith("." + bare) || AppConfig.getInstance(context).getShareCookieHostList(host).isEmpty()) {
            return Collections.emptyList();
        }
        try {
            Map<String, List<String>> map = handler.get(new URI(uri.getScheme() == null ? "https" : uri.getScheme(), bare, "/", null),
                    Collections.<String, List<String>>emptyMap());
            List<String> cookies = map.get("Cookie");
            return cookies == null ? Collections.<String>emptyList() : new ArrayList<>(cookies);
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /** Nothing native to load; creates the shared OkHttp client ahead of the first request. */
    public static void preInitCronetKernel() {
        SsOkHttp3Client.inst(null);
    }

    /** Round trips and throughput of the last finished request. */
    public static NetworkQuality getNetworkQuality() {
        synchronized (sQuality) {
            NetworkQuality copy = new NetworkQuality();
            copy.httpRttMs = sQuality.httpRttMs;
            copy.transportRttMs = sQuality.transportRttMs;
            copy.downstreamThroughputKbps = sQuality.downstreamThroughputKbps;
            return copy;
        }
    }

    /** Called by the retrofit glue when a request ends, to keep the quality figures current. */
    public static void recordRequest(BaseHttpRequestInfo info) {
        if (info == null) {
            return;
        }
        synchronized (sQuality) {
            if (info.ttfbMs >= 0) {
                sQuality.httpRttMs = (int) info.ttfbMs;
            }
            if (info.connectTime >= 0) {
                sQuality.transportRttMs = (int) info.connectTime;
            }
            if (info.receiveTime > 0 && info.receivedByteCount > 0) {
                sQuality.downstreamThroughputKbps = (int) (info.receivedByteCount * 8 / info.receiveTime);
            }
        }
    }
}
