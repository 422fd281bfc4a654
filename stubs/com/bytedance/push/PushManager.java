// Stands in for the push SDK's entry (com.bytedance.push.PushManager): init keeps the app's push
// configuration (and gives the push services its application), watches the app's foreground state
// and initialises the pull plug-in; start takes the device's ids (SSIDs) it would register with the
// push server, which can't be had: they are kept, and the pull plug-in is started with the device id.
// The alliance plug-in (AllianceLauncher, when in the app) is initialised with push and started with it.
package com.bytedance.push;

import com.bytedance.alliance.lifecycle.AllianceLifecycle;
import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.android.service.manager.pull.PullExternalService;
import com.bytedance.push.event.PushConfiguration;
import com.bytedance.push.lifecycle.ActivityLifecycleObserver;
import com.ss.android.message.AppProvider;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.setting.PushSetting;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private volatile PushConfiguration mConfiguration;
    private volatile Map<String, String> mSsids;
    private volatile AllianceLifecycle mAlliance;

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
            ActivityLifecycleObserver.getInstance().register(configuration.getApplication());
            PullExternalService pull = PushServiceManager.get().getPullExternalService();
            if (pull != null) {
                pull.initOnApplication();
            }
            mAlliance = loadAlliance();
            if (mAlliance != null) {
                mAlliance.onAllianceInit();
            }
        }
    }

    /** The alliance plug-in, found by its launcher's class name; null when it is not in the app. */
    private static AllianceLifecycle loadAlliance() {
        try {
            return (AllianceLifecycle) Class.forName("com.bytedance.alliance.core.AllianceLauncher").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** Starts only once initialised. */
    public synchronized void start(Map<String, String> ssids, boolean fromSettings) {
        if (mConfiguration != null && ssids != null) {
            mSsids = new HashMap<>(ssids);
            String did = ssids.get("device_id");
            PushSetting.getInstance().setDid(did);
            PullExternalService pull = PushServiceManager.get().getPullExternalService();
            if (pull != null) {
                // the process's own start (scene 1), named as the pull plug-in names processes
                String suffix = MessageUtils.getProcessEnum(mConfiguration.getApplication()).processSuffix;
                PullConfiguration configuration = new PullConfiguration(suffix.isEmpty() ? "main" : suffix.substring(1), 1, did);
                configuration.setIsActive(did != null && !did.isEmpty());
                pull.start(configuration);
            }
            if (mAlliance != null) {
                mAlliance.onAllianceStart();
            }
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
