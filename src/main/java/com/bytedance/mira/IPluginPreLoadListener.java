package com.bytedance.mira;

public interface IPluginPreLoadListener {
    void onPluginPreLoad(String packageName);
}
