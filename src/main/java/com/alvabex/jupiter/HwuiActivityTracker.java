package com.alvabex.jupiter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Works around the hardware renderer keeping stale layers of the activity under a slide-back:
 * while it is drawn beneath the sliding one, its texture views and hardware-layer views are
 * invalidated so they are drawn again. Callers hand in a fresh set before each pass (under the
 * name they use); it holds the views seen in that pass, and is emptied when an activity goes.
 */
public final class HwuiActivityTracker {
    public static Set<View> visited = new HashSet<>();
    public static Set<View> activities = new HashSet<>();
    public static Set<View> activityHwrConsumers = new HashSet<>();

    private HwuiActivityTracker() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The sets hold views only for one pass; they must not keep a gone activity.
                visited.clear();
                activities.clear();
                activityHwrConsumers.clear();
            }
        });
    }

    public static void track(Activity activity) {
        redraw(activity, activities);
    }

    public static void fixHwui(Activity activity) {
        redraw(activity, visited);
    }

    public static void uninitHwuiActivityTracker(Activity activity) {
        redraw(activity, activityHwrConsumers);
    }

    private static void redraw(Activity activity, Set<View> seen) {
        if (activity.getWindow() != null) {
            redraw(activity.getWindow().getDecorView(), seen);
        }
    }

    private static void redraw(View view, Set<View> seen) {
        if (view == null || !seen.add(view)) {
            return;
        }
        if (view instanceof TextureView || view.getLayerType() == View.LAYER_TYPE_HARDWARE) {
            view.invalidate();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                redraw(group.getChildAt(i), seen);
            }
        }
    }
}
