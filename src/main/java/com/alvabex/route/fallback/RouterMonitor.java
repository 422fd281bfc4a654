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

/**
 * Logs router stages as "new_router_monitor" events. The start time and URI are static and shared
 * by all routes, so an overlapping route overwrites them. Durations then measure from the most
 * recent onStart.
 */
public final class RouterMonitor extends a_2 {
    private static volatile IFixer __fixer_ly06__;
    public static final RouterMonitor instance = new RouterMonitor();
    private static Uri lastUri;
    private static long startTime;

    private RouterMonitor() {
    }

    @Override // com.bytedance.router.a_2
    public void onSuccess(Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSuccess", "(Landroid/content/Intent;)V", this, new Object[]{intent}) == null) {
            try {
                // If onStart never ran, startTime is 0 and this is the time since boot.
                long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("stage", "success");
                jSONObject.put("duration", elapsedRealtime);
                Uri uri = lastUri;
                // With no parsed URI the host value is null. org.json then drops the "host" key.
                jSONObject.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", jSONObject);
            } catch (JSONException e) {
                // Rethrown unchecked so the overridden callback signature stays unchanged.
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.bytedance.router.a_2
    public void onMatched(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMatched", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("stage", "matched");
                jSONObject.put("duration", elapsedRealtime);
                Uri uri = lastUri;
                jSONObject.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", jSONObject);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.bytedance.router.a_2
    public void onMissed(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMissed", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("stage", "missed");
                jSONObject.put("duration", elapsedRealtime);
                Uri uri = lastUri;
                jSONObject.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", jSONObject);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.bytedance.router.a_2
    public void onStart(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            try {
                // Records the URI and start time before logging, so the matched, missed and
                // success stages measure from this point.
                lastUri = Uri.parse(str);
                startTime = SystemClock.elapsedRealtime();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("stage", "start");
                Uri uri = lastUri;
                jSONObject.put("host", uri != null ? uri.getHost() : null);
                AppLogNewUtils.onEventV3("new_router_monitor", jSONObject);
                // Sampling runs only after the start event has been logged.
                RouterHostSampler.logHost(str);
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
