package com.alvabex.storage.sp.util;

/**
 * A plain object that keeps settings items registered in a group it was given.
 */
public interface SettingsHolder extends SettingsItemHolder {
}
