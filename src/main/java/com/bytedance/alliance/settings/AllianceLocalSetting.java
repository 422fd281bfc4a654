package com.bytedance.alliance.settings;

import com.bytedance.push.settings.annotation.Settings;

/** What the alliance keeps on the device: who woke us, the compose data schedule, our own name. */
@Settings(storageKey = "alliance_local_settings", supportMultiProcess = true)
public interface AllianceLocalSetting {
    String getAbVersion();

    String getWakeupAidAndDeviceIds();

    void setWakeupAidAndDeviceIds(String aidAndDeviceIds);

    String getPullAidAndDids();

    String getSdkList();

    void setSdkList(String sdkList);

    String getSelfAppName();

    void setSelfAppName(String appName);

    long getLastComposeDataRequestTime();

    void setLastComposeDataRequestTime(long time);

    int getComposeDataRequestInterval();

    void setComposeDataRequestInterval(int seconds);

    int getConservativeIntervalSeconds();
}
