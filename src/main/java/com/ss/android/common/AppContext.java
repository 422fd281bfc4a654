package com.ss.android.common;

import android.content.Context;

/**
 * What the app tells its libraries about itself: build, channel, AB and device values. The
 * Application implements it (see BaseApplication).
 */
public interface AppContext {
    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbGroup();

    String getAbVersion();

    int getAid();

    String getAppName();

    String getChannel();

    Context getContext();

    String getDeviceIdString();

    String getFeedbackAppKey();

    String getManifestVersion();

    int getManifestVersionCode();

    String getReleaseBuild();

    String getStringAppName();

    String getTweakedChannel();

    int getUpdateVersionCode();

    String getVersion();

    int getVersionCode();
}
