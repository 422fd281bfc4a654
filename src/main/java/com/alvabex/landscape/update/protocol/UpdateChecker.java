package com.alvabex.landscape.update.protocol;

import android.content.Context;

/**
 * showUpdateAvailDialog takes the source and position the dialog reports; the other queries
 * report the update state.
 */
public interface UpdateChecker {
    // 检查更新
    void showUpdateAvailDialog(Context context, String source, String position);

    // 是否有新版本
    boolean hasNewVersion();

    // 是否强制更新
    boolean isForceUpdate();

    // 是否在线更新（否则已是最新版本）
    boolean isUpdating();
}
