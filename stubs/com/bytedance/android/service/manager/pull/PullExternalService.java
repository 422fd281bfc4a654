// Stands in for the push SDK's pull (server-driven local push and red badge) service interface.
package com.bytedance.android.service.manager.pull;

public interface PullExternalService {
    void initOnApplication();

    void start(PullConfiguration configuration);

    boolean isNeedRequestOldComposeApi(int pushType);

    boolean isUseNewApi(int service);

    boolean isUseNewApi();

    boolean isUseNewOnlineLocalPushApi();

    boolean isUseNewOnlineRedBadgeApi();

    boolean isUseNewAllianceLocalPushApi();

    boolean isUseNewAllianceRedBadgeApi();
}
