// Stands in for the push SDK's entry (com.bytedance.push.PushManager): init keeps the app's push
// configuration (and gives the push services its application); start takes the device's ids
// (SSIDs) it would register with the push server, which can't be had: they are kept.
package com.bytedance.push;

import com.bytedance.push.event.PushConfiguration;
import com.ss.android.message.AppProvider;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private volatile PushConfiguration mConfiguration;
    private volatile Map<String, String> mSsids;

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

    /** Starts only once initialised. */
    public synchronized void start(Map<String, String> ssids, boolean fromSettings) {
        if (mConfiguration != null && ssids != null) {
            mSsids = new HashMap<>(ssids);
        }
    }

    /** The ids the last start registered, or null before a start. */
    public Map<String, String> getSsids() {
        return mSsids;
    }

    public PushConfiguration getConfiguration() {
        return mConfiguration;
    }
}
