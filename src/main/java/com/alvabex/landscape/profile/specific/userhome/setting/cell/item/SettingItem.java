/*
 * Empty marker interface that ArrowItem and ToggleItem implement to share one type.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item;

public interface SettingItem {
}
