// Stands in for the push SDK's watcher of the app's foreground state: the push SDK registers it on
// the application when it initialises; observers hear a Boolean (in the background) at each move
// between foreground and background.
package com.bytedance.push.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Observable;

public class ActivityLifecycleObserver extends Observable implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleObserver sInstance = new ActivityLifecycleObserver();

    private Application application;
    private int startedCount;
    private long backGroundTime;

    public static ActivityLifecycleObserver getInstance() {
        return sInstance;
    }

    // A new application is a new process: nothing started yet, in the background since now.
    public synchronized void register(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        deleteObservers();
        application = app;
        startedCount = 0;
        backGroundTime = SystemClock.uptimeMillis();
        app.registerActivityLifecycleCallbacks(this);
    }

    public synchronized boolean isInBackGround() {
        return startedCount == 0;
    }

    // SystemClock.uptimeMillis() when the app last went to the background.
    public synchronized long getBackGroundTime() {
        return backGroundTime;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            if (startedCount++ > 0) {
                return;
            }
            backGroundTime = 0;
            setChanged();
        }
        notifyObservers(Boolean.FALSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {
            if (startedCount == 0 || --startedCount > 0) {
                return;
            }
            backGroundTime = SystemClock.uptimeMillis();
            setChanged();
        }
        notifyObservers(Boolean.TRUE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
