package com.bytedance.mira;

public interface IPluginEventListener {
    void onPluginInstallResult(String packageName, boolean isSuccess);

    void onPluginLoaded(String packageName);
}
