/*
 * Declares the danmaku business settings group: danmaku margins and spacing for full-screen and
 * portrait, gesture margins, the send-box hint text, an icon type, an on-screen count cap, an item
 * margin and a nested group of three move-time values. The six danmaku layout items and the hint
 * item are switched to value sync mode 1 at creation; the other items do not set a sync mode. The
 * constructor registers every top-level item and, last, the nested speed group, whose children
 * were attached while fields initialised.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public final class DanmakuBizConfig extends ItemGroup {
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem danmakuMarginTopFull = (IntItem) new IntItem("danmaku_margin_top_full", 8, true, 0x72).setValueSyncMode(1);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem danmakuMarginTopPortrait = (IntItem) new IntItem("danmaku_margin_top_portrait", 8, true, 0x72).setValueSyncMode(1);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem danmakuMarginBottomFull = (IntItem) new IntItem("danmaku_margin_bottom_full", 8, true, 0x72).setValueSyncMode(1);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem danmakuMarginBottomPortrait = (IntItem) new IntItem("danmaku_margin_bottom_portrait", 8, true, 0x72).setValueSyncMode(1);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem danmakuSpacingFull = (IntItem) new IntItem("danmaku_spacing_full", 4, true, 0x72).setValueSyncMode(1);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem danmakuSpacingPortrait = (IntItem) new IntItem("danmaku_spacing_portrait", 4, true, 0x72).setValueSyncMode(1);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem gestureMarginTopFull = new IntItem("gesture_margin_top_full", 48, true, 0x72);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem gestureMarginTopPortrait = new IntItem("gesture_margin_top_portrait", 48, true, 0x72);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem gestureMarginBottomFull = new IntItem("gesture_margin_bottom_full", 80, true, 0x72);
    @SettingsScope(business = "播放器", modules = "手势")
    private IntItem gestureMarginBottomPortrait = new IntItem("gesture_margin_bottom_portrait", 48, true, 0x72);
    @SettingsDesc("发弹幕hint")
    @SettingsScope(business = "关注与互动", modules = "弹幕支持emoji")
    private StringItem xgDanmakuHint = (StringItem) new StringItem("xg_danmaku_hint", "发个弹幕，一起聊聊吧", true, 0x51).setValueSyncMode(1);
    private IntItem danmakuIconType = new IntItem("danmaku_icon_type_v3", 2, true, 0x42);
    private IntItem maxDanmakuCountOnScreen = new IntItem("max_danmaku_count_on_screen", 60, true, 0x50);
    private IntItem danmakuItemMargin = new IntItem("danmaku_item_margin", 8, true, 0x50);
    /**
     * Must stay declared above speed_low, speed_standard and speed_fast, since their initialisers
     * call addSubItem on it and fields initialise in text order.
     */
    private ItemGroup danmakuMoveTimeSetting = new ItemGroup("danmaku_move_time_setting");
    private IntItem speedLow = this.danmakuMoveTimeSetting.addSubItem(new IntItem("speed_low", 12000, true, 0x50));
    private IntItem speedStandard = this.danmakuMoveTimeSetting.addSubItem(new IntItem("speed_standard", 8000, true, 0x50));
    /**
     * Defaults fall from 12000 for speed_low through 8000 to 5000 for speed_fast, so a smaller
     * move time goes with the faster named speed.
     */
    private IntItem speedFast = this.danmakuMoveTimeSetting.addSubItem(new IntItem("speed_fast", 5000, true, 0x50));

    public DanmakuBizConfig() {
        super("danmaku_config_biz");
        addSubItem(this.danmakuMarginTopFull);
        addSubItem(this.danmakuMarginTopPortrait);
        addSubItem(this.danmakuMarginBottomFull);
        addSubItem(this.danmakuMarginBottomPortrait);
        addSubItem(this.danmakuSpacingFull);
        addSubItem(this.danmakuSpacingPortrait);
        addSubItem(this.gestureMarginTopFull);
        addSubItem(this.gestureMarginTopPortrait);
        addSubItem(this.gestureMarginBottomFull);
        addSubItem(this.gestureMarginBottomPortrait);

        addSubItem(this.xgDanmakuHint);
        addSubItem(this.danmakuIconType);
        addSubItem(this.maxDanmakuCountOnScreen);
        addSubItem(this.danmakuItemMargin);
        // Adding the nested group brings its three speed items with it; they are never added to
        // this group directly.
        addSubItem(this.danmakuMoveTimeSetting);

    }
}
