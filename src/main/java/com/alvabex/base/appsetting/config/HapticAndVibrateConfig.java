/*
 * Holds two string settings, "xg_haptic_config" and "xg_haptic_black_config", under the group
 * "xg_haptic_and_vibrate_config". They share the same default and flags value. Neither is chained
 * through setValueSyncMode, and the class is marked with SettingsMarker.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsMarker;

public final class HapticAndVibrateConfig extends ItemGroup implements SettingsMarker {

    private final StringItem hapticConfig =
            new StringItem("xg_haptic_config", "", true, 0b00101101);

    private final StringItem hapticBlackConfig =
            new StringItem("xg_haptic_black_config", "", true, 0b00101101);

    public HapticAndVibrateConfig() {
        super("xg_haptic_and_vibrate_config");
        addSubItem(hapticConfig);
        addSubItem(hapticBlackConfig);
    }
}
