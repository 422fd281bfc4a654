/*
 * Declares the short-player buffer settings group: progressive load-control values, short-video
 * and little-video buffer and block-duration items, and a nested play-cache group of six items.
 * This constructor fills the nested short_video_play_cache group itself and then adds it last. The
 * getters hand out the IntItem objects rather than values, except shortVideoBufferControlEnable,
 * which reads one value as an int.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsScope;

public final class ShortPlayerBufferConfig extends ItemGroup {
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortLoadControlEnable = new IntItem("short_load_control_enable", 1, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortVideoInteractionBufferPreload = new IntItem("short_video_interaction_buffer_preload", 200, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortVideoInteractionBufferNonPreload = new IntItem("short_video_interaction_buffer_non_preload", 1000, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem blockDurationMaxTime = new IntItem("block_duration_max_time", 5000, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem blockIncFactor = new IntItem("block_inc_factor", 9, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem blockDurationInitial = new IntItem("block_duration_initial", 500, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem blockExpType = new IntItem("block_exp_type", 0, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortNotifyBufferingDirectly = new IntItem("short_notify_buffering_directly", 0, true, 18);

    /**
     * Each little-video item mirrors a short-video item above with the same default (1, 200, 1000,
     * 5000, 9, 500, 0, 0), and notify-buffering takes 18 as its last argument on both sides where
     * the rest take 60.
     */
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleLoadControlEnable = new IntItem("little_load_control_enable", 1, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleVideoInteractionBufferPreload = new IntItem("little_video_interaction_buffer_preload", 200, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleVideoInteractionBufferNonPreload = new IntItem("little_video_interaction_buffer_non_preload", 1000, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleBlockDurationMaxTime = new IntItem("little_block_duration_max_time", 5000, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleBlockIncFactor = new IntItem("little_block_inc_factor", 9, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleBlockDurationInitial = new IntItem("little_block_duration_initial", 500, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleBlockExpType = new IntItem("little_block_exp_type", 0, true, 60);
    @SettingsScope(business = "播放器", modules = "小视频水位")
    private IntItem littleNotifyBufferingDirectly = new IntItem("little_notify_buffering_directly", 0, true, 18);
    /**
     * Its six children are attached in the constructor, not in their initialisers, so it may be
     * declared in any order relative to them.
     */
    private ItemGroup shortPlayCache = new ItemGroup("short_video_play_cache");
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortPlayCacheLevelMode = new IntItem("short_play_cache_level_mode", 0, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortPlayCacheTime = new IntItem("short_play_cache_time", 30, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortPlayCachePeakStartTime = new IntItem("short_play_cache_peak_start_time", 40, true, 60);
    /**
     * 90 * 60 * 1000 evaluates to 5,400,000, well inside int range.
     */
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortPlayCachePeakDuration = new IntItem("short_play_cache_peak_duration", 90*60*1000, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortPlayCacheValleyTime = new IntItem("short_play_cache_valley_time", 34, true, 60);
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem shortPlayCachePeakTime = new IntItem("short_play_cache_peak_time", 18, true, 60);

    // Progressive load control handed to the engine (times in ms; the ratio in tenths).
    @SettingsScope(business = "播放器", modules = "短视频水位")
    private IntItem loadControlEnable = new IntItem("load_control_enable", 0, true, 60);
    /**
     * Defaults in ms: min 2000, max 30000, play 1000, rebuffer 2000, start 500; only
     * load_control_enable carries a SettingsScope annotation in this block.
     */
    private IntItem loadControlMinBuffer = new IntItem("load_control_min_buffer", 2000, true, 60);
    private IntItem loadControlMaxBuffer = new IntItem("load_control_max_buffer", 30000, true, 60);
    private IntItem loadControlPlayBuffer = new IntItem("load_control_play_buffer", 1000, true, 60);
    /**
     * With the ratio in tenths, the default 10 stands for 1.0.
     */
    private IntItem loadControlBufferRatio = new IntItem("load_control_buffer_ratio", 10, true, 60);
    private IntItem loadControlRebuffer = new IntItem("load_control_rebuffer", 2000, true, 60);
    private IntItem loadControlStartBuffer = new IntItem("load_control_start_buffer", 500, true, 60);

    public ShortPlayerBufferConfig() {
        super("xigua_short_player_buffer_config");
        // Load-control items are registered first, then the short-video items, then the
        // little-video items, and the play-cache group last.
        addSubItem(this.loadControlEnable);
        addSubItem(this.loadControlMinBuffer);
        addSubItem(this.loadControlMaxBuffer);
        addSubItem(this.loadControlPlayBuffer);
        addSubItem(this.loadControlBufferRatio);
        addSubItem(this.loadControlRebuffer);
        addSubItem(this.loadControlStartBuffer);
        addSubItem(this.shortLoadControlEnable);
        addSubItem(this.shortVideoInteractionBufferPreload);
        addSubItem(this.shortVideoInteractionBufferNonPreload);
        addSubItem(this.blockDurationMaxTime);
        addSubItem(this.blockIncFactor);
        addSubItem(this.blockDurationInitial);
        addSubItem(this.blockExpType);
        addSubItem(this.shortNotifyBufferingDirectly);

        addSubItem(this.littleVideoInteractionBufferPreload);
        addSubItem(this.littleVideoInteractionBufferNonPreload);
        addSubItem(this.littleBlockDurationMaxTime);
        addSubItem(this.littleBlockIncFactor);
        addSubItem(this.littleBlockDurationInitial);
        addSubItem(this.littleBlockExpType);
        addSubItem(this.littleNotifyBufferingDirectly);

        // Children go into shortPlayCache before the group is added to this one, so the group is
        // complete when registered.
        this.shortPlayCache.addSubItem(this.shortPlayCacheLevelMode);
        this.shortPlayCache.addSubItem(this.shortPlayCacheTime);
        this.shortPlayCache.addSubItem(this.shortPlayCachePeakStartTime);
        this.shortPlayCache.addSubItem(this.shortPlayCachePeakDuration);
        this.shortPlayCache.addSubItem(this.shortPlayCacheValleyTime);
        this.shortPlayCache.addSubItem(this.shortPlayCachePeakTime);
        addSubItem(this.shortPlayCache);
    }

    /**
     * Returns the short_load_control_enable item, default 1, which is separate from the
     * load_control_enable item returned by enableLoadControl.
     */
    public final IntItem getShortLoadControlEnable() {
        return this.shortLoadControlEnable;
    }

    /**
     * Returns the item keyed short_video_interaction_buffer_preload, default 200.
     */
    public final IntItem getShortVideoInteractionBlockDurationPreloaded() {
        return this.shortVideoInteractionBufferPreload;
    }

    /**
     * Returns the item keyed short_video_interaction_buffer_non_preload, default 1000.
     */
    public final IntItem getShortVideoInteractionBlockDurationNonPreloaded() {
        return this.shortVideoInteractionBufferNonPreload;
    }

    public final IntItem getBlockDurationMaxTime() {
        return this.blockDurationMaxTime;
    }

    public final IntItem getBlockIncFactor() {
        return this.blockIncFactor;
    }

    /**
     * Returns block_duration_initial, default 500, a tenth of the block_duration_max_time default
     * of 5000.
     */
    public final IntItem getBlockDurationInitial() {
        return this.blockDurationInitial;
    }

    public final IntItem getBlockExpType() {
        return this.blockExpType;
    }

    public final IntItem getShortNotifyBufferingDirectly() {
        return this.shortNotifyBufferingDirectly;
    }

    /**
     * Only the little-video notify item has a getter; the other little-video items have no getter
     * in this class.
     */
    public final IntItem getLittleNotifyBufferingDirectly() {
        return this.littleNotifyBufferingDirectly;
    }

    /**
     * Reads the current value of short_notify_buffering_directly, not of any load-control item,
     * and unboxes it to int; with the default it returns 0.
     */
    public final int shortVideoBufferControlEnable() {
        return this.shortNotifyBufferingDirectly.get().intValue();
    }

    /**
     * Returns the load_control_enable item, not its value; default 0.
     */
    public final IntItem enableLoadControl() {
        return this.loadControlEnable;
    }

    public final IntItem minBuffer() {
        return this.loadControlMinBuffer;
    }

    /**
     * Default 30000 ms, fifteen times the 2000 ms min_buffer default.
     */
    public final IntItem maxBuffer() {
        return this.loadControlMaxBuffer;
    }

    public final IntItem playBuffer() {
        return this.loadControlPlayBuffer;
    }

    /**
     * Returns the ratio item; a stored 15 would mean 1.5 under the tenths convention.
     */
    public final IntItem bufferRatio() {
        return this.loadControlBufferRatio;
    }

    public final IntItem rebuffer() {
        return this.loadControlRebuffer;
    }

    /**
     * Default 500 ms, half the play_buffer default of 1000 ms.
     */
    public final IntItem startBuffer() {
        return this.loadControlStartBuffer;
    }
}
