package com.bytedance.common.pipeline;

import com.bytedance.common.model.AppConfiguration;
import com.bytedance.push.PushManager;
import com.bytedance.push.event.PushConfiguration;
import com.ss.android.common.applog.NetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the push-side modules (alliance, alive monitor, pull) the app's push configuration and
 * common params. The configuration is made from what the app gave PushManager.init; before that
 * it is null.
 */
public final class PushServiceManager2 {
    private static final PushServiceManager2 sInstance = new PushServiceManager2();
    private final ConfigService mConfigService = new ConfigService();
    private final CommonParamsService mCommonParamsService = new CommonParamsService();

    private PushServiceManager2() {
    }

    public static PushServiceManager2 getInstance() {
        return sInstance;
    }

    public ConfigService getConfigService() {
        return mConfigService;
    }

    public ConfigService getConfigProvider() {
        return mConfigService;
    }

    public CommonParamsService getCommonParamsService() {
        return mCommonParamsService;
    }

    /** The app's common request params, a new map for each call. */
    public static final class CommonParamsService {
        public Map<String, String> getCommonParams() {
            Map<String, String> params = new HashMap<>();
            NetUtil.putCommonParams(params, true);
            return params;
        }
    }

    public static final class ConfigService {
        private PushConfiguration mSource;
        private AppConfiguration mConfiguration;

        /**
         * Made again only when PushManager holds another configuration.
         */
        public synchronized AppConfiguration getConfiguration() {
            PushConfiguration source = PushManager.getInstance().getConfiguration();
            if (source == null) {
                return null;
            }
            if (source != mSource) {
                mConfiguration = build(source);
                mSource = source;
            }
            return mConfiguration;
        }

        private static AppConfiguration build(PushConfiguration source) {
            AppConfiguration configuration = new AppConfiguration();
            configuration.context = source.getApplication();
            configuration.host = source.getHost();
            configuration.debugMode = source.isDebug();
            configuration.eventListener = com.ss.android.common.lib.AppLogNewUtils::onEventV3;
            if (source.getApplication() instanceof com.ss.android.common.AppContext) {
                com.ss.android.common.AppContext app = (com.ss.android.common.AppContext) source.getApplication();
                configuration.aid = app.getAid();
                configuration.appName = app.getAppName();
            }
            return configuration;
        }
    }
}
