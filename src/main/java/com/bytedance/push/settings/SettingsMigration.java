package com.bytedance.push.settings;

/**
 * Marks a class that moves a push settings store's values from an older layout; a Settings
 * annotation names the migrations of its store.
 */
public interface SettingsMigration {
}
