package com.bytedance.common.pipeline;

/**
 * The pipeline's older entry to the push configuration and common params; both come from
 * PushServiceManager2.
 */
public final class PushServiceManager {
    private static final PushServiceManager sInstance = new PushServiceManager();

    private PushServiceManager() {
    }

    public static PushServiceManager getInstance() {
        return sInstance;
    }

    public PushServiceManager2.ConfigService getPushConfigService() {
        return PushServiceManager2.getInstance().getConfigService();
    }

    public PushServiceManager2.ConfigService getCommonParamProvider() {
        return PushServiceManager2.getInstance().getCommonParamsProvider();
    }
}
