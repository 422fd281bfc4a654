package com.bytedance.common.pipeline;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.bytedance.common.model.AppConfiguration;
import com.bytedance.push.PushManager;
import com.bytedance.push.event.PushConfiguration;
import com.ss.android.common.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the push-side modules (alliance, pull, alive monitor) the app's push configuration and
 * the common request params. The configuration is made from what the app gave PushManager.init;
 * before that it is null.
 */
public final class PushServiceManager2 {
    private static final PushServiceManager2 sInstance = new PushServiceManager2();
    private final ConfigService mConfigService = new ConfigService();

    private PushServiceManager2() {
    }

    public static PushServiceManager2 getInstance() {
        return sInstance;
    }

    public ConfigService getConfigService() {
        return mConfigService;
    }

    public ConfigService getConfigHolder() {
        return mConfigService;
    }

    public ConfigService getConfigurationService() {
        return mConfigService;
    }

    public ConfigService getConfigProvider() {
        return mConfigService;
    }

    public ConfigService getCommonParamsProvider() {
        return mConfigService;
    }

    public ConfigService getCommonParamsService() {
        return mConfigService;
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

        public AppConfiguration getConfig() {
            return getConfiguration();
        }

        public AppConfiguration getAppConfig() {
            return getConfiguration();
        }

        /**
         * The event log's common params (device, install, app and version ids) as a map.
         */
        public Map<String, String> getCommonParams() {
            Map<String, String> params = new HashMap<>();
            Uri uri = Uri.parse(AppLog.addCommonParams("https://push.example/", false));
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (value != null) {
                    params.put(name, value);
                }
            }
            return params;
        }

        private static AppConfiguration build(PushConfiguration source) {
            AppConfiguration configuration = new AppConfiguration();
            Application application = source.getApplication();
            configuration.application = application;
            configuration.context = application;
            if (application != null) {
                ApplicationInfo info = application.getApplicationInfo();
                configuration.debug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                CharSequence label = application.getPackageManager().getApplicationLabel(info);
                configuration.appName = label == null ? "" : label.toString();
            }
            configuration.debugMode = configuration.debug;
            configuration.aid = AppLog.getAppId();
            configuration.appId = configuration.aid;
            configuration.host = source.getHost();
            configuration.appCommonParams = AppLog::getAbSDKVersion;
            configuration.eventListener = AppLog::onEventV3;
            return configuration;
        }
    }
}
