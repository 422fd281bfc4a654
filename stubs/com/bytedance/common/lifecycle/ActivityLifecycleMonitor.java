// Stands in for the push SDK's activity monitor: the top (last resumed, not yet destroyed)
// activity of the application set in AppProvider.
package com.bytedance.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ss.android.message.AppProvider;

import java.lang.ref.WeakReference;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityLifecycleMonitor sInstance;
    private WeakReference<Activity> mTop;
    private boolean mRegistered;

    public static ActivityLifecycleMonitor getInstance() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleMonitor.class) {
                if (sInstance == null) sInstance = new ActivityLifecycleMonitor();
            }
        }
        sInstance.register();
        return sInstance;
    }

    private synchronized void register() {
        Application app = AppProvider.getApp();
        if (!mRegistered && app != null) {
            app.registerActivityLifecycleCallbacks(this);
            mRegistered = true;
        }
    }

    public Activity getTopActivity() {
        WeakReference<Activity> top = mTop;
        return top == null ? null : top.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mTop = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTop = new WeakReference<>(activity);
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
        if (getTopActivity() == activity) mTop = null;
    }
}
