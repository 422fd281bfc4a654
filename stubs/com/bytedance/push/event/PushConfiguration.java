// Stands in for the push SDK's configuration base: the application it runs in and whether the
// SDK initialises and starts on its own with the app, and whether the app is a debug build.
package com.bytedance.push.event;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public abstract class PushConfiguration {
    private final Application mApplication;

    protected PushConfiguration(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The push server; an app host, so the network stand-in sends it to the local server.
     */
    public String getHost() {
        return "https://push.example";
    }

    /** A debug build of the app. */
    public boolean isDebug() {
        return (mApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public abstract boolean enableAutoInit();

    public abstract boolean enableAutoStart();
}
