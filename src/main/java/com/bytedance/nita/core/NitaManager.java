package com.bytedance.nita.core;

import android.content.Context;

import com.bytedance.nita.api.NitaCallback;
import com.bytedance.nita.api.NitaLayoutConfig;
import com.bytedance.nita.api.NitaTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry of the pre-inflation groups and the callback that hears how each job went.
 */
public final class NitaManager {
    private static Context appContext;
    private static volatile NitaCallback callback;
    private static final List<NitaLayoutConfig> configs = new ArrayList<>();

    private NitaManager() {
    }

    public static void init(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setCallback(NitaCallback nitaCallback) {
        callback = nitaCallback;
    }

    public static synchronized void register(NitaLayoutConfig config) {
        if (config != null && !configs.contains(config)) {
            configs.add(config);
        }
    }

    public static synchronized List<NitaLayoutConfig> getConfigs() {
        return new ArrayList<>(configs);
    }

    /** One view of task was inflated, taking costMillis; produced views of the task so far. */
    public static void notifyRun(long costMillis, NitaTask task, int produced, Context context) {
        NitaCallback cb = callback;
        if (cb != null) {
            cb.notifyRun(costMillis, task, produced, context);
        }
    }

    public static void notifyError(NitaTask task, int remaining, Throwable throwable, Context context) {
        NitaCallback cb = callback;
        if (cb != null) {
            cb.notifyError(task, remaining, throwable, context);
        }
    }
}
