// Stands in for the vendor network library's NetworkParams (no registry serves it): the hooks the
// app installs at network init (common parameters, device-id wait, monitoring, cookie sharing).
package com.bytedance.frameworks.baselib.network.http;

import java.net.CookieHandler;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class NetworkParams {
    private static volatile ApiProcessHook sApiProcessHook;
    private static volatile MonitorProcessHook sMonitorProcessHook;
    private static volatile CookieShareInterceptor sCookieShareInterceptor;

    public interface ApiProcessHook<T extends BaseHttpRequestInfo> {
        String addCommonParams(String url, boolean isApi);

        Map<String, String> getCommonParamsByLevel(int level);

        void putCommonParams(Map<String, String> params, boolean isApi);

        void onTryInit();

        String addRequestVertifyParams(String url, boolean isApi, Object... extra);

        void handleApiError(String url, Throwable throwable, long time, T info);

        void handleApiOk(String url, long time, T info);
    }

    public interface MonitorProcessHook<T extends BaseHttpRequestInfo> {
        void monitorApiOk(long duration, long sendTime, String url, String traceCode, T info);

        void monitorApiError(long duration, long sendTime, String url, String traceCode, T info, Throwable throwable);
    }

    public interface CookieShareInterceptor {
        List<String> getShareCookieHostList(String host);

        List<String> getShareCookie(android.webkit.CookieManager webCookieManager, CookieHandler cookieHandler, URI uri);
    }

    /** Receives the commands the servers push in response headers. */
    public interface CommandListener {
    }

    public static void setApiProcessHook(ApiProcessHook hook) {
        sApiProcessHook = hook;
    }

    public static ApiProcessHook getApiProcessHook() {
        return sApiProcessHook;
    }

    public static void setMonitorProcessHook(MonitorProcessHook hook) {
        sMonitorProcessHook = hook;
    }

    public static MonitorProcessHook getMonitorProcessHook() {
        return sMonitorProcessHook;
    }

    public static void setCookieShareInterceptor(CookieShareInterceptor interceptor) {
        sCookieShareInterceptor = interceptor;
    }

    public static CookieShareInterceptor getCookieShareInterceptor() {
        return sCookieShareInterceptor;
    }

    /** Stands in: no server command reaches this network stack. */
    public static void setCommandListener(CommandListener listener) { }

    /** The URL with the app's common parameters, or unchanged when no hook is installed. */
    public static String addCommonParams(String url, boolean isApi) {
        ApiProcessHook hook = sApiProcessHook;
        return hook == null || url == null ? url : hook.addCommonParams(url, isApi);
    }

    @SuppressWarnings("unchecked")
    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        ApiProcessHook hook = sApiProcessHook;
        if (hook != null && params != null) {
            hook.putCommonParams(params, isApi);
        }
    }

    /** Blocks as the app's hook decides (device id, cookie readiness) before the first request. */
    public static void tryInit() {
        ApiProcessHook hook = sApiProcessHook;
        if (hook != null) {
            hook.onTryInit();
        }
    }
}
