/*
 * A singleton routing listener that reports each stage of a route as a "new_router_monitor"
 * app-log event. onStart stores the parsed URL and a start timestamp in static fields. onMatched,
 * onMissed and onSuccess then report the time elapsed since the most recent onStart, together with
 * its host. Because this state is static, overlapping routes share one start time and one host.
 * JSON errors are rethrown as unchecked.
 */
package com.alvabex.route.fallback;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.bytedance.router.a_2;
import com.alvabex.router.RouterHostSampler;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RouterMonitor extends a_2 {
    private static volatile IFixer __fixer_ly06__;
    public static final RouterMonitor instance = new RouterMonitor();
    private static Uri lastUri;
    /**
     * Read from SystemClock.elapsedRealtime, so durations ignore wall-clock changes. It stays 0
     * until the first onStart, so any earlier duration equals the time since boot.
     */
    private static long startTime;

    private RouterMonitor() {
    }

    @Override // com.bytedance.router.a_2
    public void onSuccess(Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSuccess", "(Landroid/content/Intent;)V", this, new Object[]{intent}) == null) {
            try {
                long duration = SystemClock.elapsedRealtime() - startTime;
                JSONObject params = new JSONObject();
                params.put("stage", "success");
                params.put("duration", duration);
                Uri uri = lastUri;
                // JSONObject.put with a null value removes the key, so the event carries no host
                // before any onStart or when the URL has no host.
                params.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", params);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.bytedance.router.a_2
    public void onMatched(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMatched", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            try {
                long duration = SystemClock.elapsedRealtime() - startTime;
                JSONObject params = new JSONObject();
                params.put("stage", "matched");
                params.put("duration", duration);
                Uri uri = lastUri;
                params.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", params);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.bytedance.router.a_2
    public void onMissed(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMissed", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            try {
                long duration = SystemClock.elapsedRealtime() - startTime;
                JSONObject params = new JSONObject();
                params.put("stage", "missed");
                params.put("duration", duration);
                Uri uri = lastUri;
                params.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", params);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.bytedance.router.a_2
    public void onStart(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            try {
                // Stored before the event is sent, so the later stage callbacks measure from this
                // URL and time.
                lastUri = Uri.parse(url);
                startTime = SystemClock.elapsedRealtime();
                JSONObject params = new JSONObject();
                params.put("stage", "start");
                Uri uri = lastUri;
                params.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", params);
                RouterHostSampler.logHost(url);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
