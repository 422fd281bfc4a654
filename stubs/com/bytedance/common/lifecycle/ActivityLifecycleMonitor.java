// Stands in for the push SDK's activity watcher (com.bytedance.common.lifecycle): the app's
// activity on top (the last one resumed and not yet paused or destroyed).
package com.bytedance.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ss.android.message.AppProvider;

import java.lang.ref.WeakReference;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityLifecycleMonitor sInstance;
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static ActivityLifecycleMonitor getInstance() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleMonitor.class) {
                if (sInstance == null) {
                    sInstance = new ActivityLifecycleMonitor();
                    Application app = AppProvider.getApp();
                    if (app != null) {
                        app.registerActivityLifecycleCallbacks(sInstance);
                    }
                }
            }
        }
        return sInstance;
    }

    public Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onActivityPaused(activity);
    }
}
