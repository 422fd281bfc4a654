package com.ss.android.pull.support.service;

import com.bytedance.common.model.PullCheckResult;
import com.ss.android.pull.model.LocalPushConfig;
import com.ss.android.pull.model.RedBadgeRule;
import com.ss.android.pull.model.RedBadgeTimeParam;

import org.json.JSONObject;

/**
 * When to request, which API the settings allow, and what the pull keeps between requests (ab
 * version, scene, the reusable red badge and its show counters).
 */
public interface PullScheduler {
    long getNextRequestIntervalInMill();

    void onRequestSuccess(LocalPushConfig body);

    void onRequestFailed();

    PullCheckResult isAllowPullRequest();

    long getLastRequestTime();

    long getExpectCurRequestTime();

    void saveRedBadgeBodyToCache(RedBadgeRule body);

    RedBadgeRule getRedBadgeBodyFromCache();

    void updateAbVersion(String abVersion);

    String getAbVersion();

    void updateSettings(JSONObject settings);

    int getApiStrategy();

    boolean isUseNewApi(int apiStrategy);

    boolean isUseNewApi();

    boolean isNeedRequestOldComposeApi(int channelId);

    boolean isUseNewOnlineRedBadgeApi();

    boolean isUseNewOnlineLocalPushApi();

    boolean isUseNewAllianceRedBadgeApi();

    boolean isUseNewAllianceLocalPushApi();

    int getSceneIdV2();

    void setSceneIdV2(int sceneId);

    String getRedBadgeStrategy(int sceneId);

    void onRedBadgeShow();

    RedBadgeTimeParam getRedBadgeTimeParam();
}
