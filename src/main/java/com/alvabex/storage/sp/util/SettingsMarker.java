package com.alvabex.storage.sp.util;

/**
 * Marks an item group class as a settings group of its own (its items carry descriptions).
 */
public interface SettingsMarker {
}
