/*
 * Exposes two boolean video engine option items through a singleton ItemListProvider rather than
 * an ItemGroup. A static block fills one shared list that getItemList hands out.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BaseItem;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.util.ItemListProvider;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

import java.util.ArrayList;

/**
 * 播放器业务层 内核option设置
 */
public final class PlayerOptionConfig implements ItemListProvider {

    public static final PlayerOptionConfig INSTANCE = new PlayerOptionConfig();

    private static final ArrayList<BaseItem<?>> itemList = new ArrayList<>();

    @SettingsDesc("手机电量状态获取")
    @SettingsScope(business = "播放器", modules = "video engine")
    private static final BooleanItem batteryStatusCollectEnable = new BooleanItem("player_option_enable_battery_status_collect", false, true, 0x39);

    @SettingsDesc("内核clock逻辑优化起播音画不同步。1开启 0关闭")
    @SettingsScope(business = "播放器", modules = "video engine")
    private static final BooleanItem clockResumeResetEof = new BooleanItem("player_option_clock_resume_reset_eof", false, true, 0x39);

    static {
        // Static initialisers run in text order, so both items are built before this block adds
        // them.
        itemList.add(batteryStatusCollectEnable);
        itemList.add(clockResumeResetEof);
    }


    private PlayerOptionConfig() {}

    @Override
    public final ArrayList<BaseItem<?>> getItemList() {
        // Returns the shared static list itself, not a copy, so any change a caller makes is seen
        // by every later caller.
        return itemList;
    }
}
