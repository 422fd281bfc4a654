package com.ss.android.pull.support.service;

/**
 * The pull module's analytics events.
 */
public interface PullEventService {
    void onPullStartEvent(long pullId, long requestId, int sceneId, int isRequest, String reason, int isActive);

    void onRedBadgeShowEvent(long pullId, long requestId, int isOpen, long ruleId, int badgeNumber, String showType,
                             int isForeground, int isActive, int sceneId, int triggerType);

    void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int isForeground, int isActive,
                                  int result, String reason, int sceneId, int triggerType);

    void onPullRequestEvent(long pullId, long requestId, String lastRequestTime, String expectCurRequestTime,
                            long clientTime, int isForeground, int isActive, int sceneId, int triggerType);
}
