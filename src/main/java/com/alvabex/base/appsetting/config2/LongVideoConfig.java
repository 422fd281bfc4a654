/*
 * Declares the long-video playback settings as typed items: integers, strings and booleans, each
 * with a string key and a default. The constructor creates each item, registers it with
 * addSubItem, and keeps the returned object in a final field. The getters hand out those item
 * objects rather than plain values. All getters except getMRetryOption first read the shared
 * static fixer; if it is set and returns a non-null FixerResult, that result's value is returned
 * in place of the field. On construction, the ItemGroup super call runs first, then the
 * retryOption field initializer, then the constructor body.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Every sub-item is built inside construction, so an instance is fully populated as soon as it
 * exists, with no later setup call. The field names do not always match the keys, so trace a
 * setting by its key string.
 */
public final class LongVideoConfig extends ItemGroup {
    /**
     * Static, so one fixer, once set, covers every instance and every getter that checks it.
     * Volatile, so a write from one thread is seen by getters running on other threads. While it
     * is null, each getter returns its own field.
     */
    private static volatile IFixer __fixer_ly06__;
    private final IntItem aePType;
    private final StringItem aePredelay;
    private final StringItem aePregain;
    private final StringItem aeRatio;
    private final StringItem aeTargetLoudness;
    private final StringItem aeThreshold;
    private final IntItem asyncBashEnable;
    private final BooleanItem batteryStatusCollect;
    private final IntItem bashAudioRangeSize;
    private final IntItem bashAudioRangeTime;
    private final IntItem bashEnable;
    private final IntItem bashRangeMode;
    private final IntItem bashReadMode;
    private final IntItem bashVideoRangeSize;
    private final IntItem bashVideoRangeTime;
    private final IntItem cdnType;
    private final BooleanItem clockResumeResetEof;
    private final IntItem backupDnsType;
    private final IntItem dataLoaderEnable;
    private final StringItem drmTokenUrlTemplate;
    private final IntItem enableDecoderAsyncInit;
    private final IntItem enableEngineLooper;
    private final IntItem enableOpenTimeout;
    private final IntItem enableSeekEnd;
    private final BooleanItem enableOptSubSearch;
    private final IntItem heartBeatInterval;
    private final IntItem httpsPlayEnabled;
    private final IntItem autoRangeOffset;
    private final IntItem disableResetSystemVolume;
    private final IntItem disableShortSeek;
    private final IntItem keepFormatThreadAlive;
    private final IntItem longBufferingDataOfMs;
    private final IntItem longDelayBufferingUpdate;
    private final IntItem longNetlevelSampleInterval;
    private final IntItem longVideoCheckHijack;
    private final IntItem longVideoSubtitleEnable;
    private final IntItem mdlLimitSize;
    private final IntItem mdlReadMode;
    private final IntItem enableVolumeBalance;
    private final IntItem mainDnsType;
    private final IntItem mediaCodecRender;
    private final IntItem enableHeartBeat;
    private final IntItem netLevelMaxSampleCount;
    private final IntItem videoReuseSocket;
    private final IntItem notifyBufferingDirectly;
    private final IntItem playerAsyncPosition;
    private final IntItem playerAsyncPositionUpdateInterval;
    private final IntItem playerTimeout;
    private final IntItem positionSkipLooper;
    private final IntItem enableTimeBarPercentage;
    private final IntItem enableFlushSeek;
    private final IntItem showPlayerDebugToast;
    private final IntItem skipFindStreamInfo;
    private final IntItem updateTimestampMode;
    private final IntItem usePlayerSpade;
    private final IntItem usePlayerThreadPool;
    private final IntItem videoDisableAccurateStart;
    private final IntItem videoEnableDash;
    private final IntItem videoEnableH265;
    private final IntItem videoEnableHardware;
    private final IntItem videoPlayAsync;

