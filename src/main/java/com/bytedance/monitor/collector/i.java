package com.bytedance.monitor.collector;

import android.content.Context;

import com.bytedance.apm.Apm;

/**
 * Preloads the monitor: gives Apm the app context ahead of its start, so collectors that run
 * before the start have it.
 */
public final class i {
    private i() {
    }

    public static void a(Context context) {
        Apm.getInstance().init(context);
    }
}
