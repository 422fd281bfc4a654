/*
 * Holds one string item, "last_play_refresh_sound_date", with an empty default, under the group
 * "landscape_feed_settings". Its getter defers to the fixer when one is set and returns non-null,
 * and otherwise returns the registered item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 横版 Feed 专属配置项
 */
public final class LandscapeFeedSettings extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * 上次播放刷新音效的日期
     */
    private final StringItem lastPlayRefreshSoundDate = (StringItem) addSubItem(new StringItem("last_play_refresh_sound_date", "", false, 129
    ));

    public LandscapeFeedSettings() {
        super("landscape_feed_settings");
    }

    public StringItem getLastPlayRefreshSoundDate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastPlayRefreshSoundDate",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        // Reached when the fixer is unset or returns null. The field is final, so every such call
        // returns the same instance.
        return lastPlayRefreshSoundDate;
    }

}
