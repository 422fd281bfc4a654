package com.vallaro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.vallaro.monitor.InflateMonitor;

/**
 * Plain layout inflation for ViewInflater, reporting failures to the monitor before rethrowing.
 */
public final class LayoutInflateHelper {
    private static volatile InflateMonitor monitor;
    private static volatile boolean logEnabled;

    private LayoutInflateHelper() {
    }

    public static void setMonitor(InflateMonitor inflateMonitor) {
        monitor = inflateMonitor;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static View inflate(Context context, int layoutResId, ViewGroup root, boolean attachToRoot) {
        try {
            View view = LayoutInflater.from(context).inflate(layoutResId, root, attachToRoot);
            if (logEnabled) {
                DebugLog.logInfo("inflate " + layoutResId);
            }
            return view;
        } catch (RuntimeException e) {
            InflateMonitor m = monitor;
            if (m != null) {
                m.onError(layoutResId, "inflate", e.getMessage(), e);
            }
            throw e;
        }
    }

    /**
     * An &lt;include&gt; of a precompiled layout: inflated the plain way into root; a failure is
     * reported under the including layout's id.
     */
    public static View inflate(Context context, int layoutResId, ViewGroup root, boolean attachToRoot, int parentLayoutResId) {
        try {
            return LayoutInflater.from(context).inflate(layoutResId, root, attachToRoot);
        } catch (RuntimeException e) {
            InflateMonitor m = monitor;
            if (m != null) {
                m.onError(parentLayoutResId, "include", e.getMessage(), e);
            }
            throw e;
        }
    }

    /** Loads the widget classes layouts use, so the first real inflation does not pay for it. */
    public static void preloadClasses() {
        String[] names = {
                "androidx.core.view.ViewCompat",
                "androidx.appcompat.widget.AppCompatImageView",
                "androidx.appcompat.widget.AppCompatTextView",
                "androidx.constraintlayout.widget.ConstraintLayout",
                "android.widget.FrameLayout",
                "android.widget.RelativeLayout",
        };
        for (String name : names) {
            try {
                Class.forName(name);
            } catch (Throwable ignored) {
                // A missing class only means nothing was warmed up for it.
            }
        }
    }
}
