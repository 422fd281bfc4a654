package com.alvabex.landscape.update.protocol;

import android.content.Context;

/**
 * checkUpdate takes the version code as a String; the other queries report its outcome.
 */
public interface UpdateChecker {
    // 检查更新
    void checkUpdate(Context context, String versionCode, String channel);

    // 是否有新版本
    boolean hasNewVersion();

    // 是否强制更新
    boolean isForceUpdate();

    // 是否在线更新（否则已是最新版本）
    boolean isUpdating();
}
