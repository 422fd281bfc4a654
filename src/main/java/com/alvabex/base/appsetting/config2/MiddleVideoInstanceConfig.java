/*
 * Defines one named group of player settings. Each field is an int, string or boolean item, built
 * with a storage key, a default and two more arguments, and registered with the group through
 * addSubItem. Each getter hands the item object itself to callers. Java runs field initializers
 * before the constructor body, so the eleven items declared with initializers near the end of the
 * class join the group right after the super call, ahead of every item made in the constructor.
 * Most getters first ask the shared static fixer for a replacement result, and fall back to the
 * field only when there is no fixer or it returns null. Only the frc_level default is chosen at
 * run time, from the device model string.
 */
package com.alvabex.base.appsetting.config2;

import android.os.Build;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.collections.CollectionsKt;

/**
 * Adds no behaviour of its own beyond creating, registering and returning items; all storage logic
 * lives in ItemGroup and the item classes.
 */
public final class MiddleVideoInstanceConfig extends ItemGroup {
    /**
     * Shared by every instance and every method of this class. It is volatile so that a fixer
     * installed on one thread is seen by getters running on others. Each method copies it into a
     * local before the null check, so the check and the fix call act on the same object even if
     * the field changes in between.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Items from here through the constructor body are all assigned once in the constructor and
     * never reassigned; each is the single handle to its stored value.
     */
    private final IntItem enableXyvodP2p;
    private final IntItem videoServerCacheSizeEnable;
    private final IntItem shortVideoHardwareDecode;
    private final IntItem shortMediaCodecRender;
    private final IntItem videoKsyDecoderEnable;
    private final IntItem videoPlayerUseDnsCache;
    private final IntItem shortVideoSharp;
    private final IntItem videoCacheFileEnable;
    private final IntItem shortVideoHardwareDecodeAsyncInit;
    /**
     * Default -1, the only negative int default in this group; callers reading it must treat a
     * negative count as a real possible value.
     */
    private final IntItem shortVideoNetworkTryCount;
    private final IntItem shortVideoPlayerRenderType;
    private final IntItem shortHijackRetryMainDnsType;
    private final IntItem shortHijackRetryBackupDnsType;
    /**
     * Default 20 with no unit fixed by this class; getShortVideoPlayerNetworkTimeout passes the
     * item through unchanged.
     */
    private final IntItem shortVideoPlayerNetworkTimeout;
    private final IntItem shortVideoDisableShortSeek;
    private final IntItem shortVideoEnableServerDns;
    private final IntItem shortVideoCheckHijack;
    private final IntItem shortVideoUsePlayerSpade;
    private final IntItem shortVideoEnableSeekEnd;
    private final IntItem shortVideoEnableSetPlayinfoToP2p;
    private final IntItem shortVideoEnableTimeBarPercentage;
    private final IntItem shortForbidP2pWhenSeek;
    private final IntItem shortHwDecDropNonRef;
    private final IntItem shortSkipFindStreamInfo;
    private final IntItem shortEnableIndexCache;
    /**
     * Pairs with shortVideoRangeSize and shortAudioRangeSize further down, which default to 0,
     * while the two range-time items default to 5000 and 10000.
     */
    private final IntItem shortVideoRangeTime;
    private final IntItem shortAudioRangeSize;
    private final IntItem shortAudioRangeTime;
    private final IntItem engineAlogEnable;
    private final IntItem shortVideoOpenPerformanceUtils;
    private final IntItem shortVideoEnableVolumeBalance;
    private final IntItem volumeBalanceAudioEffectType;
    /**
     * The five StringItems that follow keep numeric-looking defaults as text: -12, 0.25, -18, 8
     * and 0.007. This class never parses or range-checks them, so any conversion, and its failure
     * on bad text, happens wherever the values are read.
     */
    private final StringItem shortVideoAeTargetLoudness;
    private final StringItem shortVideoAePregain;
    private final StringItem shortVideoAeThershold;
    private final StringItem shortVideoAeRatio;
    private final StringItem shortVideoAePredelay;
    private final IntItem shortVideoEnableBashAsync;
    private final IntItem shortEnableClearMdlCache;
    private final IntItem shortEnableCodecPool;
    private final IntItem shortSpeedPredictOutType;
    /**
     * The range mode, range size and dash read mode settings each come in a plain and an Mp4 form,
     * six items in total, and all six default to 0.
     */
    private final IntItem shortVideoRangeMode;
    private final IntItem shortVideoRangeModeMp4;
    private final IntItem shortVideoRangeSize;
    private final IntItem shortVideoRangeSizeMp4;
    private final IntItem shortDashReadMode;
    private final IntItem shortDashReadModeMp4;
    /**
     * The annotation attaches a description to this field only; it does not affect the stored
     * default, which the constructor sets to the string "0.0".
     */
    @SettingsDesc("\u6d4b\u901f\u57cb\u70b9\u7684\u91c7\u6837\u7387")
    private final StringItem shortSpeedReportSamplingRate;
    private final IntItem shortDelayBufferingUpdate;
    private final IntItem shortBufferingDataOfMs;
    private final IntItem shortSetFirstRangeSize;
    private final IntItem shortEnableDirectUrlBash;
    private final IntItem shortPrepareCacheMs;
    /**
     * The one item whose default is computed when the object is built rather than written as a
     * literal; see isSupportVivoFrc.
     */
    private final IntItem frcLevel;
    private final IntItem usePlayerThreadPool;
    private final IntItem shortUpdateTimestampMode;
    private final IntItem disableResetSystemVolume;
    private final IntItem shortSetFirstFrameMs;
    private final IntItem openTextureAfterFirstFrame;
    private final IntItem playerLoadcontrolTimeoutEnable;
    private final IntItem shortEnableLazySeek;
    private final IntItem shortKeepFormatThreadAlive;
    private final IntItem shortEnableCacheTimestamp;
    private final IntItem shortNetlevelSampleInterval;
    private final IntItem shortNetlevelMaxSampleCount;
    private final IntItem shortDisableMediaCodecReuse;
    private final IntItem shortDisableKeepScreenOn;
    private final IntItem useTextureRender;
    /**
     * The SettingsDesc annotations on this field and on playerAsyncApi are metadata only; the
     * defaults are 0 and 1 as set in the constructor.
     */
    @SettingsDesc("\u662f\u5426\u5f00\u542f\u9ad8\u5e27\u7387\u500d\u901f\u4e22\u5e27")
    private final IntItem hfrXSpeedDropFrames;
    @SettingsDesc("\u662f\u5426\u5f00\u542f\u975e\u7cbe\u51c6API")
    private final IntItem playerAsyncApi;
    /**
     * Companion to playerAsyncApi; the constructor gives it a default of 500.
     */
    private final IntItem playerAsyncApiUpdateInterval;
    private final IntItem playerOptionEnableHeartBeat;
    /**
     * Companion to playerOptionEnableHeartBeat, whose default is 1; this interval defaults to 300.
     */
    private final IntItem playerOptionHeartBeatInterval;
    private final IntItem playerOptionEnableFlushSeek;
    private final IntItem playerOptionGetPositionSkipLooper;
    private final IntItem playerOptionThreadPriorityValue;
    private final IntItem playerOptionEnableNativeYv12Render;
    private final IntItem playerOptionSetMaxFps;
    private final IntItem playerOptionEnableAudiotrackSmoothClock;
    private final IntItem playerOptionDisableSplitVoiceWrite;
    private final IntItem playNativeRenderRotationadart;
    private final IntItem playOptionEnableThreadPriority;
    private final IntItem shortThreadSafeRefSwitcher;
    /**
     * The last two fields are BooleanItems rather than IntItems and both carry SettingsDesc and
     * SettingsScope annotations with the same modules value; both default to false.
     */
    @SettingsDesc("\u624b\u673a\u7535\u91cf\u72b6\u6001\u83b7\u53d6")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "video engine")
    private final BooleanItem playerOptionEnableBatteryStatusCollect;
    @SettingsDesc("\u5185\u6838clock\u903b\u8f91\u4f18\u5316\u8d77\u64ad\u97f3\u753b\u4e0d\u540c\u6b65\u30021\u5f00\u542f 0\u5173\u95ed")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "video engine")
    private final BooleanItem playerOptionClockResumeResetEof;

    /**
     * Before this body runs, Java has already called the super constructor and then run the eleven
     * field initializers declared near the end of the class. So the order in which items join the
     * group is those eleven first, then the items below in source order.
     */
    public MiddleVideoInstanceConfig() {
        // The group name passed to ItemGroup; every item added below is registered under this
        // group.
        super("middle_video_instance_config");
        // The third argument is true for every item in this class; the fourth varies among 8, 18,
        // 31, 57, 60, 65, 72 and 114 and is passed through without interpretation here. The value
        // addSubItem returns is what the field keeps, so getters return whatever the group handed
        // back.
        this.enableXyvodP2p = addSubItem(new IntItem("enable_xyvod_p2p", 2, true, 18));
        this.videoServerCacheSizeEnable = addSubItem(new IntItem("video_server_cache_size_enable", 0, true, 8));
        this.shortVideoHardwareDecode = addSubItem(new IntItem("short_video_hardware_decode", 1, true, 18));
        this.shortMediaCodecRender = addSubItem(new IntItem("short_media_codec_render", 1, true, 31));
        this.videoKsyDecoderEnable = addSubItem(new IntItem("video_ksy_decoder_enable", 2, true, 8));
        this.videoPlayerUseDnsCache = addSubItem(new IntItem("video_player_use_dns_cache", 1, true, 18));
        this.shortVideoSharp = addSubItem(new IntItem("short_video_sharp", 1, true, 18));
        this.videoCacheFileEnable = addSubItem(new IntItem("video_cache_file_enable", 1, true, 8));
        this.shortVideoHardwareDecodeAsyncInit = addSubItem(new IntItem("short_video_hardware_decode_async_init", 1, true, 18));
        // Default -1 rather than 0; code that reads this count receives the negative value until a
        // stored value replaces it.
        this.shortVideoNetworkTryCount = addSubItem(new IntItem("short_video_network_try_count", -1, true, 18));
        // Default 3, one of the few int defaults above 2 that is not a size, time or count.
        this.shortVideoPlayerRenderType = addSubItem(new IntItem("short_video_player_render_type", 3, true, 18));
        this.shortHijackRetryMainDnsType = addSubItem(new IntItem("short_hijack_retry_main_dns_type", 2, true, 18));
        this.shortHijackRetryBackupDnsType = addSubItem(new IntItem("short_hijack_retry_backup_dns_type", 0, true, 18));
        this.shortVideoPlayerNetworkTimeout = addSubItem(new IntItem("short_video_player_network_timeout", 20, true, 18));
        this.shortVideoDisableShortSeek = addSubItem(new IntItem("short_video_disable_short_seek", 1, true, 18));
        this.shortVideoEnableServerDns = addSubItem(new IntItem("short_video_enable_server_dns", 0, true, 18));
        this.shortVideoCheckHijack = addSubItem(new IntItem("short_video_check_hijack", 1, true, 18));
        this.shortVideoUsePlayerSpade = addSubItem(new IntItem("short_video_use_player_spade", 0, true, 31));
        this.shortVideoEnableSeekEnd = addSubItem(new IntItem("short_video_enable_seek_end", 0, true, 31));
        this.shortVideoEnableSetPlayinfoToP2p = addSubItem(new IntItem("short_video_enable_set_playinfo_to_p2p", 1, true, 31));
        this.shortVideoEnableTimeBarPercentage = addSubItem(new IntItem("short_video_enable_time_bar_percentage", 0, true, 18));
        this.shortForbidP2pWhenSeek = addSubItem(new IntItem("short_forbid_p2p_when_seek", 0, true, 18));
        this.shortHwDecDropNonRef = addSubItem(new IntItem("short_hw_dec_drop_non_ref", 0, true, 18));
        this.shortSkipFindStreamInfo = addSubItem(new IntItem("short_skip_find_stream_info", 1, true, 18));
        this.shortEnableIndexCache = addSubItem(new IntItem("short_enable_index_cache", 0, true, 18));
        // Default 5000 for video, against 10000 for the audio range time added two lines below.
        this.shortVideoRangeTime = addSubItem(new IntItem("short_video_range_time", 5000, true, 18));
        this.shortAudioRangeSize = addSubItem(new IntItem("short_audio_range_size", 0, true, 18));
        this.shortAudioRangeTime = addSubItem(new IntItem("short_audio_range_time", 10000, true, 18));
        this.engineAlogEnable = addSubItem(new IntItem("engine_alog_enable", 0, true, 18));
        this.shortVideoOpenPerformanceUtils = addSubItem(new IntItem("short_video_open_performance_utils", 0, true, 18));
        this.shortVideoEnableVolumeBalance = addSubItem(new IntItem("short_video_enable_volume_balance", 1, true, 18));
        // This item and the target-loudness string below share the fourth argument 72; the other
        // volume-balance items use 18.
        this.volumeBalanceAudioEffectType = addSubItem(new IntItem("volume_balance_audio_effect_type", 0, true, 72));
        // The first string item; the default "-12" is kept as text, so a caller that needs a
        // number must parse it.
        this.shortVideoAeTargetLoudness = addSubItem(new StringItem("short_video_ae_target_loudness", "-12", true, 72));
        this.shortVideoAePregain = addSubItem(new StringItem("short_video_ae_pregain", "0.25", true, 18));
        this.shortVideoAeThershold = addSubItem(new StringItem("short_video_ae_thershold", "-18", true, 18));
        this.shortVideoAeRatio = addSubItem(new StringItem("short_video_ae_ratio", "8", true, 18));
        // Default "0.007" is the smallest of the five string defaults; as text it keeps every
        // digit written here.
        this.shortVideoAePredelay = addSubItem(new StringItem("short_video_ae_predelay", "0.007", true, 18));
        this.shortVideoEnableBashAsync = addSubItem(new IntItem("short_video_enable_bash_async", 0, true, 18));
        this.shortEnableClearMdlCache = addSubItem(new IntItem("short_enable_clear_mdl_cache", 0, true, 31));
        this.shortEnableCodecPool = addSubItem(new IntItem("short_enable_codec_pool", 0, true, 31));
        this.shortSpeedPredictOutType = addSubItem(new IntItem("short_speed_predict_out_type", 0, true, 31));
        this.shortVideoRangeMode = addSubItem(new IntItem("short_video_range_mode", 0, true, 18));
        this.shortVideoRangeModeMp4 = addSubItem(new IntItem("short_video_range_mode_mp4", 0, true, 18));
        this.shortVideoRangeSize = addSubItem(new IntItem("short_video_range_size", 0, true, 18));
        this.shortVideoRangeSizeMp4 = addSubItem(new IntItem("short_video_range_size_mp4", 0, true, 18));
        this.shortDashReadMode = addSubItem(new IntItem("short_dash_read_mode", 0, true, 18));
        this.shortDashReadModeMp4 = addSubItem(new IntItem("short_dash_read_mode_mp4", 0, true, 18));
        // This default is the string "0.0", not a number; the SettingsDesc annotation on the field
        // does not change it.
        this.shortSpeedReportSamplingRate = addSubItem(new StringItem("short_speed_report_sampling_rate", "0.0", true, 31));
        this.shortDelayBufferingUpdate = addSubItem(new IntItem("short_delay_buffering_update", 0, true, 18));
        // Default 2000, while shortPrepareCacheMs two lines below defaults to 1000.
        this.shortBufferingDataOfMs = addSubItem(new IntItem("short_buffering_data_of_ms", 2000, true, 18));
        // Default 1048575, which is 2^20 − 1; it is the largest literal default in the group.
        this.shortSetFirstRangeSize = addSubItem(new IntItem("short_set_first_range_size", 1048575, true, 18));
        this.shortEnableDirectUrlBash = addSubItem(new IntItem("short_enable_direct_url_bash", 0, true, 18));
        this.shortPrepareCacheMs = addSubItem(new IntItem("short_prepare_cache_ms", 1000, true, 18));
        // isSupportVivoFrc runs here, once per instance. Example: if Build.MODEL equals one of the
        // two model strings listed in that method, the default is 3; for any other model it is 0.
        // A fixer already installed at this point can override that choice.
        this.frcLevel = addSubItem(new IntItem("frc_level", isSupportVivoFrc() ? 3 : 0, true, 18));
        this.usePlayerThreadPool = addSubItem(new IntItem("use_player_thread_pool", 1, true, 18));
        this.shortUpdateTimestampMode = addSubItem(new IntItem("short_update_timestamp_mode", 1, true, 18));
        this.disableResetSystemVolume = addSubItem(new IntItem("disable_reset_system_volume", 1, true, 57));
        this.shortSetFirstFrameMs = addSubItem(new IntItem("short_set_first_frame_ms", 0, true, 18));
        // Uses 114 as the fourth argument, a value shared by four player-option items registered
        // later.
        this.openTextureAfterFirstFrame = addSubItem(new IntItem("open_texture_after_first_frame", 0, true, 114));
        // The storage key is the literal string, not the field name, and it is spelled differently
        // from the field. Any code that looks this setting up by key must use the string exactly
        // as written.
        this.playerLoadcontrolTimeoutEnable = addSubItem(new IntItem("player_loadchontrol_timeout_enable", 1, true, 60));
        this.shortEnableLazySeek = addSubItem(new IntItem("short_enable_lazy_seek", 1, true, 18));
        this.shortKeepFormatThreadAlive = addSubItem(new IntItem("short_keep_format_thread_alive", 0, true, 18));
        this.shortEnableCacheTimestamp = addSubItem(new IntItem("short_enable_cache_timestamp", 0, true, 18));
        // This item and the next are the only ones using 65 as the fourth argument. Their defaults
        // are 10000 and 1000.
        this.shortNetlevelSampleInterval = addSubItem(new IntItem("short_netlevel_sample_interval", 10000, true, 65));
        this.shortNetlevelMaxSampleCount = addSubItem(new IntItem("short_netlevel_max_sample_count", 1000, true, 65));
        this.shortDisableMediaCodecReuse = addSubItem(new IntItem("short_disable_media_codec_reuse", 0, true, 60));
        // Default 1 while the neighbouring shortDisableMediaCodecReuse defaults to 0, so of these
        // two disable switches only this one starts set.
        this.shortDisableKeepScreenOn = addSubItem(new IntItem("short_disable_keep_screen_on", 1, true, 60));
        this.useTextureRender = addSubItem(new IntItem("use_texture_render", 0, true, 18));
        this.hfrXSpeedDropFrames = addSubItem(new IntItem("hfr_x_speed_drop_frames", 0, true, 57));
        this.playerAsyncApi = addSubItem(new IntItem("player_async_api", 1, true, 57));
        // Default 500; it sits next to playerAsyncApi, which defaults to 1.
        this.playerAsyncApiUpdateInterval = addSubItem(new IntItem("player_async_api_update_interval", 500, true, 57));
        this.playerOptionEnableHeartBeat = addSubItem(new IntItem("player_option_enable_heart_beat", 1, true, 57));
        // Default 300; its enable flag just above defaults to 1.
        this.playerOptionHeartBeatInterval = addSubItem(new IntItem("player_option_heart_beat_interval", 300, true, 57));
        this.playerOptionEnableFlushSeek = addSubItem(new IntItem("player_option_enable_flush_seek", 0, true, 57));
        this.playerOptionGetPositionSkipLooper = addSubItem(new IntItem("player_option_get_position_skip_looper", 0, true, 72));
        this.playerOptionThreadPriorityValue = addSubItem(new IntItem("player_option_thread_priority_value", 0, true, 114));
        this.playerOptionEnableNativeYv12Render = addSubItem(new IntItem("player_option_enable_native_yv12_render", 0, true, 114));
        this.playerOptionSetMaxFps = addSubItem(new IntItem("player_option_set_max_fps", 0, true, 60));
        this.playerOptionEnableAudiotrackSmoothClock = addSubItem(new IntItem("player_option_enable_audiotrack_smooth_clock", 0, true, 114));
        this.playerOptionDisableSplitVoiceWrite = addSubItem(new IntItem("player_option_disable_split_voice_write", 0, true, 114));
        this.playNativeRenderRotationadart = addSubItem(new IntItem("play_native_render_rotationadart", 0, true, 60));
        this.playOptionEnableThreadPriority = addSubItem(new IntItem("play_option_enable_thread_priority", 0, true, 60));
        this.shortThreadSafeRefSwitcher = addSubItem(new IntItem("short_thread_safe_ref_switcher", 0, true, 31));
        // The last two registrations use BooleanItem with default false instead of an IntItem with
        // 0; getters for them return BooleanItem.
        this.playerOptionEnableBatteryStatusCollect = addSubItem(new BooleanItem("player_option_enable_battery_status_collect", false, true, 57));
        this.playerOptionClockResumeResetEof = addSubItem(new BooleanItem("player_option_clock_resume_reset_eof", false, true, 57));
    }

    /**
     * Decides the frc_level default. A non-null fixer result under key isSupportVivoFrc with
     * descriptor ()Z wins; otherwise the method checks whether the current device model is in a
     * fixed two-entry list.
     */
    private final boolean isSupportVivoFrc() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportVivoFrc", "()Z", this, new Object[0]);
            if (fix != null) {
                // The fixer must supply a Boolean. Any other type fails the cast with
                // ClassCastException, and a null value fails on unboxing with
                // NullPointerException.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Builds a new list on each call and uses equals, so the match is exact and
        // case-sensitive. A model differing only in letter case returns false and leads to
        // frc_level default 0.
        return CollectionsKt.arrayListOf("V2025A", "V2024A").contains(Build.MODEL);
    }

    /**
     * Returns the item stored as short_audio_range_size (default 0). The fixer key
     * getMShortAudioRangeSize differs from this method's name, so renaming the Java method leaves
     * the key unchanged.
     */
    public final IntItem getShortAudioRangeSize() {
        // Copies the volatile field into a local so the null test and the call below use one
        // object; every fixer-aware getter repeats this step.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // Arguments are a key string, a type descriptor naming the return type, this instance
            // and an empty argument array, since the getter takes no parameters.
            FixerResult fix = iFixer.fix("getMShortAudioRangeSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                // The fixer's value must be an IntItem or this cast throws ClassCastException; a
                // null value is returned as null.
                return (IntItem) fix.value;
            }
        }
        return this.shortAudioRangeSize;
    }

    /**
     * Returns the item for short_audio_range_time (default 10000) unless the fixer supplies one
     * under key getMShortAudioRangeTime.
     */
    public final IntItem getShortAudioRangeTime() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortAudioRangeTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortAudioRangeTime;
    }

    /**
     * Returns the engine_alog_enable item (default 0); the fixer key is getMEngineALogEnable.
     */
    public final IntItem getEngineAlogEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEngineALogEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.engineAlogEnable;
    }

    /**
     * Returns the short_video_open_performance_utils item (default 0). Note that the fixer key
     * getMShortOpenPerformanceUtils omits "Video".
     */
    public final IntItem getShortVideoOpenPerformanceUtils() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortOpenPerformanceUtils", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoOpenPerformanceUtils;
    }

    /**
     * Returns the volume-balance switch, default 1, unless the fixer answers under
     * getMShortEnableVolumeBalance.
     */
    public final IntItem getShortVideoEnableVolumeBalance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableVolumeBalance", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoEnableVolumeBalance;
    }

    /**
     * Returns the effect-type item, default 0 with fourth argument 72, unless the fixer answers
     * under getMVolumeBalanceAudioEffectType.
     */
    public final IntItem getVolumeBalanceAudioEffectType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVolumeBalanceAudioEffectType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.volumeBalanceAudioEffectType;
    }

    /**
     * Returns a StringItem, so the fixer's value must be a StringItem too. The default is "-12"
     * and the key is getMShortAeTLoudness.
     */
    public final StringItem getShortVideoAeTargetLoudness() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortAeTLoudness", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.shortVideoAeTargetLoudness;
    }

    /**
     * Returns the pregain StringItem (default "0.25"); the fixer key getMShortAePRegain uses its
     * own capitalisation, which must be matched exactly.
     */
    public final StringItem getShortVideoAePregain() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortAePRegain", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.shortVideoAePregain;
    }

    /**
     * Returns the StringItem for short_video_ae_thershold, default "-18"; the key spelling follows
     * the stored key, not standard English.
     */
    public final StringItem getShortVideoAeThershold() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortAeThershold", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.shortVideoAeThershold;
    }

    /**
     * Returns the ratio StringItem, default "8", fixer key getMShortAeRatio.
     */
    public final StringItem getShortVideoAeRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortAeRatio", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.shortVideoAeRatio;
    }

    /**
     * Returns the predelay StringItem, default "0.007"; fixer key getMShortAePReDelay.
     */
    public final StringItem getShortVideoAePredelay() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortAePReDelay", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.shortVideoAePredelay;
    }

    /**
     * Returns the item for short_video_enable_bash_async (default 0); fixer key
     * getMShortEnableBashAsync.
     */
    public final IntItem getShortVideoEnableBashAsync() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableBashAsync", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoEnableBashAsync;
    }

    /**
     * Returns the short_enable_clear_mdl_cache item, default 0, registered with fourth argument
     * 31.
     */
    public final IntItem getShortEnableClearMdlCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableClearMdlCache", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortEnableClearMdlCache;
    }

    /**
     * Returns the codec-pool switch, default 0; fixer key getMShortEnableCodecPool.
     */
    public final IntItem getShortEnableCodecPool() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableCodecPool", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortEnableCodecPool;
    }

    /**
     * Returns short_speed_predict_out_type (default 0) unless the fixer answers under
     * getMShortSpeedPredictOutType.
     */
    public final IntItem getShortSpeedPredictOutType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortSpeedPredictOutType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortSpeedPredictOutType;
    }

    /**
     * Returns the plain range-mode item; its Mp4 counterpart has its own getter and key, so the
     * two can be replaced independently.
     */
    public final IntItem getShortVideoRangeMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortRangeMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoRangeMode;
    }

    /**
     * Returns the Mp4 range-mode item (default 0); the key getMShortRangeModeMP4 uses upper-case
     * MP4.
     */
    public final IntItem getShortVideoRangeModeMp4() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortRangeModeMP4", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoRangeModeMp4;
    }

    /**
     * Returns short_video_range_size, default 0, via fixer key getMShortVideoRangeSize.
     */
    public final IntItem getShortVideoRangeSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoRangeSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoRangeSize;
    }

    /**
     * This getter's name ends in MP4 in capitals, unlike the field shortVideoRangeSizeMp4; callers
     * must use this spelling.
     */
    public final IntItem getShortVideoRangeSizeMP4() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoRangeSizeMP4", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoRangeSizeMp4;
    }

    /**
     * Returns the plain dash read-mode item, default 0, fixer key getMShortDashReadMode.
     */
    public final IntItem getShortDashReadMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortDashReadMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortDashReadMode;
    }

    /**
     * Returns the Mp4 dash read-mode item, default 0, fixer key getMShortDashReadModeMP4.
     */
    public final IntItem getShortDashReadModeMp4() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortDashReadModeMP4", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortDashReadModeMp4;
    }

    /**
     * Returns the sampling-rate StringItem whose default is the text "0.0"; fixer key
     * getMShortSpeedReportSamplingRate.
     */
    public final StringItem getShortSpeedReportSamplingRate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortSpeedReportSamplingRate", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.shortSpeedReportSamplingRate;
    }

    /**
     * Returns short_delay_buffering_update (default 0) unless the fixer answers under
     * getMShortDelayBufferingUpdate.
     */
    public final IntItem getShortDelayBufferingUpdate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortDelayBufferingUpdate", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortDelayBufferingUpdate;
    }

    /**
     * Returns the buffering item whose default is 2000; fixer key getMShortBufferingDataOfMs.
     */
    public final IntItem getShortBufferingDataOfMs() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortBufferingDataOfMs", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortBufferingDataOfMs;
    }

    /**
     * Returns the first-range-size item (default 1048575, that is 2^20 − 1); fixer key
     * getMShortSetFirstRangeSize.
     */
    public final IntItem getShortSetFirstRangeSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortSetFirstRangeSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortSetFirstRangeSize;
    }

    /**
     * Returns short_enable_direct_url_bash, default 0; fixer key getMShortEnableDirectUrlBash.
     */
    public final IntItem getShortEnableDirectUrlBash() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableDirectUrlBash", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortEnableDirectUrlBash;
    }

    /**
     * Returns the first item the constructor body registers, default 2; the fixer key is
     * getMEnablexyP2p, not a form of the field name.
     */
    public final IntItem getEnableXyvodP2p() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnablexyP2p", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableXyvodP2p;
    }

    /**
     * Returns the audiotrack smooth-clock item, default 0 with fourth argument 114.
     */
    public final IntItem getPlayerOptionEnableAudiotrackSmoothClock() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionEnableAudiotrackSmoothClock", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionEnableAudiotrackSmoothClock;
    }

    /**
     * Returns the split-voice-write item (default 0); fixer key
     * getMPlayerOptionDisableSplitVoiceWrite.
     */
    public final IntItem getPlayerOptionDisableSplitVoiceWrite() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionDisableSplitVoiceWrite", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionDisableSplitVoiceWrite;
    }

    /**
     * Returns play_native_render_rotationadart, default 0. The fixer key begins getMPlayer rather
     * than getMPlay, so it does not mirror the getter name.
     */
    public final IntItem getPlayNativeRenderRotationadart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerNativeRenderRotationadart", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playNativeRenderRotationadart;
    }

    /**
     * Returns the thread-priority enable item, default 0. Its fixer key
     * getMPlayerOptionThreadPriorityEnable puts Enable last, unlike the getter name.
     */
    public final IntItem getPlayOptionEnableThreadPriority() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionThreadPriorityEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playOptionEnableThreadPriority;
    }

    /**
     * Returns short_thread_safe_ref_switcher (default 0); fixer key getMThreadSafeRefSwitcher.
     */
    public final IntItem getShortThreadSafeRefSwitcher() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMThreadSafeRefSwitcher", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortThreadSafeRefSwitcher;
    }

    /**
     * Returns a BooleanItem (default false). The descriptor names BooleanItem, so a fixer must
     * return that type for the cast to succeed.
     */
    public final BooleanItem getPlayerOptionEnableBatteryStatusCollect() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBatteryStatusCollect", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (fix != null) {
                return (BooleanItem) fix.value;
            }
        }
        return this.playerOptionEnableBatteryStatusCollect;
    }

    /**
     * Returns the clock-resume BooleanItem, default false; fixer key getClockResumeResetEof.
     */
    public final BooleanItem getPlayerOptionClockResumeResetEof() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClockResumeResetEof", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (fix != null) {
                return (BooleanItem) fix.value;
            }
        }
        return this.playerOptionClockResumeResetEof;
    }

    /**
     * Returns short_prepare_cache_ms (default 1000); fixer key getMShortPrepareCacheMs.
     */
    public final IntItem getShortPrepareCacheMs() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortPrepareCacheMs", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortPrepareCacheMs;
    }

    /**
     * Returns the frc_level item. Its default was fixed when the constructor ran (3 on a listed
     * model, otherwise 0), and calling this getter does not rerun the model check.
     */
    public final IntItem getFrcLevel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMFrcLevel", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.frcLevel;
    }

    /**
     * Returns use_player_thread_pool, default 1; fixer key getMUsePlayerThreadPool.
     */
    public final IntItem getUsePlayerThreadPool() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMUsePlayerThreadPool", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.usePlayerThreadPool;
    }

    /**
     * Returns short_update_timestamp_mode (default 1); the key getMShortUpdateTimeStampMode
     * capitalises Stamp.
     */
    public final IntItem getShortUpdateTimestampMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortUpdateTimeStampMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortUpdateTimestampMode;
    }

    /**
     * Returns disable_reset_system_volume, default 1 with fourth argument 57.
     */
    public final IntItem getDisableResetSystemVolume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMDisableResetSystemVolume", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.disableResetSystemVolume;
    }

    /**
     * Returns short_set_first_frame_ms (default 0); fixer key getMShortFirstFrameMs drops "Set".
     */
    public final IntItem getShortSetFirstFrameMs() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortFirstFrameMs", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortSetFirstFrameMs;
    }

    /**
     * Returns open_texture_after_first_frame (default 0); fixer key
     * getMOpenTextureAfterFirstFrame.
     */
    public final IntItem getOpenTextureAfterFirstFrame() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMOpenTextureAfterFirstFrame", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.openTextureAfterFirstFrame;
    }

    /**
     * Returns the item stored under the key spelled player_loadchontrol_timeout_enable, default 1;
     * fixer key getMLoadControlTimeout.
     */
    public final IntItem getPlayerLoadcontrolTimeoutEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLoadControlTimeout", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerLoadcontrolTimeoutEnable;
    }

    /**
     * Returns short_enable_lazy_seek, default 1; fixer key getMShortEnableLazySeek.
     */
    public final IntItem getShortEnableLazySeek() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableLazySeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortEnableLazySeek;
    }

    /**
     * Returns short_keep_format_thread_alive (default 0); fixer key
     * getMShortKeepFormatThreadAlive.
     */
    public final IntItem getShortKeepFormatThreadAlive() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortKeepFormatThreadAlive", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortKeepFormatThreadAlive;
    }

    /**
     * Returns short_enable_cache_timestamp (default 0); the key capitalises TimeStamp.
     */
    public final IntItem getShortEnableCacheTimestamp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableCacheTimeStamp", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortEnableCacheTimestamp;
    }

    /**
     * Returns the sample-interval item, default 10000; fixer key
     * getMShortVideoNetLevelSampleInterval.
     */
    public final IntItem getShortNetlevelSampleInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoNetLevelSampleInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortNetlevelSampleInterval;
    }

    /**
     * Returns the max-sample-count item, default 1000; fixer key
     * getMShortVideoNetLevelMaxSampleCount.
     */
    public final IntItem getShortNetlevelMaxSampleCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoNetLevelMaxSampleCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortNetlevelMaxSampleCount;
    }

    /**
     * Returns short_disable_media_codec_reuse, default 0 with fourth argument 60.
     */
    public final IntItem getShortDisableMediaCodecReuse() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortDisableMediaCodecReuse", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortDisableMediaCodecReuse;
    }

    /**
     * Returns short_disable_keep_screen_on, default 1; the fixer key
     * getMShortDisableSetKeepScreenOn adds "Set".
     */
    public final IntItem getShortDisableKeepScreenOn() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortDisableSetKeepScreenOn", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortDisableKeepScreenOn;
    }

    /**
     * Returns use_texture_render (default 0); fixer key getMUseTextureRender.
     */
    public final IntItem getUseTextureRender() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMUseTextureRender", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.useTextureRender;
    }

    /**
     * Returns hfr_x_speed_drop_frames, default 0; fixer key getMHfrXSpeedDropFrames.
     */
    public final IntItem getHfrXSpeedDropFrames() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMHfrXSpeedDropFrames", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.hfrXSpeedDropFrames;
    }

    /**
     * Returns player_async_api, default 1; its update interval has a separate getter below.
     */
    public final IntItem getPlayerAsyncApi() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerAsyncApi", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerAsyncApi;
    }

    /**
     * Returns the async-API interval item, default 500; fixer key
     * getMPlayerAsyncApiUpdateInterval.
     */
    public final IntItem getPlayerAsyncApiUpdateInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerAsyncApiUpdateInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerAsyncApiUpdateInterval;
    }

    /**
     * Returns the heart-beat enable item, default 1; fixer key getMPlayerOptionEnableHeartBeat.
     */
    public final IntItem getPlayerOptionEnableHeartBeat() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionEnableHeartBeat", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionEnableHeartBeat;
    }

    /**
     * Returns the heart-beat interval item, default 300; replacing the enable item through the
     * fixer does not replace this one.
     */
    public final IntItem getPlayerOptionHeartBeatInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionHeartBeatInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionHeartBeatInterval;
    }

    /**
     * Returns player_option_enable_flush_seek, default 0.
     */
    public final IntItem getPlayerOptionEnableFlushSeek() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionEnableFlushSeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionEnableFlushSeek;
    }

    /**
     * Returns the get-position skip-looper item, default 0 with fourth argument 72.
     */
    public final IntItem getPlayerOptionGetPositionSkipLooper() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionGetPositionSkipLooper", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionGetPositionSkipLooper;
    }

    /**
     * Returns the thread-priority value item, default 0. It is a separate setting from the enable
     * switch returned by getPlayOptionEnableThreadPriority.
     */
    public final IntItem getPlayerOptionThreadPriorityValue() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionThreadPriorityValue", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionThreadPriorityValue;
    }

    /**
     * Returns the native yv12 render item, default 0 with fourth argument 114.
     */
    public final IntItem getPlayerOptionEnableNativeYv12Render() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionEnableNativeYv12Render", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionEnableNativeYv12Render;
    }

    /**
     * Returns player_option_set_max_fps (default 0); the fixer key ends in upper-case FPS.
     */
    public final IntItem getPlayerOptionSetMaxFps() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionSetMaxFPS", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerOptionSetMaxFps;
    }

    /**
     * Returns video_server_cache_size_enable, default 0 with fourth argument 8; fixer key
     * getMEnableServerCacheSize.
     */
    public final IntItem getVideoServerCacheSizeEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnableServerCacheSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoServerCacheSizeEnable;
    }

    /**
     * Returns short_video_hardware_decode, default 1; fixer key getMShortVideoHardwareDecode.
     */
    public final IntItem getShortVideoHardwareDecode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoHardwareDecode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoHardwareDecode;
    }

    /**
     * Returns short_media_codec_render, default 1 with fourth argument 31.
     */
    public final IntItem getShortMediaCodecRender() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortMediaCodecRender", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortMediaCodecRender;
    }

    /**
     * Returns video_ksy_decoder_enable (default 2); fixer key getMKSYDecoderEnable.
     */
    public final IntItem getVideoKsyDecoderEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMKSYDecoderEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoKsyDecoderEnable;
    }

    /**
     * Returns video_player_use_dns_cache (default 1); fixer key getMVideoPlayerDnsCache.
     */
    public final IntItem getVideoPlayerUseDnsCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVideoPlayerDnsCache", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoPlayerUseDnsCache;
    }

    /**
     * Returns short_video_sharp, default 1; the fixer key getMVideoSharp omits "Short".
     */
    public final IntItem getShortVideoSharp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVideoSharp", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoSharp;
    }

    /**
     * Returns video_cache_file_enable (default 1); fixer key getMCacheFileEnable.
     */
    public final IntItem getVideoCacheFileEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMCacheFileEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoCacheFileEnable;
    }

    /**
     * Returns the hardware-decode async-init item, default 1.
     */
    public final IntItem getShortVideoHardwareDecodeAsyncInit() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoHardwareDecodeAsyncInit", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoHardwareDecodeAsyncInit;
    }

    /**
     * Returns the try-count item whose default is -1; the fixer key capitalises NetWork.
     */
    public final IntItem getShortVideoNetworkTryCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoNetWorkTryCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoNetworkTryCount;
    }

    /**
     * Returns short_video_player_render_type, default 3; fixer key getMShortVideoPlayerRenderType.
     */
    public final IntItem getShortVideoPlayerRenderType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoPlayerRenderType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoPlayerRenderType;
    }

    /**
     * Returns the main DNS type item (default 2). It pairs with the backup type below, whose
     * default is 0.
     */
    public final IntItem getShortHijackRetryMainDnsType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortHijackRetryMainDnsType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortHijackRetryMainDnsType;
    }

    /**
     * Returns the backup DNS type item, default 0; fixer key getMShortHijackRetryBackupDnsType.
     */
    public final IntItem getShortHijackRetryBackupDnsType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortHijackRetryBackupDnsType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortHijackRetryBackupDnsType;
    }

    /**
     * Returns the network-timeout item, default 20; the fixer key capitalises NetWork.
     */
    public final IntItem getShortVideoPlayerNetworkTimeout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoPlayerNetWorkTimeout", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoPlayerNetworkTimeout;
    }

    /**
     * Returns short_video_disable_short_seek, default 1.
     */
    public final IntItem getShortVideoDisableShortSeek() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoDisableShortSeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoDisableShortSeek;
    }

    /**
     * Returns short_video_enable_server_dns (default 0); fixer key getMShortVideoEnableServerDns.
     */
    public final IntItem getShortVideoEnableServerDns() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoEnableServerDns", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoEnableServerDns;
    }

    /**
     * Returns short_video_check_hijack, default 1.
     */
    public final IntItem getShortVideoCheckHijack() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoCheckHijack", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoCheckHijack;
    }

    /**
     * Returns short_video_use_player_spade, default 0 with fourth argument 31.
     */
    public final IntItem getShortVideoUsePlayerSpade() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoUsePlayerSpade", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoUsePlayerSpade;
    }

    /**
     * Returns short_video_enable_seek_end, default 0 with fourth argument 31.
     */
    public final IntItem getShortVideoEnableSeekEnd() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoEnableSeekEnd", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoEnableSeekEnd;
    }

    /**
     * Returns the set-playinfo-to-p2p item, default 1; the fixer key capitalises PlayInfo.
     */
    public final IntItem getShortVideoEnableSetPlayinfoToP2p() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoEnableSetPlayInfoToP2p", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoEnableSetPlayinfoToP2p;
    }

    /**
     * Returns the time-bar percentage item (default 0); fixer key
     * getMShortVideoEnableTimeBarPercentage.
     */
    public final IntItem getShortVideoEnableTimeBarPercentage() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoEnableTimeBarPercentage", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoEnableTimeBarPercentage;
    }

    /**
     * Returns short_forbid_p2p_when_seek, default 0; the key writes P2P in capitals.
     */
    public final IntItem getShortForbidP2pWhenSeek() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortForbidP2PWhenSeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortForbidP2pWhenSeek;
    }

    /**
     * Returns short_hw_dec_drop_non_ref (default 0); the key writes HWDec in capitals.
     */
    public final IntItem getShortHwDecDropNonRef() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortHWDecDropNonRef", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortHwDecDropNonRef;
    }

    /**
     * Returns short_skip_find_stream_info, default 1.
     */
    public final IntItem getShortSkipFindStreamInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortSkipFindStreamInfo", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortSkipFindStreamInfo;
    }

    /**
     * Returns short_enable_index_cache, default 0.
     */
    public final IntItem getShortEnableIndexCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortEnableIndexCache", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortEnableIndexCache;
    }

    /**
     * Returns short_video_range_time, default 5000; this is the last getter that consults the
     * fixer.
     */
    public final IntItem getShortVideoRangeTime() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortVideoRangeTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.shortVideoRangeTime;
    }

    /**
     * These eleven field initializers run after super and before the constructor body, in the
     * order written. So short_auto_switch_audio_channels is the first item added to the group, and
     * enable_xyvod_p2p is added only after all eleven.
     */
    private final IntItem autoSwitchAudioChannels = addSubItem(new IntItem("short_auto_switch_audio_channels", 0, true, 18));

    /**
     * Like every item in this trailing block, it defaults to 0 and uses fourth argument 18.
     */
    private final IntItem enableHardwareAudioDecoder = addSubItem(new IntItem("short_enable_hardware_audio_decoder", 0, true, 18));

    private final IntItem enableMarkErrorStatus = addSubItem(new IntItem("short_enable_mark_error_status", 0, true, 18));

    private final IntItem enableSplit = addSubItem(new IntItem("short_enable_split", 0, true, 18));

    private final IntItem preloadEnableAsync = addSubItem(new IntItem("short_preload_enable_async", 0, true, 18));

    /**
     * The dash and normal option items come in matching pairs for the same three numbers, six
     * items in all, each with its own key and getter.
     */
    private final IntItem dashOption422 = addSubItem(new IntItem("short_dash_option_422", 0, true, 18));

    private final IntItem dashOption473 = addSubItem(new IntItem("short_dash_option_473", 0, true, 18));

    private final IntItem dashOption483 = addSubItem(new IntItem("short_dash_option_483", 0, true, 18));

    private final IntItem normalOption422 = addSubItem(new IntItem("short_normal_option_422", 0, true, 18));

    private final IntItem normalOption473 = addSubItem(new IntItem("short_normal_option_473", 0, true, 18));

    private final IntItem normalOption483 = addSubItem(new IntItem("short_normal_option_483", 0, true, 18));

    /**
     * This and the following getters return the field directly with no fixer lookup, so a fixer
     * cannot substitute these eleven items.
     */
    public final IntItem getAutoSwitchAudioChannels() {
        return this.autoSwitchAudioChannels;
    }

    public final IntItem getEnableHardwareAudioDecoder() {
        return this.enableHardwareAudioDecoder;
    }

    public final IntItem getEnableMarkErrorStatus() {
        return this.enableMarkErrorStatus;
    }

    public final IntItem getEnableSplit() {
        return this.enableSplit;
    }

    public final IntItem getPreloadEnableAsync() {
        return this.preloadEnableAsync;
    }

    /**
     * Returns the dash item for 422; the normal item with the same number has its own getter and
     * key and is never tied to this one here.
     */
    public final IntItem getDashOption422() {
        return this.dashOption422;
    }

    public final IntItem getDashOption473() {
        return this.dashOption473;
    }

    public final IntItem getDashOption483() {
        return this.dashOption483;
    }

    /**
     * Returns the normal item for 422, default 0; it is independent of getDashOption422.
     */
    public final IntItem getNormalOption422() {
        return this.normalOption422;
    }

    public final IntItem getNormalOption473() {
        return this.normalOption473;
    }

    /**
     * The last item in the class. Reading it through this getter never consults the fixer, unlike
     * most getters above.
     */
    public final IntItem getNormalOption483() {
        return this.normalOption483;
    }
}
