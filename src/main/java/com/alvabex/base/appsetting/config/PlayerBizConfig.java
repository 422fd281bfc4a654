/*
 * Declares the player business settings group for little-video and low-end experience flags,
 * registering five int items and exposing only the animator flag through a getter.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsScope;

public final class PlayerBizConfig extends ItemGroup {
    @SettingsScope(business = "播放器", modules = "小视频")
    private final IntItem littleVideoRefactor = new IntItem("little_video_refactor", 0, true, 0x72);
    @SettingsScope(business = "播放器", modules = "中低端专项")
    private final IntItem experienceOptAnimator = new IntItem("experience_opt_animator", 1, true, 0x72);
    @SettingsScope(business = "播放器", modules = "中低端专项")
    private final IntItem experienceOptDanmaku = new IntItem("experience_opt_danmaku", 1, true, 0x72);
    /**
     * Unlike the other four items, this one passes false as the third constructor argument; it
     * defaults to 0.
     */
    @SettingsScope(business = "播放器", modules = "中低端专项")
    private final IntItem experienceOptDanmakuOperated = new IntItem("experience_opt_danmaku_operated", 0, false, 0x72);

    @SettingsScope(business = "播放器", modules = "小视频")
    private final IntItem littleVideoUrlOpt = new IntItem("little_video_url_opt", 0, true, 0x72);

    public PlayerBizConfig() {
        super("xigua_player_config_biz");
        addSubItem(this.littleVideoRefactor);
        // Registration order differs from declaration order: littleVideoUrlOpt is added second,
        // before the experience flags.
        addSubItem(this.littleVideoUrlOpt);
        addSubItem(this.experienceOptAnimator);
        addSubItem(this.experienceOptDanmaku);
        addSubItem(this.experienceOptDanmakuOperated);
    }

    public IntItem getExperienceOptAnimator() {
        return this.experienceOptAnimator;
    }
}
