// Stands in for the push SDK's configuration base: the application it runs in and whether the
// SDK initialises and starts on its own with the app.
package com.bytedance.push.event;

import android.app.Application;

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

    public abstract boolean enableAutoInit();

    public abstract boolean enableAutoStart();
}
