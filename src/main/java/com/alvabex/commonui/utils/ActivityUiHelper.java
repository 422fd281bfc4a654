package com.alvabex.commonui.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps an activity's full-screen state right: the activity goes full screen in landscape and
 * shows the status bar in portrait, and windows shown over it (dialogs) take the same state so
 * they do not bring the bars back.
 */
public final class ActivityUiHelper {
    private static final Map<Activity, ActivityUiHelper> HELPERS = new WeakHashMap<>();
    private final WeakReference<Activity> activityRef;

    private ActivityUiHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static synchronized ActivityUiHelper get(Activity activity) {
        ActivityUiHelper helper = HELPERS.get(activity);
        if (helper == null) {
            helper = new ActivityUiHelper(activity);
            HELPERS.put(activity, helper);
        }
        return helper;
    }

    public void onScreenOrientationChanged() {
        Activity activity = activityRef.get();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Gives window the activity's full-screen flag and system bar visibility. */
    public static void adjustWindow(Window window, Activity activity) {
        if (window == null || activity == null || activity.getWindow() == null) {
            return;
        }
        Window activityWindow = activity.getWindow();
        if ((activityWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View activityDecor = activityWindow.peekDecorView();
        if (activityDecor != null) {
            window.getDecorView().setSystemUiVisibility(activityDecor.getSystemUiVisibility());
        }
    }
}
