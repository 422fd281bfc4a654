package com.alvabex.framework;

import android.content.Context;

import com.bytedance.crash.ICommonParams;
import com.ss.android.common.AppContext;
import com.ss.android.common.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's parameters for crash reports: app id, channel and versions from the app context, and
 * the device, user and session ids from AppLog, read when a report is made.
 */
public class NpthCommonParams implements ICommonParams {
    private final AppContext mAppContext;

    public NpthCommonParams(Context context) {
        mAppContext = context instanceof AppContext ? (AppContext) context : null;
    }

    @Override
    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        if (mAppContext != null) {
            params.put("aid", mAppContext.getAid());
            params.put("app_name", mAppContext.getAppName());
            params.put("channel", mAppContext.getChannel());
            params.put("app_version", mAppContext.getVersion());
            params.put("version_code", mAppContext.getVersionCode());
            params.put("update_version_code", mAppContext.getUpdateVersionCode());
            params.put("manifest_version_code", mAppContext.getManifestVersionCode());
            params.put("release_build", mAppContext.getReleaseBuild());
        }
        params.put("device_id", getDeviceId());
        params.put("install_id", AppLog.getInstallId());
        return params;
    }

    @Override
    public String getDeviceId() {
        return AppLog.getServerDeviceId();
    }

    @Override
    public long getUserId() {
        try {
            return Long.parseLong(AppLog.getUserId());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getSessionId() {
        return AppLog.getCurrentSessionId();
    }
}
