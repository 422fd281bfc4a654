package com.ss.alive.monitor;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.ss.alive.monitor.util.ProcessUtils2;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Watches how the app's processes come up: which component's launch message (the first
 * ActivityThread H message) started a process, and whether the screen was on, off or locked at
 * that time. Each process reports its start once, as an "alive_monitor" event.
 */
public class AliveMonitor {
    private static volatile AliveMonitor sInstance;
    private final Context context;
    private volatile boolean initialized;
    private volatile boolean startReported;
    private String processName;
    private long initTime;

    private AliveMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AliveMonitor getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AliveMonitor.class) {
                if (sInstance == null) {
                    sInstance = new AliveMonitor(context);
                }
            }
        }
        return sInstance;
    }

    public void init() {
        if (initialized) {
            return;
        }
        processName = ProcessUtils2.getCurProcessName(context);
        initTime = SystemClock.elapsedRealtime();
        initialized = true;
    }

    /** The first H message after init names the component that started this process. */
    public void onMessage(Message msg) {
        if (!initialized || startReported || msg == null) {
            return;
        }
        startReported = true;
        report("process_start", msg.what, msg.obj == null ? "" : String.valueOf(msg.obj));
    }

    /** A process that is not watched through H messages: its start is reported as is. */
    public void monitorProcess(Context context) {
        if (!initialized || startReported) {
            return;
        }
        startReported = true;
        report("process_alive", -1, "");
    }

    public void monitorMainProcess() {
        if (!initialized) {
            return;
        }
        report("main_process_start", -1, "");
    }

    private void report(String type, int what, String component) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("process_name", processName);
            params.put("message_what", what);
            params.put("component", component);
            params.put("screen_state", ProcessUtils2.getScreenState(context));
            params.put("since_init_ms", SystemClock.elapsedRealtime() - initTime);
        } catch (Exception ignored) {
        }
        AppLogNewUtils.onEventV3("alive_monitor", params);
    }
}
