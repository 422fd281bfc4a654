package com.bytedance.platform.godzilla.plugin;

/**
 * When a plugin starts: at once, or once the app is idle after launch.
 */
public enum StartType {
    IMMEDIATE,
    IDLE
}
