// The APM SDK's launch trace (com.bytedance.apm.trace.b): a() starts a launch trace,
// a(module, name)/b(module, name) open and close its spans, a(label, page, maxMs) or
// a(type, page, maxMs) end it and report it to the monitor as "start_trace" (unless it ran
// longer than maxMs), b() drops it.
package com.bytedance.apm.trace;

import android.os.SystemClock;

import com.bytedance.apm.ApmAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class b {
    private static final Object sLock = new Object();
    private static long sStart = -1;
    private static final Map<String, long[]> sSpans = new LinkedHashMap<>();

    public static void a() {
        synchronized (sLock) {
            sStart = SystemClock.elapsedRealtime();
            sSpans.clear();
        }
    }

    public static void a(String module, String name) {
        synchronized (sLock) {
            if (sStart >= 0) {
                sSpans.put(module + "#" + name, new long[]{SystemClock.elapsedRealtime(), -1});
            }
        }
    }

    public static void b(String module, String name) {
        synchronized (sLock) {
            long[] span = sSpans.get(module + "#" + name);
            if (span != null && span[1] < 0) {
                span[1] = SystemClock.elapsedRealtime();
            }
        }
    }

    public static void b() {
        synchronized (sLock) {
            sStart = -1;
            sSpans.clear();
        }
    }

    public static void a(String label, String page, long maxMs) {
        end(label, page, maxMs);
    }

    public static void a(int launchType, String page, long maxMs) {
        end(launchType == 1 ? "first_launch" : "launch", page, maxMs);
    }

    private static void end(String label, String page, long maxMs) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        synchronized (sLock) {
            if (sStart < 0) {
                return;
            }
            long total = SystemClock.elapsedRealtime() - sStart;
            try {
                category.put("launch_mode", label);
                category.put("end_page", page);
                metric.put("total_duration", total);
                JSONArray spans = new JSONArray();
                for (Map.Entry<String, long[]> entry : sSpans.entrySet()) {
                    long[] span = entry.getValue();
                    if (span[1] >= 0) {
                        JSONObject json = new JSONObject();
                        json.put("name", entry.getKey());
                        json.put("start", span[0] - sStart);
                        json.put("end", span[1] - sStart);
                        spans.put(json);
                    }
                }
                extra.put("spans", spans);
            } catch (Exception ignored) {
            }
            sStart = -1;
            sSpans.clear();
            if (total > maxMs) {
                return;
            }
        }
        ApmAgent.monitorEvent("start_trace", category, metric, extra);
    }
}
