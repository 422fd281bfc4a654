package com.alvabex.utility;

/**
 * Device and app properties; how each value is obtained is left to the implementation.
 */
public interface DeviceInfo {
    boolean isDebug();

    int getVersionCode();

    int getOsVersionCode();

    String getOsVersionName();

    int getChannelCode();

    boolean isLowEndDevice();

    boolean isTablet();

    boolean isNetworkAvailable();

    String getAppName();

    String getPackageName();

    String getDeviceModel();

    int getUpdateVersionCode();
}
