/*
 * Reflectively builds the host app's push configuration and copies its auto-init and auto-start
 * flags into static fields. Those flags decide whether the push manager is initialised and whether
 * a device-config listener is registered; every listener event calls startPush, which starts push
 * with the app log's SSIDs only when auto-start is on.
 */
package com.bytedance.push.p;

import android.app.Application;

import com.bytedance.push.PushManager;
import com.bytedance.push.event.PushConfiguration;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.DeviceRegisterManager;

import java.util.HashMap;

public class PushBootstrap {

    public static boolean enableAutoInit = false;
    public static boolean enableAutoStart = false;

    public static DeviceRegisterManager.OnDeviceConfigUpdateListener deviceConfigListener = new DeviceRegisterManager.OnDeviceConfigUpdateListener() {
        @Override
        public void onRemoteConfigUpdate(boolean success, boolean noPreviousDid) {
            String msg = "onRemoteConfigUpdate , success is " + success + " noPreviousDid is " + noPreviousDid;
            startPush();
        }

        @Override
        public void onDidLoadLocally(boolean success) {
            String msg = "onDidLoadLocally , success is " + success;
            startPush();
        }

        @Override
        public void onDeviceRegistrationInfoChanged(String did, String iid) {
            startPush();
        }
    };

    public static void startPush() {
        String msg = "startPush, mEnableAutoStart is " + enableAutoStart;
        if (enableAutoStart) {
            HashMap<String, String> ssids = new HashMap<>();
            // Fills the map in place with the app log's current SSIDs.
            AppLog.getSSIDs(ssids);
            PushManager.getInstance().start(ssids, false);
        }
    }

    public static void initPushOnApplication(Application app) {
        // Stays null if loading fails; both flags then keep their false defaults, so init and
        // start are skipped.
        PushConfiguration config = null;

        try {
            // The configuration class is supplied by the host app and loaded reflectively
            config =
                (PushConfiguration) ClassLoaderHelper.forName("com.bytedance.push.BDPushConfiguration")
                    .getConstructor(
                        Application.class
                ).newInstance(app);
            // Read only after construction succeeds; an exception leaves the earlier values.
            enableAutoInit = config.enableAutoInit();
            enableAutoStart = config.enableAutoStart();
        } catch (Throwable e) {
            String msg = "error when init push:" + e.getLocalizedMessage();
        }

        String msg = "initPushOnApplication, mEnableAutoInit is " + enableAutoInit;
        if (enableAutoInit) {
            PushManager.getInstance().init(config);
        }

        if (enableAutoStart) {
            // Starting waits for device registration: each listener callback re-enters startPush,
            // so start may be called several times.
            DeviceRegisterManager.addOnDeviceConfigUpdateListener(deviceConfigListener);
        }
    }
}