    /**
     * The order is fixed by the language: the ItemGroup constructor runs, then instance field
     * initializers, then the statements below from top to bottom. As a result, lv_retry_option
     * reaches addSubItem before enable_engine_looper, even though it is written at the end of the
     * class.
     */
    public LongVideoConfig() {
        super("long_video_instance_config");
        // Each statement builds an item from its key, its default and two more arguments, passes
        // it to addSubItem, and stores the returned object in the matching field. The getters
        // return exactly that stored object. Registration follows the order of these statements,
        // not the order of the field declarations.
        this.enableEngineLooper = addSubItem(new IntItem("enable_engine_looper", 1, true, 18));
        this.videoPlayAsync = addSubItem(new IntItem("video_play_async", 0, true, 31));
        this.playerTimeout = addSubItem(new IntItem("lv_player_timeout", 30, true, 52));
        this.videoEnableHardware = addSubItem(new IntItem("video_enable_hardware", 0, true, 6));
        this.videoEnableH265 = addSubItem(new IntItem("video_enable_h265", 1, true, 20));
        this.videoEnableDash = addSubItem(new IntItem("video_enable_dash", 1, true, 18));
        this.playerAsyncPosition = addSubItem(new IntItem("lv_player_async_position", 0, true, 57));
        this.playerAsyncPositionUpdateInterval = addSubItem(new IntItem("lv_player_async_position_update_interval", 500, true, 57));
        this.httpsPlayEnabled = addSubItem(new IntItem("https_play_enabled", 0, true, 23));
        this.longVideoCheckHijack = addSubItem(new IntItem("long_video_check_hijack", 1, true, 23));
        this.enableTimeBarPercentage = addSubItem(new IntItem("long_video_enable_time_bar_percentage", 0, true, 18));
        this.usePlayerSpade = addSubItem(new IntItem("lv_use_player_spade", 0, true, 52));
        this.bashEnable = addSubItem(new IntItem("lv_bash_enable", 1, true, 52));
        this.skipFindStreamInfo = addSubItem(new IntItem("lv_skip_find_stream_info", 1, true, 52));
        this.bashRangeMode = addSubItem(new IntItem("lv_bash_range_mode", 3, true, 52));
        // 1048576 is 1024 × 1024. lv_auto_range_offset below starts at the same number, and
        // lv_mdl_limit_size starts at 2097152, twice it. lv_bash_audio_range_size's 409600 is 400
        // × 1024.
        this.bashVideoRangeSize = addSubItem(new IntItem("lv_bash_video_range_size", 1048576, true, 52));
        this.bashVideoRangeTime = addSubItem(new IntItem("lv_bash_video_range_time", 10000, true, 52));
        this.bashAudioRangeSize = addSubItem(new IntItem("lv_bash_audio_range_size", 409600, true, 52));
        this.bashAudioRangeTime = addSubItem(new IntItem("lv_bash_audio_range_time", 10000, true, 52));
        this.mainDnsType = addSubItem(new IntItem("lv_main_dns_type", 2, true, 52));
        this.backupDnsType = addSubItem(new IntItem("lv_backup_dns_type", 0, true, 52));
        this.dataLoaderEnable = addSubItem(new IntItem("lv_data_loader_enable", 1, true, 52));
        this.mdlLimitSize = addSubItem(new IntItem("lv_mdl_limit_size", 2097152, true, 52));
        this.asyncBashEnable = addSubItem(new IntItem("lv_bash_async_enable", 0, true, 52));
        this.bashReadMode = addSubItem(new IntItem("lv_bash_read_mode", 2, true, 52));
        this.updateTimestampMode = addSubItem(new IntItem("lv_update_timestamp_mode", 1, true, 52));
        this.enableOpenTimeout = addSubItem(new IntItem("lv_enable_open_timeout", 0, true, 52));
        // This is the only item here passing 60 as its last argument apart from
        // long_notify_buffering_directly. It is stored as usePlayerThreadPool and read through
        // getMUsePlayerThreadPool.
        this.usePlayerThreadPool = addSubItem(new IntItem("lv_use_thread_pool", 0, true, 60));
        this.cdnType = addSubItem(new IntItem("lv_p2p_cdn_type", 2, true, 52));
        this.disableShortSeek = addSubItem(new IntItem("lv_disable_short_seek", 0, true, 52));
        this.videoReuseSocket = addSubItem(new IntItem("video_reuse_socket", 1, true, 13));
        this.videoDisableAccurateStart = addSubItem(new IntItem("video_disable_accurate_start", 1, true, 13));
        this.enableDecoderAsyncInit = addSubItem(new IntItem("enable_decoder_async_init", 1, true, 23));
        // This is the only item built with false as its third argument. Every other item,
        // lv_retry_option included, passes true.
        this.showPlayerDebugToast = addSubItem(new IntItem("show_player_debug_toast_info", 0, false, 6));
        this.enableVolumeBalance = addSubItem(new IntItem("lv_enable_volume_balance", 1, true, 18));
        // The five lv_ae_ StringItems keep numeric-looking defaults such as "0.25" and "-18" as
        // text. Converting them to numbers, and handling text that does not parse, is left to
        // whoever reads the item.
        this.aePregain = addSubItem(new StringItem("lv_ae_pregain", "0.25", true, 18));
        this.aeThreshold = addSubItem(new StringItem("lv_ae_threshold", "-18", true, 18));
        this.aeRatio = addSubItem(new StringItem("lv_ae_ratio", "8", true, 18));
        this.aePredelay = addSubItem(new StringItem("lv_ae_predelay", "0.007", true, 18));
        this.aeTargetLoudness = addSubItem(new StringItem("lv_ae_target_loudness", "-12", true, 72));
        // lv_ae_type sits among the lv_ae_ strings but is an IntItem. It is stored in aePType and
        // returned by getMLongAeType.
        this.aePType = addSubItem(new IntItem("lv_ae_type", 0, true, 72));
        this.longDelayBufferingUpdate = addSubItem(new IntItem("long_delay_buffering_update", 0, true, 18));
        this.longBufferingDataOfMs = addSubItem(new IntItem("long_buffering_data_of_ms", 2000, true, 18));
        this.disableResetSystemVolume = addSubItem(new IntItem("lv_disable_reset_system_volume", 1, true, 57));
        this.keepFormatThreadAlive = addSubItem(new IntItem("lv_keep_format_thread_alive", 0, true, 52));
        this.enableSeekEnd = addSubItem(new IntItem("lv_enable_seek_end", 0, true, 52));
        // -1 is the only negative integer default in the group; every other IntItem starts at zero
        // or above.
        this.mdlReadMode = addSubItem(new IntItem("lv_mdl_read_mode", -1, true, 52));
        this.autoRangeOffset = addSubItem(new IntItem("lv_auto_range_offset", 1048576, true, 52));
        this.notifyBufferingDirectly = addSubItem(new IntItem("long_notify_buffering_directly", 1, true, 60));
        this.longVideoSubtitleEnable = addSubItem(new IntItem("long_video_subtitle_enable", 0, true, 72));
        this.longNetlevelSampleInterval = addSubItem(new IntItem("long_video_netlevel_sample_interval", 0, true, 65));
        this.netLevelMaxSampleCount = addSubItem(new IntItem("long_video_netlevel_max_sample_count", 1000, true, 65));
        this.enableHeartBeat = addSubItem(new IntItem("lv_player_option_enable_heart_beat", 0, true, 57));
        this.heartBeatInterval = addSubItem(new IntItem("lv_player_option_heart_beat_interval", 300, true, 57));
        this.enableFlushSeek = addSubItem(new IntItem("lv_player_option_enable_flush_seek", 0, true, 57));
        this.positionSkipLooper = addSubItem(new IntItem("lv_player_option_get_position_skip_looper", 0, true, 72));
        this.mediaCodecRender = addSubItem(new IntItem("long_media_codec_render", 1, true, 57));
        // The default template contains two %s conversions. If a caller fills it with
        // String.format, it must supply two arguments in the order they appear, and the remaining
        // text is kept as written.
        this.drmTokenUrlTemplate = addSubItem(new StringItem("intertrust_drm_token_url_template", "https://video.example/video/drm/v1/token?aid=APP_ID&vid=%s&kid=%s", true, 11));
        // The three BooleanItems all default to false, and their keys share the player_option_
        // prefix and the _lv suffix.
        this.batteryStatusCollect = addSubItem(new BooleanItem("player_option_enable_battery_status_collect_lv", false, true, 57));
        this.clockResumeResetEof = addSubItem(new BooleanItem("player_option_clock_resume_reset_eof_lv", false, true, 57));
        this.enableOptSubSearch = addSubItem(new BooleanItem("player_option_enable_opt_sub_search_lv", false, true, 57));
    }

