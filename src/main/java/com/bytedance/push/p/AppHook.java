/*
 * Runs push setup once, guarded by the static hooked flag, then installs a default network client
 * when MessageUtils says networking should be initialised.
 */
package com.bytedance.push.p;

import android.app.Application;

import com.bytedance.common.network.DefaultNetworkClient;
import com.bytedance.common.utility.NetworkClient;
import com.ss.android.message.util.MessageUtils;

public class AppHook {

    // Ensures the hook only runs once per process
    public static boolean hooked = false;

    public static boolean onHookApplicationOnCreate(Application app) {
        if (hooked)
            return true;

        hooked = true;

        PushBootstrap.initPushOnApplication(app);
        if (MessageUtils.shouldInitNetwork(app)) {
            NetworkClient.setDefault(new DefaultNetworkClient());
            // False only here; repeat calls and the no-network case return true.
            return false;
        }

        return true;
    }

}
