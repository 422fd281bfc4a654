/*
 * Groups eight integer settings for danmaku line height under the group key
 * "danmaku_config_line_height". There is one item for each size (small, middle, large, super
 * large) in each of two key suffixes (full, portrait). Each item is built from a key, a default,
 * and the same boolean and flags arguments, then chained through setValueSyncMode(1). The
 * constructor then registers it with addSubItem. Java runs super(...) first, then the field
 * initializers, then the constructor body, so every field already exists when it is added.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsScope;

public final class DanmakuLineHeightConfig extends ItemGroup {

    /**
     * The full-suffix defaults climb 27, 32, 44, 54 across the four sizes. Each is larger than its
     * portrait counterpart (24, 28, 32, 36); for example, large is 44 full against 32 portrait.
     * The cast gives the value returned by setValueSyncMode back the IntItem type.
     */
    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightSmallFull =
            (IntItem) new IntItem("danmaku_line_height_small_full", 27, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightMiddleFull =
            (IntItem) new IntItem("danmaku_line_height_middle_full", 32, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightLargeFull =
            (IntItem) new IntItem("danmaku_line_height_large_full", 44, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightSuperLargeFull =
            (IntItem) new IntItem("danmaku_line_height_super_large_full", 54, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightSmallPortrait =
            (IntItem) new IntItem("danmaku_line_height_small_portrait", 24, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightMiddlePortrait =
            (IntItem) new IntItem("danmaku_line_height_middle_portrait", 28, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightLargePortrait =
            (IntItem) new IntItem("danmaku_line_height_large_portrait", 32, true, 0b01101011).setValueSyncMode(1);

    @SettingsScope(business = "关注与互动", modules = "弹幕")
    private IntItem danmakuLineHeightSuperLargePortrait =
            (IntItem) new IntItem("danmaku_line_height_super_large_portrait", 36, true, 0b01101011).setValueSyncMode(1);

    /**
     * The portrait items are added right after the full ones, in the same small-to-super-large
     * order as the declarations.
     */
    public DanmakuLineHeightConfig() {
        super("danmaku_config_line_height");
        addSubItem(danmakuLineHeightSmallFull);
        addSubItem(danmakuLineHeightMiddleFull);
        addSubItem(danmakuLineHeightLargeFull);
        addSubItem(danmakuLineHeightSuperLargeFull);
        addSubItem(danmakuLineHeightSmallPortrait);
        addSubItem(danmakuLineHeightMiddlePortrait);
        addSubItem(danmakuLineHeightLargePortrait);
        addSubItem(danmakuLineHeightSuperLargePortrait);
    }
}