    /**
     * Returns the lv_enable_open_timeout item, default 0. Every getter above getMRetryOption
     * follows this same shape, giving the static fixer the first chance to supply the result.
     */
    public final IntItem getEnableOpenTimeout() {
        // Reading the volatile field once into a local means the null check and the fix call use
        // the same fixer, even if another thread sets or clears the field in between.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The strings passed are this method's own name and its JVM descriptor: "()" for no
            // parameters, then the IntItem class as the return type. The receiver and an empty
            // argument array go with them. If the method is renamed or its return type changes,
            // these strings no longer describe it.
            FixerResult fix = iFixer.fix("getEnableOpenTimeout", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            // A null FixerResult falls through to the field; only a non-null result replaces it.
            if (fix != null) {
                // The result's value is cast to IntItem, so it must be an IntItem or null. A null
                // value is returned as is, and a value of any other type throws ClassCastException
                // here.
                return (IntItem) fix.value;
            }
        }
        return this.enableOpenTimeout;
    }

    /**
     * Returns the item under key lv_use_thread_pool, default 0.
     */
    public final IntItem getMUsePlayerThreadPool() {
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
     * Returns the lv_p2p_cdn_type item, default 2.
     */
    public final IntItem getCdnType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCdnType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.cdnType;
    }

    /**
     * Returns lv_disable_short_seek, default 0.
     */
    public final IntItem getDisableShortSeek() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDisableShortSeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.disableShortSeek;
    }

    /**
     * Returns the video_reuse_socket item, default 1. Its key has no lv_ prefix, unlike most in
     * this group.
     */
    public final IntItem getMVideoReuseSocket() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVideoReuseSocket", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoReuseSocket;
    }

    /**
     * Returns enable_decoder_async_init, default 1.
     */
    public final IntItem getMEnableDecoderAsyncInit() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnableDecoderAsyncInit", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableDecoderAsyncInit;
    }

    /**
     * Returns show_player_debug_toast_info, default 0, the one item constructed with false as its
     * third argument.
     */
    public final IntItem getMShowPlayerDebugToast() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShowPlayerDebugToast", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.showPlayerDebugToast;
    }

    /**
     * Returns lv_enable_volume_balance, default 1.
     */
    public final IntItem getMLongEnableVolumeBalance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongEnableVolumeBalance", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableVolumeBalance;
    }

    /**
     * Returns the lv_ae_pregain StringItem, default "0.25". This getter and the next four pass the
     * StringItem descriptor and cast to StringItem, so a fixer value for them must be a
     * StringItem.
     */
    public final StringItem getMLongAePRegain() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongAePRegain", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.aePregain;
    }

    /**
     * Returns lv_ae_threshold, default "-18", with the minus sign kept in the text.
     */
    public final StringItem getMLongAeThreshold() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongAeThreshold", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.aeThreshold;
    }

    /**
     * Returns lv_ae_ratio, default "8".
     */
    public final StringItem getMLongAeRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongAeRatio", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.aeRatio;
    }

    /**
     * Returns lv_ae_predelay, default "0.007".
     */
    public final StringItem getMLongAePReDelay() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongAePReDelay", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.aePredelay;
    }

    /**
     * Returns lv_ae_target_loudness, default "-12".
     */
    public final StringItem getMLongAeTLoudness() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongAeTLoudness", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.aeTargetLoudness;
    }

    /**
     * Returns lv_ae_type as an IntItem, default 0, read from the field aePType.
     */
    public final IntItem getMLongAeType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongAeType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.aePType;
    }

    /**
     * Despite "Short" in its name, this returns the item under key long_delay_buffering_update,
     * default 0.
     */
    public final IntItem getMShortDelayBufferingUpdate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortDelayBufferingUpdate", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.longDelayBufferingUpdate;
    }

    /**
     * Despite "Short" in its name, this returns long_buffering_data_of_ms, default 2000.
     */
    public final IntItem getMShortBufferingDataOfMs() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMShortBufferingDataOfMs", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.longBufferingDataOfMs;
    }

    /**
     * Returns lv_disable_reset_system_volume, default 1.
     */
    public final IntItem getMLVDisableResetSystemVolume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLVDisableResetSystemVolume", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.disableResetSystemVolume;
    }

    /**
     * Returns lv_keep_format_thread_alive, default 0.
     */
    public final IntItem getKeepFormatThreadAlive() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getKeepFormatThreadAlive", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.keepFormatThreadAlive;
    }

    /**
     * Returns lv_enable_seek_end, default 0.
     */
    public final IntItem getEnableSeekEnd() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableSeekEnd", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableSeekEnd;
    }

    /**
     * Returns lv_mdl_read_mode, whose default -1 is negative. Callers must allow for that value as
     * well as zero and positive modes.
     */
    public final IntItem getMdlReadMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMdlReadMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.mdlReadMode;
    }

    /**
     * Returns lv_auto_range_offset, default 1048576, the same number lv_bash_video_range_size
     * starts with.
     */
    public final IntItem getAutoRangeOffset() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAutoRangeOffset", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.autoRangeOffset;
    }

    /**
     * Returns long_notify_buffering_directly, default 1.
     */
    public final IntItem getMLongNotifyBufferingDirectly() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongNotifyBufferingDirectly", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.notifyBufferingDirectly;
    }

    /**
     * Returns long_video_subtitle_enable, default 0.
     */
    public final IntItem getMSubtitleEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMSubtitleEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.longVideoSubtitleEnable;
    }

    /**
     * Returns long_video_netlevel_sample_interval, default 0.
     */
    public final IntItem getMLongVideoNetLevelSampleInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoNetLevelSampleInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.longNetlevelSampleInterval;
    }

    /**
     * Returns long_video_netlevel_max_sample_count, default 1000.
     */
    public final IntItem getMLongVideoNetLevelMaxSampleCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoNetLevelMaxSampleCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.netLevelMaxSampleCount;
    }

    /**
     * Returns lv_player_option_enable_heart_beat, default 0. The interval is a separate item, read
     * through getMLvPlayerOptionHeartBeatInterval.
     */
    public final IntItem getMLvPlayerOptionEnableHeartBeat() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLvPlayerOptionEnableHeartBeat", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableHeartBeat;
    }

    /**
     * Returns enable_engine_looper, default 1, the first item the constructor body registers.
     */
    public final IntItem getMEnableEngineLooper() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnableEngineLooper", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableEngineLooper;
    }

    /**
     * Returns lv_player_option_heart_beat_interval, default 300. It is kept apart from the enable
     * flag, so reading one item never touches the other.
     */
    public final IntItem getMLvPlayerOptionHeartBeatInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLvPlayerOptionHeartBeatInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.heartBeatInterval;
    }

    /**
     * Returns lv_player_option_enable_flush_seek, default 0.
     */
    public final IntItem getMLvPlayerOptionEnableFlushSeek() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLvPlayerOptionEnableFlushSeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableFlushSeek;
    }

    /**
     * Returns lv_player_option_get_position_skip_looper, default 0.
     */
    public final IntItem getMPlayerOptionGetPositionSkipLooper() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerOptionGetPositionSkipLooper", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.positionSkipLooper;
    }

    /**
     * Returns long_media_codec_render, default 1.
     */
    public final IntItem getMLongMediaCodecRender() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongMediaCodecRender", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.mediaCodecRender;
    }

    /**
     * Returns the StringItem for key intertrust_drm_token_url_template. It hands back the item,
     * not a formatted URL, so filling the two %s slots is up to the caller.
     */
    public final StringItem getMDrmTokenUrlTemplate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMDrmTokenUrlTemplate", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return this.drmTokenUrlTemplate;
    }

    /**
     * Passes the BooleanItem descriptor and casts to BooleanItem. Returns
     * player_option_enable_battery_status_collect_lv, default false.
     */
    public final BooleanItem getBatteryStatusCollect() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBatteryStatusCollect", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (fix != null) {
                return (BooleanItem) fix.value;
            }
        }
        return this.batteryStatusCollect;
    }

    /**
     * Returns player_option_clock_resume_reset_eof_lv, default false.
     */
    public final BooleanItem getClockResumeResetEof() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClockResumeResetEof", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (fix != null) {
                return (BooleanItem) fix.value;
            }
        }
        return this.clockResumeResetEof;
    }

    /**
     * Returns player_option_enable_opt_sub_search_lv, default false.
     */
    public final BooleanItem getEnableOptSubSearch() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableOptSubSearch", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (fix != null) {
                return (BooleanItem) fix.value;
            }
        }
        return this.enableOptSubSearch;
    }

    /**
     * Returns video_play_async, default 0. The method name is spelled Aysnc, and the string sent
     * to the fixer uses that same spelling.
     */
    public final IntItem getMVideoPlayAysnc() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVideoPlayAysnc", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoPlayAsync;
    }

    /**
     * Returns the playerTimeout field, which holds the lv_player_timeout item with default 30,
     * under the name getNetworkTimeout.
     */
    public final IntItem getNetworkTimeout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNetworkTimeout", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerTimeout;
    }

    /**
     * Returns video_enable_hardware, default 0.
     */
    public final IntItem getMLongVideoHardwareEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoHardwareEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoEnableHardware;
    }

    /**
     * Returns video_enable_h265, default 1.
     */
    public final IntItem getMLongVideoH265Enable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoH265Enable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoEnableH265;
    }

    /**
     * Returns video_enable_dash, default 1.
     */
    public final IntItem getMLongVideoEnableDash() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoEnableDash", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.videoEnableDash;
    }

    /**
     * Returns lv_player_async_position, default 0. Its update interval is a separate item,
     * returned by the next getter.
     */
    public final IntItem getMPlayerAsyncPosition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerAsyncPosition", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerAsyncPosition;
    }

    /**
     * Returns lv_player_async_position_update_interval, default 500.
     */
    public final IntItem getMPlayerAsyncPositionUpdateInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMPlayerAsyncPositionUpdateInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.playerAsyncPositionUpdateInterval;
    }

    /**
     * Returns https_play_enabled, default 0.
     */
    public final IntItem getMLongVideoHttpsPlayEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoHttpsPlayEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.httpsPlayEnabled;
    }

    /**
     * Returns long_video_check_hijack, default 1.
     */
    public final IntItem getMLongVideoCheckHijack() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMLongVideoCheckHijack", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.longVideoCheckHijack;
    }

    /**
     * Returns long_video_enable_time_bar_percentage, default 0.
     */
    public final IntItem getMEnableTimeBarPercentage() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnableTimeBarPercentage", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enableTimeBarPercentage;
    }

    /**
     * Returns lv_use_player_spade, default 0.
     */
    public final IntItem getMUsePlayerSpade() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMUsePlayerSpade", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.usePlayerSpade;
    }

    /**
     * Returns lv_bash_enable, default 1. The range, read-mode and async bash settings are separate
     * items with their own getters below.
     */
    public final IntItem getMEnableBash() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnableBash", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashEnable;
    }

    /**
     * Returns lv_skip_find_stream_info, default 1.
     */
    public final IntItem getMSkipFindStreamInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMSkipFindStreamInfo", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.skipFindStreamInfo;
    }

    /**
     * Returns lv_bash_range_mode, default 3, the largest of the small mode defaults here.
     */
    public final IntItem getMRangeMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMRangeMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashRangeMode;
    }

    /**
     * Returns lv_bash_video_range_size, default 1048576 (1024 × 1024).
     */
    public final IntItem getMVideoRangeSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVideoRangeSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashVideoRangeSize;
    }

    /**
     * Returns lv_bash_video_range_time, default 10000.
     */
    public final IntItem getMVideoRangeTime() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMVideoRangeTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashVideoRangeTime;
    }

    /**
     * Returns lv_bash_audio_range_size, default 409600, smaller than the video size of 1048576.
     */
    public final IntItem getMAudioRangeSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMAudioRangeSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashAudioRangeSize;
    }

    /**
     * Returns lv_bash_audio_range_time, default 10000, the same as the video range time.
     */
    public final IntItem getMAudioRangeTime() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMAudioRangeTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashAudioRangeTime;
    }

    /**
     * Returns lv_main_dns_type, default 2.
     */
    public final IntItem getMMainDnsType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMMainDnsType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.mainDnsType;
    }

    /**
     * Returns lv_backup_dns_type, default 0. It is a separate item from the main type, so the two
     * can differ.
     */
    public final IntItem getMBackupDnsType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMBackupDnsType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.backupDnsType;
    }

    /**
     * Returns lv_data_loader_enable, default 1.
     */
    public final IntItem getMEnableDataLoader() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMEnableDataLoader", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.dataLoaderEnable;
    }

    /**
     * Returns lv_mdl_limit_size, default 2097152, which is 2 × 1024 × 1024.
     */
    public final IntItem getMMdlLimitSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMMdlLimitSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.mdlLimitSize;
    }

    /**
     * Returns lv_bash_async_enable, default 0.
     */
    public final IntItem getAsyncBash() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAsyncBash", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.asyncBashEnable;
    }

    /**
     * Returns lv_bash_read_mode, default 2.
     */
    public final IntItem getBashReadMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBashReadMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.bashReadMode;
    }

    /**
     * Returns lv_update_timestamp_mode, default 1.
     */
    public final IntItem getUpdateTimestampMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getUpdateTimestampMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.updateTimestampMode;
    }

    /**
     * As a field initializer, this runs before the constructor body, making lv_retry_option the
     * first sub-item passed to addSubItem. Moving it into the constructor would change that
     * registration order. Its default is 0.
     */
    private final IntItem retryOption = addSubItem(new IntItem("lv_retry_option", 0, true, 52));

    /**
     * Unlike every other getter, this returns the field directly and never consults the static
     * fixer, so a fixer cannot replace its result.
     */
    public final IntItem getMRetryOption() {
        return this.retryOption;
    }
}
