package com.bytedance.crash;

import android.content.Context;

import com.bytedance.crash.runtime.CallCenter;
import com.bytedance.crash.runtime.ConfigManager;

import java.util.UUID;

/**
 * Holds what the crash SDK's parts share in one process: the app context, the app's common
 * params, the registered callbacks and user data, the config and this process's uuid.
 */
public final class NpthBus {
    private static volatile Context sApplicationContext;
    private static volatile ICommonParams sCommonParams;
    private static final CallCenter sCallCenter = new CallCenter();
    private static final ConfigManager sConfigManager = new ConfigManager();
    private static final String sNativeUUID = UUID.randomUUID().toString();

    private NpthBus() {
    }

    static void init(Context context, ICommonParams commonParams) {
        sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sCommonParams = commonParams;
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static ICommonParams getCommonParams() {
        return sCommonParams;
    }

    public static CallCenter getCallCenter() {
        return sCallCenter;
    }

    public static ConfigManager getConfigManager() {
        return sConfigManager;
    }

    public static String getNativeUUID() {
        return sNativeUUID;
    }
}
