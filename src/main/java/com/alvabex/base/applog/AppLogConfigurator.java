package com.alvabex.base.applog;

import android.content.Context;

import com.alvabex.framework.ui.AbsApplication;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.UrlConfig;

/**
 * Gives AppLog the app's id, channel and release build and starts it (device registration and
 * event sending, to the addresses of urlConfig).
 */
public class AppLogConfigurator {
    /**
     * @param delayStart when true AppLog is only configured; the first getInstance starts it
     */
    public static void configure(Context context, boolean delayStart, UrlConfig urlConfig) {
        AbsApplication app = AbsApplication.getInst();
        AppLog.setUrlConfig(urlConfig);
        AppLog.setAppContext(context);
        AppLog.setAppId(app.getAid());
        AppLog.setChannel(app.getChannel());
        AppLog.setReleaseBuild(app.getReleaseBuild());
        if (!delayStart) {
            AppLog.getInstance(context);
        }
    }
}
