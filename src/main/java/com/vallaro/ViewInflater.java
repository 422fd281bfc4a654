/*
 * Front door for inflating layouts: init stores the Application context and InflateConfig and must
 * run first, after which registered layouts are served from their Nita group config and all others
 * fall back to LayoutInflateHelper. warmUp preloads both groups and may hand class preloading to a
 * Nita executor.
 */
package com.vallaro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.nita.api.NitaLayoutConfig;
import com.bytedance.nita.core.NitaManager;
import com.bytedance.nita.util.thread.NitaExecutors;
import com.ss.android.article.video.landscape.R;

public class ViewInflater {

    static  Context appContext;
    public static InflateConfig config;

    /**
     * Passes a new FrameLayout as root without attaching, so the caller gets the view itself
     * rather than a container.
     */
    public static View inflate(Activity activity, int layoutResId) {
        ViewGroup root = new FrameLayout(activity);
        return inflate(activity, layoutResId, root, false);
    }

    public static View inflate(Activity activity, int layoutResId, ViewGroup root, boolean attachToRoot) {
        // Checking config first keeps LayoutConfigRegistry from being loaded before init, which
        // would leave its maps permanently empty.
        NitaLayoutConfig layoutConfig = config == null ? null : LayoutConfigRegistry.getConfig(layoutResId);
        if (config == null || layoutConfig == null) {
            return LayoutInflateHelper.inflate(activity, layoutResId, root, attachToRoot);
        }
        View view = LayoutConfigRegistry.getConfig(layoutResId).getView(layoutResId, activity);
        // Mirrors LayoutInflater: the view itself when not attaching, otherwise the root it was
        // added to.
        if (root == null || !attachToRoot) {
            return view;
        }
        root.addView(view, view.getLayoutParams());
        return root;
    }

    public static void applyFrameLayoutWorkaround(Context context) {
        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            new FrameLayout(context);
        }
    }

    public static void preload(Context context, int layoutResId) {
        if (config != null && config.isTracingEnabled()) {
            NitaLayoutConfig layoutConfig = LayoutConfigRegistry.getConfig(layoutResId);
            if (layoutConfig == null) {
                return;
            }
            layoutConfig.preload(context);
        }
    }

    /**
     * A non-Application context throws IllegalStateException before anything is stored, so config
     * stays null and inflate keeps falling back.
     */
    public static void init(Context context, InflateConfig inflateConfig) {
        if (context instanceof Application) {
            appContext = context;
            config = inflateConfig;
            NitaManager.init(appContext);
            DebugLog.setEnabled(inflateConfig.isReportEnabled());
            return;
        }
        throw new IllegalStateException("context must be application");
    }

    public static void warmUp(Context context) {
        // fg and i2 each belong to a different group, so these two calls preload both registered
        // groups; each is skipped unless isTracingEnabled.
        preload(context, R.layout.fg);
        preload(context, R.layout.i2);
        if (config != null && config.isLogEnabled() && config.isPreloadEnabled()) {
            NitaExecutors.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    LayoutInflateHelper.preloadClasses();
                }
            });
        }
    }
}
