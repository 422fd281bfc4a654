package com.bytedance.platform.godzilla.plugin;

public enum PluginState {
    NONE,
    INITIALIZED,
    STARTED
}
