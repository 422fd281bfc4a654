package com.alvabex.base.utils;

import android.app.Application;

import com.alvabex.startup.network.NetworkInitializer;

/**
 * Main-process set-up that the network's common parameters need before TTNet starts: the first
 * install time ("cdid_ts") that NetworkInitializer stores and adds to every request.
 */
public final class MainProcessInitializer {
    private MainProcessInitializer() {
    }

    public static void init(Application application) {
        NetworkInitializer.INSTANCE.initFirstInstallTime(application);
    }
}
