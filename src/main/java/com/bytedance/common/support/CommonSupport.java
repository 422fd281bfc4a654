// Stands in for the push SDK's common support entry: the configuration service the pull module
// reads. It lives in src/main/java because the configuration is the app's pipeline one
// (PushServiceManager2).
package com.bytedance.common.support;

import com.bytedance.common.pipeline.PushServiceManager2;

public final class CommonSupport {
    private static final CommonSupport sInstance = new CommonSupport();

    private CommonSupport() {
    }

    public static CommonSupport getInstance() {
        return sInstance;
    }

    public PushServiceManager2.ConfigService getConfigurationService() {
        return PushServiceManager2.getInstance().getConfigurationService();
    }
}
