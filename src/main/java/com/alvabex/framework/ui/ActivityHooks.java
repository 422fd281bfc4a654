package com.alvabex.framework.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Process-wide hooks the activity delegate calls: the tracker the Application gives at start
 * (init) and one listener for activity resume and pause (registerHook).
 */
public final class ActivityHooks {
    private static TrackerHolder sTrackerHolder;
    private static ActivityHookListener sHookListener;

    /**
     * Initialises the app's tracking the first time an activity that allows it is created.
     */
    public interface TrackerHolder {
        void tryInit(Context context);
    }

    public interface ActivityHookListener {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }

    /**
     * A hook that is also told when the splash step ends.
     */
    public interface SplashHook {
        void onSplash(Activity activity);
    }

    private ActivityHooks() {
    }

    public static void init(TrackerHolder trackerHolder) {
        sTrackerHolder = trackerHolder;
    }

    public static TrackerHolder getTrackerHolder() {
        return sTrackerHolder;
    }

    public static void registerHook(ActivityHookListener listener) {
        sHookListener = listener;
    }

    public static ActivityHookListener getHookListener() {
        return sHookListener;
    }
}
