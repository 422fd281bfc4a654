package com.alvabex.storage.sp.util;

/**
 * Marks a settings field whose object is not an item group but holds item fields; BaseSettings
 * scans those fields for their descriptions.
 */
public interface SettingsItemHolder {
}
