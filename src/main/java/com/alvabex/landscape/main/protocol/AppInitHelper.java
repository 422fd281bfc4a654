/*
 * Startup contract: supplies config-update and background listeners, handles first launch with a
 * network-allowed flag, reports initialization and privacy-prompt need, and saves a per-process
 * flag.
 */
package com.alvabex.landscape.main.protocol;

import android.content.Context;

import com.alvabex.framework.ui.ActivityStack;
import com.ss.android.common.applog.AppLog;

public interface AppInitHelper {
    AppLog.ConfigUpdateListener getConfigUpdateListener();

    ActivityStack.OnAppBackGroundListener getActivityStack();

    void handleFirstLaunch(Context context, boolean allowNetwork);

    boolean isInitialized(Context context);

    void saveFlag(String processName, boolean mainProcess);

    boolean shouldShowPrivacy(Context context);
}
