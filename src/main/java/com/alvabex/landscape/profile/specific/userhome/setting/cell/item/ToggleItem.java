/*
 * Another empty SettingItem implementation, told apart from ArrowItem only by its class.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.item;

public final class ToggleItem implements SettingItem {
}
