package com.bytedance.push.settings;

import com.bytedance.push.settings.annotation.Settings;

/** What the pull keeps on the device between requests (times in ms, the interval in seconds). */
@Settings(storageKey = "push_local_settings", supportMultiProcess = true)
public interface LocalSettings {
    long getLastRequestTime();

    void setLastRequestTime(long time);

    long getRequestInterval();

    void setRequestInterval(long seconds);

    void setPullExtra(String extra);

    String getRedBadgeBodyCache();

    void setRedBadgeBodyCache(String body);

    String getAbVersion();

    void setAbVersion(String abVersion);

    int getSceneIdV2();

    void setSceneIdV2(int sceneId);

    String getRedBadgeTimeParam();

    void setRedBadgeTimeParam(String param);
}
