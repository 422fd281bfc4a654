package com.alvabex.share.download;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Carries the download progress of a share from activity to activity: an activity registered for
 * async download share takes the progress over when it comes to the front and drops it when it is
 * destroyed; a turn of the screen updates the progress' orientation.
 */
public class ShareLifecycleObserver implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        if (DownloadProgressCfg.isAsnycDownloadShareActivity(activity)) {
            NonModelDownloadProgress.INSTANCE.attachActivity(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NonModelDownloadProgress.INSTANCE.detach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        NonModelDownloadProgress.INSTANCE.updatePortrait(newConfig.orientation);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
    public void onLowMemory() {
    }
}
