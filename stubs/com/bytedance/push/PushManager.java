// Stands in for the push SDK's entry (com.bytedance.push.PushManager): init keeps the app's push
// configuration (and gives the push services its application); start would register the
// device's ids (SSIDs) with the push server, which can't be had, so it does nothing.
package com.bytedance.push;

import com.bytedance.push.event.PushConfiguration;
import com.ss.android.message.AppProvider;

import java.util.Map;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private volatile PushConfiguration mConfiguration;

    public static PushManager getInstance() {
        return sInstance;
    }

    /**
     * A null configuration (the config class could not be loaded) leaves push uninitialised.
     */
    public synchronized void init(PushConfiguration configuration) {
        if (configuration != null) {
            mConfiguration = configuration;
            AppProvider.initApp(configuration.getApplication());
        }
    }

    public synchronized void start(Map<String, String> ssids, boolean fromSettings) {
    }

    public PushConfiguration getConfiguration() {
        return mConfiguration;
    }
}
