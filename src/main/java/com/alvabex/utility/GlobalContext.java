package com.alvabex.utility;

import android.app.Application;

/**
 * The process-wide Application and build values, set once at start (BaseApplication's and
 * ArticleApplication's constructors) so code with no context at hand can reach them.
 */
public class GlobalContext {
    private static Application sApplication;
    private static DeviceInfo sBuildConfig;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static DeviceInfo getBuildConfig() {
        return sBuildConfig;
    }

    public static void setBuildConfig(DeviceInfo buildConfig) {
        sBuildConfig = buildConfig;
    }

    public static boolean isDebugBuild() {
        return sBuildConfig != null && sBuildConfig.isDebug();
    }
}
