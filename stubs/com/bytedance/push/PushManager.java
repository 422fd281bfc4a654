// Stands in for the push SDK's entry (com.bytedance.push.PushManager): init keeps the app's push
// configuration (and the application the push services use); start registers the device's ids
// (SSIDs) with the push service. No push server is reached; the configuration and ids are kept
// for the app's push code to read.
package com.bytedance.push;

import com.bytedance.push.event.PushConfiguration;
import com.ss.android.message.AppProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private volatile PushConfiguration mConfiguration;
    private volatile Map<String, String> mSsids = Collections.emptyMap();
    private volatile boolean mStarted;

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

    /**
     * Starts once the SDK is initialised; a later call updates the ids.
     */
    public synchronized void start(Map<String, String> ssids, boolean fromSettings) {
        if (mConfiguration == null) {
            return;
        }
        mSsids = ssids == null ? Collections.<String, String>emptyMap() : new HashMap<>(ssids);
        mStarted = true;
    }

    public PushConfiguration getConfiguration() {
        return mConfiguration;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public Map<String, String> getSsids() {
        return Collections.unmodifiableMap(mSsids);
    }
}
