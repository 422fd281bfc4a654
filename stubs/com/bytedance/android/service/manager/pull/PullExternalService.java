// Stands in for the push SDK's interface of its server-driven local push ("pull") plug-in: the
// push SDK starts it with the app (initOnApplication, start) and asks it which API to use.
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
