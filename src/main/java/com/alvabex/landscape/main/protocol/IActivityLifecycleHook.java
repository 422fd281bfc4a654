package com.alvabex.landscape.main.protocol;

import android.app.Activity;

/**
 * The main module's activity lifecycle hook: per-activity resume and pause work, the part of it
 * that may wait until the main activity's deferred init, and the launch request.
 */
public interface IActivityLifecycleHook {
    void onAppInit();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void doOnActivityResumedCanDelay(Activity activity);

    void doOnActivityPausedCanDelay(Activity activity);

    void doAppDnuRequest(Activity activity);

    void onQuit();
}
