package com.alvabex.base.appsetting;

import android.os.Build;
import com.alvabex.base.appsetting.config.ApkDownloadComplianceConfig;
import com.alvabex.base.appsetting.config.DanmakuBizConfig;
import com.alvabex.base.appsetting.config.DanmakuLineHeightConfig;
import com.alvabex.base.appsetting.config.DubConfig;
import com.alvabex.base.appsetting.config.ExternalSubtitleConfig;
import com.alvabex.base.appsetting.config.FakeIconWidgetConfig;
import com.alvabex.base.appsetting.config.HapticAndVibrateConfig;
import com.alvabex.base.appsetting.config.NewAgeExperimentConfig;
import com.alvabex.base.appsetting.config.PersonalAdConfig;
import com.alvabex.base.appsetting.config.PlayerBizConfig;
import com.alvabex.base.appsetting.config.PlayerOptionConfig;
import com.alvabex.base.appsetting.config.PreloadConfig;
import com.alvabex.base.appsetting.config.PushGuideSettings;
import com.alvabex.base.appsetting.config.QingmingPreheatConfig;
import com.alvabex.base.appsetting.config.RealtimeFeedbackConfig;
import com.alvabex.base.appsetting.config.ScreenCastConfig;
import com.alvabex.base.appsetting.config.SearchSettings;
import com.alvabex.base.appsetting.config.ShareGuideSettings;
import com.alvabex.base.appsetting.config.ShortPlayerBufferConfig;
import com.alvabex.base.appsetting.config.SubtitleSettings;
import com.alvabex.base.appsetting.config.SuperResolutionConfig;
import com.alvabex.base.appsetting.config.TtWebViewSettings;
import com.alvabex.base.appsetting.config.UserExperienceSettings;
import com.alvabex.base.appsetting.config.UserRetainConfig;
import com.alvabex.base.appsetting.config.VideoEngineOptionsConfig;
import com.alvabex.base.appsetting.config.VideoPrepareSettings;
import com.alvabex.base.appsetting.config.VideoResolutionConfig;
import com.alvabex.base.appsetting.config.VolumeBalanceConfig;
import com.alvabex.base.appsetting.config.XgMediaLoaderConfig;
import com.alvabex.base.appsetting.config.XiguaGrSettings;
import com.alvabex.base.appsetting.config2.PlayLocalConfig;
import com.alvabex.base.appsetting.video.VideoPlayerSettings;
import com.alvabex.base.pad.settings.AdSettings;
import com.alvabex.base.pad.settings.PadSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.ServerIntItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * All item fields in this class are assigned only in addItems. Reading any of them before addItems
 * has run gives null.
 */
public class AppSettings extends BaseSettings {
    /**
     * The hook is static, so all instances share it. It is volatile, so a hook set on one thread
     * is seen by calls on other threads. When the hook is non-null and returns a non-null result,
     * the method body is skipped.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Key xigua_new_auth_verified_enable, with default false.
     */
    @SettingsDesc("\u5e10\u53f7\u7ba1\u7406-\u5e10\u53f7\u8ba4\u8bc1\u5f00\u5173 false-\u5173 true-\u5f00")
    public BooleanItem accountVerifiedEnable;
    /**
     * Key not_smart, in the same group as isIntelligentAddStickerEnable. Default is an empty
     * string.
     */
    public StringItem addStickerTypeList;
    @SettingsDesc("\u5934\u50cf\u6846\u529f\u80fd\u5f00\u5173")
    public IntItem avatarPendentEnable;
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u64ad\u653e\u5668\u529f\u80fd")
    public DanmakuBizConfig danmakuBizSettings;
    /**
     * Holds two sub-items, danmaku_hot_words_enable and danmaku_publish_style_enable, both
     * defaulting to 0.
     */
    public ItemGroup danmakuPublishConfig;
    @SettingsDesc("\u5f39\u5e55\u884c\u9ad8\u8bbe\u7f6e")
    public DanmakuLineHeightConfig danmakuTextLineSetting;
    @SettingsDesc("\u5f3a\u70c8\u63a8\u8350\u89e6\u53d1\u514d\u8d39\u6253\u8d4f")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u514d\u8d39\u6253\u8d4f")
    public IntItem diggRewardEnable;
    /**
     * Built with mVideoBusinessConfig and also registered through addItem.
     */
    public DubConfig dubConfigSettings;
    /**
     * Registered at the top level with default 0 and the boolean flag false.
     */
    public IntItem emoticonTipsHasShown;
    @SettingsDesc("\u89e6\u53d1\u540e\u8d34\u7247\u8bf7\u6c42\u7684\u64ad\u653e\u8fdb\u5ea60-100")
    public IntItem endPatchRequestPercent;
    /**
     * Key video_flutter_config, with an empty default.
     */
    public StringItem flutterSettings;
    /**
     * Key video_free_flow_settings_enable, with second name is_enable and default 0.
     */
    public IntItem freeTrafficEnable;
    public IntItem freeTrafficIsShowOrderTips;
    /**
     * Default 3600, the largest of the free traffic intervals.
     */
    public IntItem freeTrafficLastRequestUpdateInterval;
    /**
     * Default 180, the smallest of the free traffic intervals.
     */
    public IntItem freeTrafficLocalQueryInterval;
    /**
     * Default 307200 = 300 × 1024.
     */
    public IntItem freeTrafficRemainFlowThreshold;
    /**
     * Default 900.
     */
    public IntItem freeTrafficRequestInterval;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8\u53d1\u5e03\u6d41\u7a0b\u652f\u6301\u667a\u80fd\u6dfb\u52a0")
    public IntItem intelligentInteractionStickerEnable;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8-\u5f39\u5e55\u7f13\u5b58\u6c60\u5927\u5c0f")
    public IntItem interactStickerDanmakuPoolSize;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8-\u70b9\u8d5e\u7f13\u5b58\u6c60\u5927\u5c0f")
    public IntItem interactStickerDiggPoolSize;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8-\u666e\u901a\u6295\u7968\u7f13\u5b58\u6c60\u5927\u5c0f")
    public IntItem interactStickerNormalVotePoolSize;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8-PK\u6295\u7968\u7f13\u5b58\u6c60\u5927\u5c0f")
    public IntItem interactStickerPKVotePoolSize;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8-\u897f\u74dcplay\u7f13\u5b58\u6c60\u5927\u5c0f")
    public IntItem interactStickerXGPlayPoolSize;
    @SettingsDesc("\u4e92\u52a8\u8d34\u7eb8\u53d1\u5e03\u9875\u5165\u53e3\u5c55\u793a\u5f15\u5bfc\u63d0\u793a")
    public StringItem interactionStickerPublishGuideTip;
    /**
     * Key smart inside xig_publish_smart_add_sticker_enable, with sync mode 1 and default false.
     */
    public BooleanItem isIntelligentAddStickerEnable;
    /**
     * Not registered through addItem. addItems creates it and sets it up against two groups,
     * mVideoPlayerOptions first and mVideoBusinessConfig later.
     */
    public VideoPlayerSettings mABRSettingWrapper;
    /**
     * Key ab_version, with an empty default.
     */
    public StringItem mAbVersion;
    @SettingsDesc("\u6ce8\u9500\u7528\u6237\u70b9\u51fb\u5173\u6ce8\u5c55\u793a\u6587\u6848")
    @SettingsScope(business = "\u5e10\u53f7", modules = "\u8d26\u53f7\u76f8\u5173toast_message")
    public StringItem mAccountStatusMessageConfig;
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5e7f\u544a")
    public IntItem mAdAutoPlayTitleVanishTime;
    /**
     * Both adblock file items sit in xg_tt_adblock_config, default to empty strings, and have the
     * boolean flag set to false.
     */
    public StringItem mAdBlockRulesCopyFileMd5;
    public StringItem mAdBlockRulesCopyFilePath;
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u843d\u5730\u9875")
    public StringItem mAdDownloadSDKConfig;
    @SettingsDesc("\u662f\u5426\u7981\u6b62\u5e7f\u544a\u8f6c\u5316\u7ec4\u4ef6")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5e7f\u544a\u8f6c\u5316")
    public IntItem mAdExtensionEnable;

    /**
     * Registers every item, group and config object this class exposes. Order matters in several
     * places. A group must exist before addSubItem is called on it. The offline clarity mapping
     * reads an item registered just before it. Some objects are handed a group that must already
     * be assigned. Several defaults are computed at call time: install time, API level, channel
     * name, debug mode and test channel.
     */
    @Override
    protected void addItems() {
        IFixer iFixer = __fixer_ly06__;
        // If the hook handles the call, none of the items below are created. Every field assigned
        // here then keeps its previous value, which is null on a new instance.
        if (iFixer == null || iFixer.fix("addItems", "()V", this, new Object[0]) == null) {
            this.mIsOpenSmallWindowFeature = addItem(new BooleanItem("is_open_small_window_feature", true, false, 49));
            this.mIsShowSmallWindowCloseTipsDialog = addItem(new BooleanItem("is_show_small_window_close_tips_dialog", false, false, 49));
            this.mFeedEnableLivePreview = addItem(new IntItem("feed_enable_live_preview", 1, true, 147));
            // The default comes from the clock each time addItems runs. It is not a single fixed
            // instant per install.
            this.mFirstInstallTime = addItem(new LongItem("first_install_time", System.currentTimeMillis(), false, 2));
            this.mAbVersion = addItem(new StringItem("ab_version", "", true, 1));
            this.mDeviceScore = addItem(new StringItem("device_score", "", true, 1));
            this.mLastUpdateVersionCodeItem = addItem(new IntItem("last_update_version_code", 0, false, 2));
            this.mLazyLoadPolicy = addItem(new IntItem("lazy_load_policy", 0, true, 1));
            this.mArticleExpireSeconds = addItem(new IntItem("article_expire_seconds", 600, true, 1));
            this.mVideoAccelerometerRotation = addItem(new IntItem("video_accelerometer_rotation", 1, true, 1));
            this.mTraceEventEnable = addItem(new IntItem("use_create_trace_event", 0, true, 98));
            ItemGroup autoTransGroup = addItem(new ItemGroup("create_auto_trans_effect_id_map"));
            this.mTransEffectMap = autoTransGroup.addSubItem(new StringItem("auto_trans_map_config", "", true, 98));
            this.mEnableAutoTrans = autoTransGroup.addSubItem(new BooleanItem("auto_trans_map_enable", true, true, 98));
            // The group object is not kept. Only its single sub-item is stored.
            this.mVideoDelayLoadingDuration = addItem(new ItemGroup("video_delay_loading_configure")).addSubItem(new LongItem("video_delay_loading_configure_loading_duration", 600L, true, 12));
            this.mTabEventSplitEnable = addItem(new IntItem("video_tab_event_split_enable", 0, true, 12));
            // The server switch and the user's switch are two separate items with different keys.
            this.mAutoPlayOnScrollEnableByServer = addItem(new ServerIntItem("video_auto_play_on_scroll_enable", 0, 6));
            this.mAutoPlayOnScrollEnableByUser = addItem(new IntItem("video_user_auto_play_on_scroll", 1, true, 6));
            ItemGroup autoPlayNextGroup = addItem(new ItemGroup("video_list_auto_play_next_setting"));
            // The second argument is a String, which selects the IntItem constructor that takes a
            // second name and no boolean flag. Here the second name is "enable".
            this.mAutoPlayNextEnableByServer = autoPlayNextGroup.addSubItem(new IntItem("video_list_auto_play_next_setting_enable", "enable", 0, 6));
            // The cast is needed because setValueSyncMode does not return IntItem. Every chained
            // call of this form below relies on the same cast.
            this.mAutoPlayNextSettingDefault = (IntItem) autoPlayNextGroup.addSubItem(new IntItem("video_list_auto_play_next_setting_default", "default", 0, 6)).setValueSyncMode(1);
            this.mFeedAutoPlayNextRecommendStrategy = (IntItem) autoPlayNextGroup.addSubItem(new IntItem("feed_auto_play_next_recommend_strategy", 0, true, 83)).setValueSyncMode(1);
            this.mFeedAutoPlayNextItemStay = autoPlayNextGroup.addSubItem(new IntItem("feed_auto_play_next_item_stay", 1, false, 83));
            this.mSplashDelayImmersiveWaitingDidEnable = addItem(new IntItem("splash_delay_immersive_waiting_did_enable", 1, false, 36));
            this.mSplashDelayLoadMoreWaitingDidEnable = addItem(new IntItem("splash_delay_load_more_waiting_did_enable", 1, false, 36));
            this.mCatowerFloatWindowEnable = addItem(new IntItem("local_test_catower_float_window_enable", 0, false, 36));
            this.mAutoPlayNextEnableByUser = addItem(new IntItem("video_user_auto_play_next_new", 1, false, 6));
            this.mAutoPlayNextOperated = addItem(new IntItem("video_auto_play_next_operated_by_user", 0, false, 83));
            this.mCommentModifyUserInfoTipsCount = addItem(new IntItem("comment_video_modify_info_tips_count", 0, false, 2));
            this.mUploadVideoModifyUserInfoTipsCount = addItem(new IntItem("upload_video_modify_info_tips_count", 0, false, 2));
            this.mCommodityHideAuthorImg = addItem(new IntItem("video_commodity_author_recommand_icon_hidden", 0, true, 9));
            this.mJsBridgeWhiteList = addItem(new StringSetItem("video_safe_domain_list", null, true, 9));
            this.mGoHttpBlackList = addItem(new StringSetItem("video_http_black_list", null, true, 45));
            ItemGroup feedAdGroup = addItem(new ItemGroup("video_feed_ad_configure"));
            this.mIsAdVideoAutoPlayAllowed = feedAdGroup.addSubItem(new IntItem("video_is_video_ad_auto_play_allowed", "auto_play", 0, 9));
            this.mAdVideoAutoPlayOutPercent = feedAdGroup.addSubItem(new IntItem("video_ad_auto_play_percent", "auto_play_out_percent", 50, 9));
            this.mAdAutoPlayTitleVanishTime = feedAdGroup.addSubItem(new IntItem("ad_auto_play_title_vanish_second", "text_auto_dismiss_second", 5, 9));
            this.mAdVideoAutoPlayOnScrollEnable = feedAdGroup.addSubItem(new IntItem("video_ad_auto_play_on_scroll_enable", "auto_play_on_scroll_enable", 0, 16));
            this.mAdVideoAutoPlayVelocityYThreshold = feedAdGroup.addSubItem(new IntItem("video_ad_auto_play_velocityY_threshold", "velocityY_threshold", 500, 16));
            this.ttWebviewSettings = addItem(new TtWebViewSettings());
            this.mVideoHardwareDecodeConfig = addItem(new ItemGroup("xg_video_hardware_decode"));
            this.mShortVideoHardwareDecode = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("short_video_hardware_decode", 0, true, 18));
            this.mShortVideoHardwareDecodeAsyncInit = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("short_video_hardware_decode_async_init", 0, true, 18));
            this.mShortVideoHardwareDecodeServerMode = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("short_video_hardware_decode_server_mode", 0, true, 57));
            this.mShortVideoHardwareDecodeServerModeCloseLocal = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("short_video_hardware_decode_server_mode_close_local", 0, true, 57));
            this.mLittleVideoHardwareDecode = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("little_video_hardware_decode", 0, true, 18));
            this.mLittleVideoHardwareDecodeAsyncInit = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("little_video_hardware_decode_async_init", 0, true, 18));
            this.mLittleVideoHardwareDecodeServerMode = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("little_video_hardware_decode_server_mode", 0, true, 57));
            this.mLittleVideoHardwareDecodeServerModeCloseLocal = this.mVideoHardwareDecodeConfig.addSubItem(new IntItem("little_video_hardware_decode_server_mode_close_local", 0, true, 57));
            this.mVideoCoreConfig = addItem(new ItemGroup("video_core_config"));
            this.mEnablexyP2p = this.mVideoCoreConfig.addSubItem(new IntItem("enable_xyvod_p2p", 20, true, 18));
            this.mTextureLayout = this.mVideoCoreConfig.addSubItem(new IntItem("video_texture_layout", 0, true, 18));
            this.mVideoRenderMode = this.mVideoCoreConfig.addSubItem(new IntItem("video_render_mode", 0, true, 18));
            this.mVideoPlayMaxCpuCoreNum = this.mVideoCoreConfig.addSubItem(new IntItem("video_player_max_cpu_num", 4, true, 18));
            // Taking the unit in the key at face value, 1600000 kHz is 1.6 GHz.
            this.mVideoPlayMaxCpuKHz = this.mVideoCoreConfig.addSubItem(new IntItem("video_player_max_khz", 1600000, true, 18));
            this.mVideoPlayEnableLowMem = this.mVideoCoreConfig.addSubItem(new IntItem("video_player_enable_low_mem", 1, true, 18));
            this.mH265SwitchLittleVideo = this.mVideoCoreConfig.addSubItem(new IntItem("little_video_h265_enable", 0, true, 18));
            this.mShortVideoEnableSpeedRatio = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_speed_ratio", 0, true, 18));
            this.mVideoMaxSpeedRatio = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_max_speed_ratio", 0, true, 18));
            this.mLoadp2pLib = this.mVideoCoreConfig.addSubItem(new IntItem("video_load_p2p_lib", 0, true, 18));
            this.mEnableDataLoader = (IntItem) this.mVideoCoreConfig.addSubItem(new IntItem("video_data_loader", 1, true, 18)).setValueSyncMode(1);
            this.mLoadingSpeed = this.mVideoCoreConfig.addSubItem(new IntItem("loading_speed", 0, true, 57));
            this.mVideoSharp = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_sharp", 0, true, 18));
            this.mLittleVideoUseVideoId = this.mVideoCoreConfig.addSubItem(new IntItem("little_video_use_video_id", 0, true, 18));
            this.mShortVideoDataLoaderTryCount = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_dataloader_try_count", 0, true, 18));
            this.mShortVideoDataLoaderType = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_dataloader_type", 1, true, 18));
            this.mShortVideoDataLoaderEnableFileCache = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_dataloader_enable_file_cache", 1, true, 18));
            this.mShortVideoDataLoaderOpenTimeOut = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_dataloader_open_timeout", 10, true, 18));
            this.mShortVideoDataLoaderRWTimeOut = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_dataloader_rw_timeout", 5, true, 18));
            this.mShortVideoNetWorkTryCount = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_network_try_count", -1, true, 18));
            this.mShortVideoReleaseAsyncEnable = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_release_async_enable", 0, true, 18));
            this.mShortVideoPlayerRenderType = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_render_type", 3, true, 18));
            this.mLittleVideoPlayerRenderType = this.mVideoCoreConfig.addSubItem(new IntItem("little_video_player_render_type", 3, true, 18));
            this.mAudioModeServer = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_audio_mode_play_enable", 1, true, 31));
            // Registered at the top level, not in mVideoCoreConfig like its server counterpart.
            this.mAudioModeUser = addItem(new IntItem("audio_mode_opened", 0, false, 31));
            this.mBackgroundPlay = this.mVideoCoreConfig.addSubItem(new IntItem("background_play_server_enable", 1, true, 57));
            this.mBackgroundPlayButtonServer = this.mVideoCoreConfig.addSubItem(new IntItem("background_play_button_server", 0, true, 57));
            // Also registered at the top level, apart from the server button item in
            // mVideoCoreConfig. The default is -1, distinct from both 0 and 1.
            this.mBackgroundPlayButtonUser = addItem(new IntItem("background_play_button_user", -1, false, 57));
            this.mBackgroundPlayFeedCleaningThreshold = this.mVideoCoreConfig.addSubItem(new IntItem("background_play_feed_cleaning_threshold", 2, true, 57));
            this.mBackgroundPlayMaxVideoCache = this.mVideoCoreConfig.addSubItem(new IntItem("background_play_max_video_cache", 500, true, 57));
            this.mBackgroundPlayUseRadioMode = this.mVideoCoreConfig.addSubItem(new IntItem("background_play_use_radio_mode", 0, true, 57));
            this.mBackgroundPlayV2 = (IntItem) this.mVideoCoreConfig.addSubItem(new IntItem("background_play_v2_disable", 0, true, 72)).setValueSyncMode(1);
            this.mHasShownBackgroundPlayGuide = this.mVideoCoreConfig.addSubItem(new IntItem("has_shown_background_play_guide", 0, false, 132));
            this.mEnableBackgroundPlayGuide = this.mVideoCoreConfig.addSubItem(new IntItem("enable_background_play_guide", 0, true, 132));
            this.mBackgroundPlayGuideType = this.mVideoCoreConfig.addSubItem(new IntItem("background_play_guide_type", 1, true, 132));
            this.mShortVideoLoopEnable = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_loop_enable", 0, true, 31));
            this.mShortVideoLoopOpen = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_loop_open", 0, false, 72));
            this.mEnableVideoDowngradeResolution = this.mVideoCoreConfig.addSubItem(new IntItem("enable_video_downgrade_resolution", 0, true, 31));
            this.mVideoDowngradeBufferPeriod = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_buffer_period", 30000, true, 31));
            this.mVideoDowngradeMaxCancelCount = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_max_cancel_count", 3, true, 31));
            this.mVideoDowngradePlayingBufferTime = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_playing_buffer_time", 1000, true, 31));
            this.mVideoDowngradePlayStartBufferTime = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_play_start_buffer_time", 3000, true, 31));
            this.mVideoDowngradePlayingBufferNum = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_playing_buffer_num", 3, true, 31));
            this.mVideoDowngradeTimeout = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_timeout", 15000, true, 31));
            this.mVideoDowngradeLevel = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_level", 1, true, 31));
            this.mVideoDowngradePredictBitrateEnable = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_predict_bitrate", 1, true, 31));
            this.mVideoDowngradeInitPlay = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_init_play", 1, true, 31));
            this.mInitUseDowngradeResolution = this.mVideoCoreConfig.addSubItem(new IntItem("init_use_downgrade_resolution", 1, true, 60));
            this.mVideoDowngradeNewUI = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_new_ui", 0, true, 65));
            this.mVideoDowngradeTipsShowTime = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_tips_show_time", 3000, true, 65));
            this.mVideoDowngradeCloseAfterManualChange = this.mVideoCoreConfig.addSubItem(new IntItem("downgrade_close_after_manual_change", 1, true, 65));
            this.mVideoEnableClearScreenOffFlagOnResume = this.mVideoCoreConfig.addSubItem(new IntItem("video_enable_clear_screen_off_flag_on_resume", 1, true, 31));
            this.mVideoClearScreenOffFlagInterval = this.mVideoCoreConfig.addSubItem(new IntItem("video_clear_screen_off_flag_interval", 500, true, 31));
            this.mDanmakuMaskSettingEnable = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_danmaku_mask_setting_enable", 0, true, 31));
            this.mDanmakuMaskUserEnable = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_danmaku_mask_user_enable", 1, false, 31));
            this.mBitMaskConfig = this.mVideoCoreConfig.addSubItem(new IntItem("bit_mask_config", 0, true, 114));
            this.mHfrXSpeedDropFrames = this.mVideoCoreConfig.addSubItem(new IntItem("hfr_x_speed_drop_frames", 0, true, 57));
            this.mPlayerAsyncApi = this.mVideoCoreConfig.addSubItem(new IntItem("player_async_api", 0, true, 57));
            this.mPlayerAsyncApiUpdateInterval = this.mVideoCoreConfig.addSubItem(new IntItem("player_async_api_update_interval", 500, true, 57));
            this.mPlayerAsyncPositionAd = this.mVideoCoreConfig.addSubItem(new IntItem("player_async_position_ad", 0, true, 57));
            this.mPlayerAsyncPositionCoreEvent = this.mVideoCoreConfig.addSubItem(new IntItem("player_async_position_core_event", 0, true, 57));
            this.mPlayerAsyncPositionGestureDownBugfix = this.mVideoCoreConfig.addSubItem(new IntItem("player_async_position_gesture_down_bugfix", 0, true, 57));
            this.mPlayerOptionEnableHeartBeat = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_enable_heart_beat", 0, true, 57));
            this.mPlayerOptionHeartBeatInterval = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_heart_beat_interval", 300, true, 57));
            this.mPlayerOptionEnableFlushSeek = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_enable_flush_seek", 0, true, 57));
            this.mPlayerOptionGetPositionSkipLooper = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_get_position_skip_looper", 0, true, 72));
            this.mPlayerOptionEnableClassLoaderState = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_enable_classloader_state", 0, true, 57));
            this.mShortVideoPlayerNetWorkTimeout = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_network_timeout", 15, true, 18));
            this.mShortVideoPlayerNetWorkTimeoutFor30Mins = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_network_timeout_for_30mins", 20, true, 18));
            this.mLittleVideoPlayerNetWorkTimeout = this.mVideoCoreConfig.addSubItem(new IntItem("little_video_player_network_timeout", 5, true, 18));
            this.mVideoOrientationMaxOffsetDegree = this.mVideoCoreConfig.addSubItem(new IntItem("video_orientation_max_offset_degree", 25, true, 31));
            this.mShortVideoEnableDash = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_enable_dash", 1, true, 18));
            this.mShortVideoEnableBash = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_enable_bash", 1, true, 18));
            this.mShortVideoEnableMP4Bash = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_enable_mp4_bash", 0, true, 18));
            this.mShortVideoEnableDataLoaderWhenDashEnable = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_player_enable_data_loader_when_dash_enable", 1, true, 18));
            this.mShortVideoEndPatchEnableCover = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_end_patch_cover_enable", 1, true, 18));
            this.mShortVideoEndPatchCoverSize = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_end_patch_cover_size", 500, true, 18));
            this.mShortVideoDisableShortSeek = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_disable_short_seek", 1, true, 18));
            this.mShortVideoCheckHijack = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_check_hijack", 1, true, 18));
            this.mLittleVideoCheckHijack = this.mVideoCoreConfig.addSubItem(new IntItem("little_video_check_hijack", 0, true, 18));
            this.mShortVideoEnableExternDns = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_extern_dns", 1, true, 18));
            this.mShortVideoEnableSocketReuse = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_socket_reuse", 1, true, 18));
            this.mShortVideoEnableSocketIdleTimeOut = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_socket_idle_timeout", 120, true, 18));
            this.mShortVideoEnablePreloadReuse = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_preload_reuse", 0, true, 18));
            this.mShortVideoEnableServerDns = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_server_dns", 0, true, 18));
            this.mVideoEngineLogVersionNew = this.mVideoCoreConfig.addSubItem(new IntItem("video_engine_log_version_new", 1, true, 31));
            this.mShortVideoUsePlayerSpade = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_use_player_spade", 0, true, 31));
            this.mShortVideoEnableSeekEnd = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_seek_end", 0, true, 31));
            this.mShortVideoEnableSetPlayInfoToP2p = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_set_playinfo_to_p2p", 1, true, 31));
            this.mShortVideoH265WhenDashEnable = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_h265_when_dash_enable", 1, true, 18));
            this.mShortVideoEnableTimeBarPercentage = this.mVideoCoreConfig.addSubItem(new IntItem("short_video_enable_time_bar_percentage", 0, true, 18));
            this.mDataLoaderHeartBeatInterval = this.mVideoCoreConfig.addSubItem(new IntItem("video_data_loader_heartbeat_interval", 0, true, 18));
            this.mOpenThumbSliderLottieImage = this.mVideoCoreConfig.addSubItem(new IntItem("open_thumb_slide_lottie_image", 0, true, 65));
            this.mDataLoaderEnableStroageModule = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_enable_stroage_module", 0, true, 60));
            this.mDataLoaderPlayDldSizeNM = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_play_dld_size_nm", 0, true, 60));
            this.mDataLoaderPlayDldSizeLS = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_play_dld_size_ls", 0, true, 60));
            this.mDataLoaderRingBufferSize = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_ring_buffer_size", 0, true, 60));
            this.mDataLoaderIoWriteTh1 = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_io_write_th1", 0, true, 60));
            this.mDataLoaderIoWriteTh2 = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_io_write_th2", 0, true, 60));
            this.mDataLoaderMaxIdleTimeSec = this.mVideoCoreConfig.addSubItem(new IntItem("dataloader_max_idle_time_sec", 0, true, 60));
            this.mPlayerOptionSendEngineMsgTimeout = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_send_engine_msg_timeout", 4000, true, 60));
            this.mPlayerOptionDRMRootCheck = this.mVideoCoreConfig.addSubItem(new IntItem("player_option_drm_root_check", 0, true, 60));
            this.mSettingsEnable = this.mVideoCoreConfig.addSubItem(new IntItem("engine_settings_enable", 0, true, 72));
            this.mMobileDefinitionStr = this.mVideoCoreConfig.addSubItem(new StringItem("video_mobile_definition_str", "0", true, 18));
            this.mWifiDefinitionStr = this.mVideoCoreConfig.addSubItem(new StringItem("video_wifi_definition_str", "3", true, 18));
            this.reportLogByEngine = this.mVideoCoreConfig.addSubItem(new IntItem("report_log_by_engine", 0, true, 51));
            // Appends the items listed by PlayerOptionConfig to mVideoCoreConfig, after the items
            // added explicitly above.
            addSubItems(this.mVideoCoreConfig, PlayerOptionConfig.INSTANCE.getItemList());
            ItemGroup feedAbTestGroup = addItem(new ItemGroup("video_feed_ab_test_universal"));
            this.mXGCookieHandlerEnable = new ServerIntItem("video_cookie_manager_enable", 0, 5);
            this.mDelayCategoryStripNotify = feedAbTestGroup.addSubItem(new IntItem("video_delay_category_notify", 1, true, 15));
            this.mDelayCategoryStripNotifyTime = feedAbTestGroup.addSubItem(new IntItem("video_delay_category_notify_time", 1000, true, 15));
            this.mEnableAsyncInflateView = (IntItem) feedAbTestGroup.addSubItem(new IntItem("enable_async_inflate_view", 0, true, 22)).setValueSyncMode(1);
            this.mShortVideoPlayingShowDiggShareBtn = feedAbTestGroup.addSubItem(new IntItem("video_new_change_interact_like_style", 0, true, 23));
            this.mShortVideoRefreshInMaxWatchCount = feedAbTestGroup.addSubItem(new IntItem("max_short_video_watch_count_in_recommend_channel", 10, true, 23));
            this.mShortVideoRefreshMaxCountInRecommendChannel = feedAbTestGroup.addSubItem(new IntItem("max_short_video_digg_count_in_recommend_channel", 10, true, 23));
            this.mShortVideoRefreshMode = feedAbTestGroup.addSubItem(new IntItem("short_video_digg_refresh_visible", 0, true, 23));
            this.mShortVideoPlayingRefreshSwitch = feedAbTestGroup.addSubItem(new IntItem("short_video_playing_refresh_switch", 0, true, 25));
            this.mShortVideoPlayingRefreshPercent = feedAbTestGroup.addSubItem(new IntItem("short_video_playing_refresh_percent", 50, true, 25));
            this.mShortVideoPlayingRefreshTime = feedAbTestGroup.addSubItem(new IntItem("short_video_playing_refresh_time", 90, true, 25));
            // These four counters sit at the top level, while their thresholds live in
            // feedAbTestGroup.
            this.mShortVideoVisibleRefreshShowToast = addItem(new IntItem("visible_digg_refresh_notified", 0, false, 23));
            this.mShortVideoWatchCountInRecommendChannel = addItem(new IntItem("short_video_watch_count_in_recommend_channel", 0, false, 23));
            this.mShortVideoDiggCountInRecommendChannel = addItem(new IntItem("short_video_digg_count_in_recommend_channel", 0, false, 23));
            this.mShortVideoPlayingCountInFeed = addItem(new IntItem("short_video_playing_count_in_feed", 0, false, 25));
            this.mShortVideoShowDiggBtnInFeed = (IntItem) feedAbTestGroup.addSubItem(new IntItem("short_video_show_digg_in_feed", 1, true, 31)).setValueSyncMode(1);
            this.mDetailPagePullEnable = (IntItem) feedAbTestGroup.addSubItem(new IntItem("detail_page_pull_enable", 0, true, 72)).setValueSyncMode(1);
            this.mDetailPagePullSpeed = feedAbTestGroup.addSubItem(new IntItem("detail_page_pull_speed", 16, true, 72));
            this.mShortVideoBackContinuePlay = (IntItem) feedAbTestGroup.addSubItem(new IntItem("short_video_back_continue_play", 1, true, 45)).setValueSyncMode(1);
            this.mFragmentReleaseSceneOpt = (IntItem) feedAbTestGroup.addSubItem(new IntItem("feed_fragment_release_scence_opt", 1, true, 5)).setValueSyncMode(1);
            this.mFeedRemovalDuplicateData = (BooleanItem) feedAbTestGroup.addSubItem(new BooleanItem("feed_removal_duplcate_data", true, true, 45)).setValueSyncMode(1);
            this.mAdLastDeepLinkSuccess = addItem(new StringItem("ad_last_deep_link_success", "", false, 16));
            this.mAdUserAgent = addItem(new StringItem("ad_user_agent", "", false, 16));
            ItemGroup adConfigGroup = addItem(new ItemGroup("video_ad_config"));
            this.mEnableSplashSdkmoniter = adConfigGroup.addSubItem(new IntItem("enable_splash_sdkmoniter", 0, true, 118));
            this.mEnableSplashCrashProtect = adConfigGroup.addSubItem(new IntItem("enable_splash_crash_protect", 0, true, 118));
            this.mPlayableInteractMaskImmersePasterEnable = adConfigGroup.addSubItem(new IntItem("playable_interact_mask_immerse_paster_enable", 0, true, 118));
            this.mPlayableInteractShowTimeGap = adConfigGroup.addSubItem(new IntItem("playable_interact_show_time_gap", 180, true, 118));
            this.mPlayableSdkEnable = adConfigGroup.addSubItem(new IntItem("playable_sdk_enable", 1, true, 118));
            this.mDeepLinkDialogInterceptEnable = adConfigGroup.addSubItem(new IntItem("video_ad_deep_link_dialog_intercept_enable", 1, true, 16));
            this.mIsSplashSupportRealTime = adConfigGroup.addSubItem(new IntItem("splash_ad_real_time_enable", 0, true, 9));
            this.mAdPlayInFeed = adConfigGroup.addSubItem(new IntItem("ad_play_feed_enable", 0, true, 127));
            this.mAdExtensionEnable = adConfigGroup.addSubItem(new IntItem("ad_extension_enable", 1, true, 32));
            this.mSplashFirstRefreshEnable = adConfigGroup.addSubItem(new IntItem("splash_first_refresh_enable", 1, true, 16));
            this.mSplashFirstRefreshRetrievalEnable = adConfigGroup.addSubItem(new IntItem("splash_first_refresh_retrieval_enable", 1, true, 16));
            this.mSplashUdpIpList = adConfigGroup.addSubItem(new StringItem("splash_udp_ip_list", "", true, 16));
            this.mByteAdTrackerConfig = adConfigGroup.addSubItem(new StringItem("byte_ad_tracker_config", "", true, 32));
            this.mAdRerankStrategyConfig = adConfigGroup.addSubItem(new StringItem("instant_strategy_config", "", true, 77));
            this.mForbidFlutterAdLandingPage = adConfigGroup.addSubItem(new IntItem("forbid_flutter_ad_landing_page", 0, true, 22));
            this.mUseNewSplashUI = adConfigGroup.addSubItem(new IntItem("use_new_splash_ui", 1, true, 22));
            this.mSplashAdSettings = adConfigGroup.addSubItem(new StringItem("splash_ad_settings", "{}", true, 22));
            this.mPushToSplashShieldType = adConfigGroup.addSubItem(new IntItem("push_to_splash_shield_type", 0, true, 82));
            this.mCanFeedSoftAdVideoAutoPlay = adConfigGroup.addSubItem(new BooleanItem("feed_soft_ad_video_auto_play", false, true, 102));
            this.mCanFeedSoftAdVideoShowToolbar = adConfigGroup.addSubItem(new BooleanItem("feed_soft_ad_video_show_toolbar", false, true, 102));
            this.mFeedSoftAdVideoShowToolbarClickCount = adConfigGroup.addSubItem(new IntItem("feed_soft_ad_video_show_toolbar_click_count", 1, true, 127));
            this.mChangeAdBannerColorEnable = adConfigGroup.addSubItem(new BooleanItem("change_ad_banner_color_enable", true, true, 82));
            this.mEnableSendStagingAdLog = adConfigGroup.addSubItem(new StringItem("enable_send_staging_adlog", "v3", true, 102));
            this.mShowAdFinishCoverTimeWhenAutoPlayNext = adConfigGroup.addSubItem(new IntItem("show_ad_finish_cover_time_when_auto_play_next", 5, true, 82));
            this.mPlayableMaskRecogThreshold = adConfigGroup.addSubItem(new StringItem("playable_interact_mask_check_threshold", "0.3", true, 110));
            this.mPatchAdOptimizeEnable = (IntItem) adConfigGroup.addSubItem(new IntItem("patch_ad_optimize_enable", 0, true, 22)).setValueSyncMode(2);
            this.mEnableAdVideoResumeFromDetail = adConfigGroup.addSubItem(new IntItem("enable_feed_video_ad_resume_from_detail", 1, true, 110));
            this.mShortVideoMiddlePatchOptimizeEnable = adConfigGroup.addSubItem(new IntItem("short_video_middle_patch_optimize_enable", 1, true, 102));
            this.mSplashAdOpenAreaEnable = adConfigGroup.addSubItem(new IntItem("splash_ad_open_area_enable", 1, true, 102));
            this.mSplashAdaptSmallScreenEnable = adConfigGroup.addSubItem(new IntItem("splash_adapt_small_screen_enable", 0, true, 102));
            this.mSplashSendOpenUrlH5EventEnable = adConfigGroup.addSubItem(new IntItem("splash_send_open_url_h5_event_enable", 1, true, 102));
            this.mFeedBanContinuousAdEnable = adConfigGroup.addSubItem(new IntItem("feed_ban_continuous_ad_enable", 0, true, 102));
            this.mFeedBanContinuousCategories = adConfigGroup.addSubItem(new StringSetItem("feed_ban_continuous_categories", null, true, 102));
            this.mUseStreamPlayUrl4Ad = adConfigGroup.addSubItem(new IntItem("ad_video_use_video_model", 1, true, 110));
            this.mAdFeedBackUniteOptimizeEnable = adConfigGroup.addSubItem(new IntItem("ad_feed_back_unite_optimize_enable", 0, true, 102));
            this.mAdRadicalFeedBackShowDislike = adConfigGroup.addSubItem(new IntItem("ad_radical_feed_back_show_dislike", 1, true, 127));
            this.mAdForceSendRealtimeClickEnable = adConfigGroup.addSubItem(new IntItem("ad_force_send_realtime_click_enable", 0, true, 102));
            this.mMidPatchRequestTimeGap = adConfigGroup.addSubItem(new IntItem("mid_patch_request_time_gap", 90, true, 102));
            this.mShortVideoMidPatchShowTimesMax = adConfigGroup.addSubItem(new IntItem("short_video_mid_patch_show_times_max", 1, true, 102));
            this.mReplaceBackurlToAd = adConfigGroup.addSubItem(new BooleanItem("replace_backurl_to_ad", true, true, 102));
            this.mPatchExperienceOptimizeEnable = adConfigGroup.addSubItem(new IntItem("patch_experience_optimize_enable", 1, true, 102));
            this.mSearchNativePatchEnabled = adConfigGroup.addSubItem(new IntItem("search_native_patch_enabled", 1, true, 102));
            this.mFeedRegulationShowType = adConfigGroup.addSubItem(new IntItem("feed_regulation_show_type", 1, true, 102));
            this.mAdVideoDetailHalfWebViewCloseEnable = adConfigGroup.addSubItem(new IntItem("ad_video_detail_page_half_webview_close_enable", 0, true, 102));
            this.mShowXingTuEnable = adConfigGroup.addSubItem(new IntItem("show_xing_tu_enable", 1, true, 102));
            this.mActionInNotAdSceneEnable = adConfigGroup.addSubItem(new IntItem("action_in_not_ad_scene_enable", 1, true, 102));
            this.mExectingEnable = adConfigGroup.addSubItem(new IntItem("ad_exciting_enable", 0, true, 118));
            this.mExcetingShowGap = adConfigGroup.addSubItem(new IntItem("ad_exciting_show_gap", 1, true, 118));
            this.mExcetingNoneClickGap = adConfigGroup.addSubItem(new IntItem("ad_exciting_none_click_gap", 3, true, 118));
            this.mAdFreeMaxGap = adConfigGroup.addSubItem(new IntItem("ad_free_max_gap", 7200, true, 118));
            this.mAdExcitingFailRewardTime = adConfigGroup.addSubItem(new IntItem("ad_exciting_fail_reward_time", 300, true, 118));
            this.mAdFeedPortraitVideoRatio = adConfigGroup.addSubItem(new StringItem("ad_feed_portrait_video_ratio", "", true, 102));
            this.mImmersiveAttachmentAdEnable = adConfigGroup.addSubItem(new IntItem("ad_immersive_attachment_enable", 0, true, 118));
            this.mImmersiveAttachmentAdGap = adConfigGroup.addSubItem(new IntItem("ad_immersive_attachment_gap", 300, true, 118));
            this.mImmersiveAttachmentAdBetweenGap = adConfigGroup.addSubItem(new IntItem("ad_immersive_attachment_between_gap", 180, true, 118));
            this.mMaxImmersiveAttachmentAdGap = adConfigGroup.addSubItem(new IntItem("ad_max_immersive_attachment_gap", 2, true, 118));
            this.mImmersiveFrontPatchEnable = adConfigGroup.addSubItem(new IntItem("ad_immersive_front_patch_enable", 1, true, 118));
            this.mAdFeedBackImageEnable = adConfigGroup.addSubItem(new IntItem("ad_feed_back_image_enable", 1, true, 118));
            this.mAdFeedFreeEnable = adConfigGroup.addSubItem(new IntItem("ad_feed_free_enable", 1, true, 118));
            this.mAdFeedFreeBubbleEnable = adConfigGroup.addSubItem(new IntItem("ad_feed_bubble_free_enable", 1, true, 118));
            this.mAdFeedFreeTitleEnable = adConfigGroup.addSubItem(new IntItem("ad_feed_title_free_enable", 1, true, 118));
            this.mAdFeedFreeBubbleToast = adConfigGroup.addSubItem(new IntItem("ad_feed_free_bubble_toast", 2, true, 118));
            this.mAdFeedFreeTitleToast = adConfigGroup.addSubItem(new IntItem("ad_feed_free_title_toast", 2, true, 118));
            this.mAdPatchVideoModelEnable = adConfigGroup.addSubItem(new BooleanItem("ad_patch_videomodel", false, true, 127));
            this.mAdPatchVideoPreloadEnable = adConfigGroup.addSubItem(new BooleanItem("ad_patch_video_preload", false, true, 127));
            this.mAdPatchVideoPlayOptEnable = adConfigGroup.addSubItem(new BooleanItem("ad_patch_play_opt", false, true, 127));
            this.mAdPatchDownloadInfoType = adConfigGroup.addSubItem(new IntItem("ad_patch_download_info_type", 1, true, 127));
            this.mAdOceanEngineWebUrl = adConfigGroup.addSubItem(new StringItem("web_juliang_url", "https://www.ads-platform.example/resource/xigua?source=xiguaapp-ad&main_source=port", true, 143));
            this.mRadicalAdCloseEnable = adConfigGroup.addSubItem(new IntItem("ad_radical_close_enable", 0, true, 127));
            this.mSplashAdColdJumpOptimizeEnable = adConfigGroup.addSubItem(new IntItem("splash_ad_cold_jump_optimize_enable", 1, true, 102));
            this.mAdSecureSdkConfig = addItem(new StringItem("xigua_ad_secure_sdk_config", "", true, 102));
            // Built without addItem. It is reachable only through adConfigGroup once it is added
            // as a sub-item below.
            ItemGroup frontPatchGroup = new ItemGroup("front_patch_config");
            this.mFrontPatchRequestTimeThreshold = frontPatchGroup.addSubItem(new IntItem("front_patch_request_time_threshold", 400, true, 16));
            adConfigGroup.addSubItem(frontPatchGroup);
            // Like the front patch group, this group is nested in adConfigGroup instead of being
            // registered at the top level.
            ItemGroup middlePatchGroup = new ItemGroup("short_video_middle_patch_config");
            this.mShortVideoMiddlePatchShowTimeGap = middlePatchGroup.addSubItem(new IntItem("short_video_middle_patch_show_time_gap", 3, true, 72));
            this.mFeed2DetailFrontPatchDurationThreshold = middlePatchGroup.addSubItem(new IntItem("detail_front_patch_video_duration_threshold", 60, true, 72));
            this.mDetailFrontPatchEnable = middlePatchGroup.addSubItem(new IntItem("feed_to_detail_front_patch_enable", 1, true, 72));
            this.mShortVideoMiddlePatchEnable = middlePatchGroup.addSubItem(new IntItem("short_video_middle_patch_enable", 1, true, 72));
            adConfigGroup.addSubItem(middlePatchGroup);
            adConfigGroup.addSubItem(new ItemGroup("ad_monitor_config"));
            this.mFlutterHalfLandingPageEnable = adConfigGroup.addSubItem(new IntItem("flutter_half_landing_page_enable", 0, true, 22));
            this.mAdFeedbackOptimizeEnable = adConfigGroup.addSubItem(new IntItem("ad_feedback_optimize_enable", 1, true, 22));
            this.mXingTuAdDownloadEnable = adConfigGroup.addSubItem(new IntItem("enable_xingtu_ad_download", 1, true, 22));
            this.mFrontPatchFirstFrameTimeThreshold = adConfigGroup.addSubItem(new IntItem("front_patch_first_frame_time_threshold", 1000, true, 22));
            this.mLynxHalfLandingPageEnable = adConfigGroup.addSubItem(new IntItem("lynx_half_landing_page_enable", 1, true, 140));
            this.mLynxFullLandingPageEnable = adConfigGroup.addSubItem(new IntItem("lynx_full_landing_page_enable", 1, true, 140));
            this.mAdLynxFormOptimizeEnable = adConfigGroup.addSubItem(new IntItem("ad_lynx_form_optimize_enable", 1, true, 140));
            this.mAdDownloadSDKConfig = addItem(new StringItem("download_sdk_config", "", true, 9));
            this.mOpenSaveCameraFeature = addItem(new IntItem("video_open_save_camera_feature", 1, true, 3));
            ItemGroup adLandingPageGroup = addItem(new ItemGroup("tt_ad_landing_page_config"));
            this.mAdLandingPageAutoJumpControlEnabled = adLandingPageGroup.addSubItem(new IntItem("tt_ad_landing_page_auto_jump_control_enabled", "tt_ad_landing_page_auto_jump_control_enabled", 1, 9));
            this.mAdLandingPageClickJumpControlEnabled = adLandingPageGroup.addSubItem(new IntItem("tt_ad_landing_page_click_jump_control_enabled", "tt_ad_landing_page_click_jump_control_enabled", 1, 9));
            this.mAdLandingPageAutoJumpAllowList = adLandingPageGroup.addSubItem(new StringSetItem("tt_ad_landing_page_auto_jump_allow_list", null, true, 9));
            this.mAdLandingPageClickJumpInterceptList = adLandingPageGroup.addSubItem(new StringSetItem("tt_ad_landing_page_click_jump_intercept_list", null, true, 9));
            this.mAdLandingPageClickJumpInterval = adLandingPageGroup.addSubItem(new LongItem("tt_ad_landing_page_click_jump_interval", "tt_ad_landing_page_click_jump_interval", 1000L, 9));
            this.mAdLandingPageClickJumpInterceptTips = adLandingPageGroup.addSubItem(new StringItem("tt_ad_landing_page_click_jump_intercept_tips", "tt_ad_landing_page_click_jump_intercept_tips", "不支持此类跳转", 9));
            this.mAdLandingPageAllowedSchemeArray = addItem(new StringSetItem("tt_landing_page_scheme_white_list", "tt_landing_page_scheme_white_list", null, 9));
            ItemGroup thirdAppLandingPageGroup = addItem(new ItemGroup("landing_page_third_app_page_config"));
            this.mLandingPageAutoOpenThirdAppEnable = thirdAppLandingPageGroup.addSubItem(new IntItem("landing_page_third_app_auto_open_enable", 1, true, 25));
            this.mLandingPageClickOpenThirdAppEnable = thirdAppLandingPageGroup.addSubItem(new IntItem("landing_page_third_app_click_open_enable", 1, true, 25));
            this.mLandingPageAllowedAutoJumpList = thirdAppLandingPageGroup.addSubItem(new StringSetItem("landing_page_third_app_allowed_auto_jump_list", null, true, 25));
            this.mLandingPageInterceptClickJumpList = thirdAppLandingPageGroup.addSubItem(new StringSetItem("landing_page_third_app_intercept_click_jump_list", null, true, 25));
            this.mLandingPageClickJumpTimeInterval = thirdAppLandingPageGroup.addSubItem(new LongItem("landing_page_third_app_click_jump_time_interval", "landing_page_third_app_click_jump_time_interval", 1000L, 25));
            ItemGroup commodityLinkGroup = addItem(new ItemGroup("video_temai_link_config"));
            this.mCommodityShowStyle = commodityLinkGroup.addSubItem(new IntItem("video_commodity_show_style", "commodity_show_style", 1, 9));
            this.mDetailHideCommodityInPlay = commodityLinkGroup.addSubItem(new IntItem("video_detail_show_commodity_in_play", "detail_show_commodity_in_play", 0, 9));
            this.mIsCommodityRecommendIconHide = commodityLinkGroup.addSubItem(new IntItem("video_hide_recommend_commodity_in_play", "hide_recommend_commodity_icon_in_play", 0, 9));
            this.mCommodityAuthorIcon = commodityLinkGroup.addSubItem(new StringItem("video_author_recommend_icon", "author_recommend_icon", "", 9));
            this.mCommodityRecommendIcon = commodityLinkGroup.addSubItem(new StringItem("video_commodity_recommend_icon", "commodity_recommend_icon", "", 9));
            this.mCommodityCardStyle = commodityLinkGroup.addSubItem(new IntItem("video_commodity_card_style", "video_commodity_card_style", 1, 32));
            this.mUseStreamPlayUrl = addItem(new IntItem("video_feed_url", 1, true, 1));
            // The default is 1 only from API level 21 (Android 5.0) upward. The key is the same in
            // both branches, so only the default depends on the OS level.
            this.mReuseSurfaceTexture = addItem(Build.VERSION.SDK_INT >= 21 ? new IntItem("video_reuse_surface_texture", 1, true, 8) : new IntItem("video_reuse_surface_texture", 0, true, 8));
            this.mClarityFallbackEnable = addItem(new IntItem("video_clarity_fallback_enable", 0, true, 12));
            ItemGroup followTipsGroup = addItem(new ItemGroup("video_follow_tips_config"));
            this.mFollowCategoryTips = followTipsGroup.addSubItem(new IntItem("video_follow_tips_config_category_tips", "category_tips", 0, 2));
            this.mFollowFloatTips = followTipsGroup.addSubItem(new IntItem("video_follow_tips_config_float_tips", "float_tips", 0, 2));
            ItemGroup littleVideoGroup = addItem(new ItemGroup("video_hotsoon_second_version_config"));
            this.mLittleVideoScrollStyle = littleVideoGroup.addSubItem(new IntItem("short_video_show_new_videos", 1, true, 3));
            // Registered at the top level, between sub-items of littleVideoGroup.
            this.mLittleVideoAutoRefreshTime = addItem(new LongItem("little_video_auto_refresh_time", 0L, false, 3));
            this.mLittleVideoAutoRefreshForegroundInterval = littleVideoGroup.addSubItem(new IntItem("short_video_autorefresh_timeinterval", 0, true, 3));
            this.mLittleVideoAutoRefreshBackgroundInterval = littleVideoGroup.addSubItem(new IntItem("short_video_autorefresh_timeinterval_background", 0, true, 3));
            this.mLittleVideoDetailActivityUseOwnStream = (IntItem) littleVideoGroup.addSubItem(new IntItem("little_video_detail_use_own_stream", 1, true, 5)).setValueSyncMode(2);
            this.mLittleVideoDetailActivityTransNum = (IntItem) littleVideoGroup.addSubItem(new IntItem("little_video_detail_trans_num", 5, true, 5)).setValueSyncMode(2);
            this.mLittleVideoTabUseAnimatedImage = (IntItem) littleVideoGroup.addSubItem(new IntItem("little_video_anim_tab_position", 0, true, 5)).setValueSyncMode(1);
            this.mLittleVideoCategoryAnimatedImage = (IntItem) littleVideoGroup.addSubItem(new IntItem("little_video_anim_category_position", 0, true, 5)).setValueSyncMode(1);
            this.mLittleVideoFeedCardAnimatedImage = (IntItem) littleVideoGroup.addSubItem(new IntItem("little_video_anim_feed_card_position", 0, true, 5)).setValueSyncMode(1);
            this.mLittleVideoGuideStyle = littleVideoGroup.addSubItem(new IntItem("little_video_guide_style", 1, true, 15));
            this.mLittleVideoHorizontalCardMaxLoadMoreCount = (IntItem) littleVideoGroup.addSubItem(new IntItem("little_video_horizontal_card_max_load_more_count", 0, true, 23)).setValueSyncMode(1);
            ItemGroup videoLogCacheGroup = addItem(new ItemGroup("video_log_cache_settings"));
            this.mEnableVideoLogCache = videoLogCacheGroup.addSubItem(new IntItem("video_log_cache_enabled", 1, true, 8));
            this.mVideoLogCacheLength = videoLogCacheGroup.addSubItem(new IntItem("video_log_cache_length", 30, true, 8));
            this.mVideoLogNeedSyncLength = videoLogCacheGroup.addSubItem(new IntItem("video_log_need_sync_length", 3, true, 8));
            this.mRefreshListWhenLaunchFromPush = addItem(new IntItem("video_refresh_list_when_launch_from_push", 0, true, 2));
            this.mH265Switch = addItem(new IntItem("video_h265_enable", 0, true, 8));
            ItemGroup freeFlowGroup = addItem(new ItemGroup("video_free_flow_settings"));
            this.freeTrafficEnable = freeFlowGroup.addSubItem(new IntItem("video_free_flow_settings_enable", "is_enable", 0, 10));
            this.freeTrafficIsShowOrderTips = freeFlowGroup.addSubItem(new IntItem("video_free_flow_settings_show_order_tips", "is_show_order_tips", 1, 10));
            // 307200 = 300 × 1024.
            this.freeTrafficRemainFlowThreshold = freeFlowGroup.addSubItem(new IntItem("video_free_flow_settings_remain_flow_thold", "remain_flow_thold", 307200, 10));
            // The three intervals rise from 180 to 900 to 3600, all in the same unit.
            this.freeTrafficLocalQueryInterval = freeFlowGroup.addSubItem(new IntItem("video_free_flow_settings_local_query_interval", "local_query_interval", 180, 10));
            this.freeTrafficRequestInterval = freeFlowGroup.addSubItem(new IntItem("video_free_flow_settings_server_request_interval", "server_request_interval", 900, 10));
            this.freeTrafficLastRequestUpdateInterval = freeFlowGroup.addSubItem(new IntItem("video_free_flow_settings_last_request_update_interval", "last_request_update_interval", 3600, 10));
            this.mVideoFinishShowAttentionEnable = addItem(new IntItem("video_finish_show_attention_enable", 0, true, 7));
            this.mVideoFollowDetailRecommend = addItem(new IntItem("video_follow_detail_recommend", 0, true, 7));
            this.mVideoFollowFeedRecommend = addItem(new IntItem("video_follow_feed_recommend", 0, true, 15));
            this.emoticonTipsHasShown = addItem(new IntItem("emoticon_tips_has_shown", 0, false, 2));
            this.mCacheViewHolderSwitch = addItem(new IntItem("video_cache_viewholder_switch", 1, true, 5));
            this.endPatchRequestPercent = addItem(new IntItem("video_end_patch_request_percent", 80, true, 8));
            this.mShowShareChannelIndividual = addItem(new ItemGroup("video_show_share_param")).addSubItem(new IntItem("video_show_share_channel_individual", "video_show_share_channel_individual", 0, 7));
            this.mInstalledShareOrder = addItem(new StringItem("video_install_share_order", "", false, 7));
            this.mEnableServerCacheSize = addItem(new IntItem("video_server_cache_size_enable", 0, true, 8));
            ItemGroup shareScanGroup = addItem(new ItemGroup("video_hotsoon_third_version_config"));
            this.mShareQRCodeScanSwitch = shareScanGroup.addSubItem(new IntItem("share_qr_code_scan_switch", 1, true, 26));
            this.mShareQRCodeScanVideo = shareScanGroup.addSubItem(new IntItem("share_qr_code_scan_video", 1, true, 15));
            this.mShowShareLinkDialog = shareScanGroup.addSubItem(new IntItem("enable_share_link_show_dialog", 1, true, 15));
            // \\d{19} matches exactly nineteen digits. This first pattern also needs a run of
            // non-digits and an http or https link right after them.
            this.mShareLinkFirstPattern = shareScanGroup.addSubItem(new StringItem("share_link_first_pattern", "\\d{19}\\D*http[s]?://v.douyin.com/", true, 15));
            // A looser pattern that needs only the run of nineteen digits.
            this.mShareLinkSecondPattern = shareScanGroup.addSubItem(new StringItem("share_link_second_pattern", "\\d{19}", true, 15));
            this.mQRMaxWidth = shareScanGroup.addSubItem(new IntItem("video_max_width", 0, true, 26));
            this.mQRMaxHeight = shareScanGroup.addSubItem(new IntItem("video_max_height", 0, true, 26));
            this.mMinFreeMemoryDecode = shareScanGroup.addSubItem(new IntItem("min_free_memory", 0, true, 26));
            this.mHorizontalCountDecodeImg = shareScanGroup.addSubItem(new IntItem("horizontal_count", 0, true, 26));
            this.mVerticalCountDecodeImg = shareScanGroup.addSubItem(new IntItem("vertical_count", 0, true, 26));
            this.mLittleVideoDetailStyle = addItem(new IntItem("video_littlevideo_detail_style", 0, true, 14));
            this.mLittleVideoNewUIStyle = addItem(new IntItem("little_video_new_ui_style", 0, true, 25));
            this.mIsUserPlayVideoBefore = addItem(new IntItem("is_user_play_video_before", 0, false, 7));
            this.mEnableUgcUpload = addItem(new IntItem("ugc_upload_enabled", 1, true, 3));
            this.mDisableDuplicateSplash = addItem(new IntItem("video_disable_duplicate_splash", 1, true, 2));
            this.mLittleVideoLaunchConfig = addItem(new ItemGroup("video_launch_to_short_video_config"));
            this.mLittleVideoLastPage = this.mLittleVideoLaunchConfig.addSubItem(new IntItem("last_select_to_short_video", 0, true, 3));
            this.mLittleVideoLastPage.setValueSyncMode(1);
            this.mLittleVideoLastStayPageInLittleVideoTab = addItem(new IntItem("little_video_is_last_page_little_video", 0, false, 3));
            this.mKSYDecoderEnable = addItem(new IntItem("video_ksy_decoder_enable", 1, true, 8));
            this.mCacheFileEnable = addItem(new IntItem("video_cache_file_enable", 0, true, 8));
            this.mFollowTabInFeed = addItem(new IntItem("follow_tab_in_feed_test", 0, false, 6));
            this.mUserSetVideoCellUseRemoteTitleFont = addItem(new IntItem("user_set_video_cell_use_remote_title_font", 1, false, 13));
            this.mMinorsProtectionSwitch = addItem(new IntItem("minors_protection_switch", 0, false, 14));
            ItemGroup ugcHardwareGroup = addItem(new ItemGroup("video_ugc_hardware_config"));
            this.mRecorderHardwareEncoder = ugcHardwareGroup.addSubItem(new IntItem("video_recorder_hardware_encoder", 0, true, 3));
            this.mEditorrHardwareDecode = ugcHardwareGroup.addSubItem(new IntItem("video_editor_hardware_decoder", 0, true, 3));
            this.mFeedFollowedContentShowNewWriting = addItem(new IntItem("video_feed_followed_content_show_new_writing", 0, true, 7));
            this.mFeedFollowedContentShowNewWriting.setValueSyncMode(1);
            this.mHasReportPreinstallChannel = addItem(new IntItem("has_report_preinstall_channel", 0, false, 2));
            this.mPlayerHttpDns = addItem(new IntItem("video_http_dns_enable", 0, true, 8));
            this.mDensityCompatEnabled = (IntItem) addItem(new IntItem("video_density_compat_enabled", 1, true, 2)).setValueSyncMode(1);
            this.mLiveConfig = addItem(new ItemGroup("video_live_config"));
            this.mLaunchSwitchLiveTabOrChannel = this.mLiveConfig.addSubItem(new IntItem("livesdk_launch_enter_square_enable", 0, true, 10));
            this.mFeedFullscreenLivePreview = this.mLiveConfig.addSubItem(new IntItem("live_xigua_horizontal_full_preview_enable", 0, true, 10));
            this.mMediaLivePreview = this.mLiveConfig.addSubItem(new IntItem("live_media_preview_enable", 1, true, 10));
            this.mVideoPreloadConfig = addItem(new PreloadConfig());
            this.mVideoPlayerLocalTestTipConfig = addItem(new PlayLocalConfig());
            this.mVideoPlayerDnsConfig = addItem(new ItemGroup("video_player_dns_config"));
            this.mVideoPlayerDnsCache = this.mVideoPlayerDnsConfig.addSubItem(new IntItem("video_player_use_dns_cache", 0, true, 18));
            this.mVideoPlayerDnsCacheForLittleVideo = this.mVideoPlayerDnsConfig.addSubItem(new IntItem("video_player_use_dns_cache_little_video", 0, true, 18));
            this.mShortVideoMainDns = this.mVideoPlayerDnsConfig.addSubItem(new IntItem("short_video_main_dns", 0, true, 18));
            this.mShortVideoBackupDns = this.mVideoPlayerDnsConfig.addSubItem(new IntItem("short_video_backup_dns", 1, true, 18));
            this.mVideoPlayerOptions = addItem(new ItemGroup("xigua_video_player_options"));
            this.mNetworkListenerKeyTimerTaskInterval = this.mVideoPlayerOptions.addSubItem(new IntItem("network_listener_key_timer_task_interval", 1000, true, 114));
            this.mNetworkListenerKeyNetLevelMaxCount = this.mVideoPlayerOptions.addSubItem(new IntItem("network_listener_key_net_level_max_count", 10, true, 114));
            this.mPlayerOptionRenderType = this.mVideoPlayerOptions.addSubItem(new IntItem("player_option_render_type", 0, true, 114));
            this.mPlayerOptionThreadPriorityValue = this.mVideoPlayerOptions.addSubItem(new IntItem("player_option_thread_priority_value", 0, true, 114));
            this.mPlayerOptionEnableNativeYv12Render = this.mVideoPlayerOptions.addSubItem(new IntItem("player_option_enable_native_yv12_render", 0, true, 114));
            this.mPlayerOptionSetMaxFPS = this.mVideoPlayerOptions.addSubItem(new IntItem("player_option_set_max_fps", 0, true, 60));
            this.mPlayerOptionEnableAudiotrackSmoothClock = this.mVideoPlayerOptions.addSubItem(new IntItem("player_option_enable_audiotrack_smooth_clock", 0, true, 114));
            this.mPlayerOptionDisableSplitVoiceWrite = this.mVideoPlayerOptions.addSubItem(new IntItem("player_option_disable_split_voice_write", 0, true, 114));
            this.mPlayerNativeRenderRotationadart = this.mVideoPlayerOptions.addSubItem(new IntItem("play_native_render_rotationadart", 0, true, 60));
            this.mPlayerOptionThreadPriorityEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("play_option_enable_thread_priority", 0, true, 60));
            this.mShortEnableIndexCache = this.mVideoPlayerOptions.addSubItem(new IntItem("short_enable_index_cache", 0, true, 18));
            this.mGetFullscreenOrientationOptions = (IntItem) this.mVideoPlayerOptions.addSubItem(new IntItem("fullscreen_orientation_option", 0, true, 60)).setValueSyncMode(1);
            this.mShortVideoRangeSize = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_range_size", 0, true, 18));
            this.mShortVideoRangeSizeMP4 = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_range_size_mp4", 0, true, 18));
            this.mShortVideoRangeTime = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_range_time", 5000, true, 18));
            this.mShortAudioRangeSize = this.mVideoPlayerOptions.addSubItem(new IntItem("short_audio_range_size", 0, true, 18));
            this.mShortAudioRangeTime = this.mVideoPlayerOptions.addSubItem(new IntItem("short_audio_range_time", 10000, true, 18));
            this.mDataLoaderMaxIpCount = this.mVideoPlayerOptions.addSubItem(new IntItem("data_loader_max_ip_count", 0, true, 18));
            this.mDataLoaderEnableIpBucket = this.mVideoPlayerOptions.addSubItem(new IntItem("data_loader_enable_ip_bucket", 0, true, 18));
            this.mDataLoaderErrorStateTrustTime = this.mVideoPlayerOptions.addSubItem(new IntItem("data_loader_error_state_trust_time", 0, true, 18));
            this.mShortForbidP2PWhenSeek = this.mVideoPlayerOptions.addSubItem(new IntItem("short_forbid_p2p_when_seek", 0, true, 18));
            this.mShortHijackRetryMainDnsType = this.mVideoPlayerOptions.addSubItem(new IntItem("short_hijack_retry_main_dns_type", 2, true, 18));
            this.mShortHijackRetryBackupDnsType = this.mVideoPlayerOptions.addSubItem(new IntItem("short_hijack_retry_backup_dns_type", 0, true, 18));
            this.mForceUseLocalTime = this.mVideoPlayerOptions.addSubItem(new IntItem("force_use_local_time", 0, true, 18));
            this.mShortSkipFindStreamInfo = this.mVideoPlayerOptions.addSubItem(new IntItem("short_skip_find_stream_info", 1, true, 18));
            this.mDataLoaderOnlyUseCdn = this.mVideoPlayerOptions.addSubItem(new IntItem("data_loader_only_use_cdn", 0, true, 18));
            this.mShortHWDecDropNonRef = this.mVideoPlayerOptions.addSubItem(new IntItem("short_hw_dec_drop_non_ref", 0, true, 18));
            this.mEngineALogEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("engine_alog_enable", 0, true, 18));
            this.mShortRangeMode = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_range_mode", 0, true, 18));
            this.mShortRangeModeMP4 = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_range_mode_mp4", 0, true, 18));
            this.mShortOpenPerformanceUtils = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_open_performance_utils", 0, true, 18));
            this.mShortEnableVolumeBalance = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_enable_volume_balance", 1, true, 18));
            this.mVolumeBalanceAudioEffectType = this.mVideoPlayerOptions.addSubItem(new IntItem("volume_balance_audio_effect_type", 0, true, 72));
            this.mVolumeBalanceUpEventEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("volume_balance_audio_event_enable", 0, true, 72));
            this.mVolumeBalanceEventEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("volume_balance_event_enable", 1, true, 72));
            this.mShortAeTLoudness = this.mVideoPlayerOptions.addSubItem(new StringItem("short_video_ae_target_loudness", "-12", true, 72));
            this.mShortAePRegain = this.mVideoPlayerOptions.addSubItem(new StringItem("short_video_ae_pregain", "0.25", true, 18));
            this.mShortAeThershold = this.mVideoPlayerOptions.addSubItem(new StringItem("short_video_ae_thershold", "-18", true, 18));
            this.mShortAeRatio = this.mVideoPlayerOptions.addSubItem(new StringItem("short_video_ae_ratio", "8", true, 18));
            this.mShortAePReDelay = this.mVideoPlayerOptions.addSubItem(new StringItem("short_video_ae_predelay", "0.007", true, 18));
            this.mShortEnableBashAsync = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_enable_bash_async", 0, true, 18));
            this.mThreadSafeRefSwitcher = this.mVideoPlayerOptions.addSubItem(new IntItem("short_thread_safe_ref_switcher", 0, true, 31));
            // The group is passed to the constructor instead of going through addItem, so this
            // statement must run after mVideoPlayerOptions is assigned.
            this.mVolumeBalanceSetting = new VolumeBalanceConfig(this.mVideoPlayerOptions);
            this.mShortDashReadMode = this.mVideoPlayerOptions.addSubItem(new IntItem("short_dash_read_mode", 0, true, 18));
            this.mShortDashReadModeMP4 = this.mVideoPlayerOptions.addSubItem(new IntItem("short_dash_read_mode_mp4", 0, true, 18));
            this.mEnableEngineLooper = this.mVideoPlayerOptions.addSubItem(new IntItem("enable_engine_looper", 0, true, 18));
            this.mShortDelayBufferingUpdate = this.mVideoPlayerOptions.addSubItem(new IntItem("short_delay_buffering_update", 0, true, 18));
            this.mShortBufferingDataOfMs = this.mVideoPlayerOptions.addSubItem(new IntItem("short_buffering_data_of_ms", 2000, true, 18));
            this.mShortSetFirstRangeSize = this.mVideoPlayerOptions.addSubItem(new IntItem("short_set_first_range_size", 0, true, 18));
            this.mShortEnableDirectUrlBash = this.mVideoPlayerOptions.addSubItem(new IntItem("short_enable_direct_url_bash", 0, true, 18));
            this.mShortPrepareCacheMs = this.mVideoPlayerOptions.addSubItem(new IntItem("short_prepare_cache_ms", 1000, true, 18));
            this.mShortEnableClearMdlCache = this.mVideoPlayerOptions.addSubItem(new IntItem("short_enable_clear_mdl_cache", 0, true, 31));
            this.mShortEnableCodecPool = this.mVideoPlayerOptions.addSubItem(new IntItem("short_enable_codec_pool", 0, true, 31));
            this.mHeadsetEventEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("headset_event_enable", 1, true, 72));
            this.mUseTextureRender = this.mVideoPlayerOptions.addSubItem(new IntItem("use_texture_render", 0, true, 18));
            this.mOpenTextureAfterFirstFrame = this.mVideoPlayerOptions.addSubItem(new IntItem("open_texture_after_first_frame", 0, true, 114));
            // The default depends on a device check made each time addItems runs.
            this.mFrcLevel = this.mVideoPlayerOptions.addSubItem(new IntItem("frc_level", isSupportVivoFrc() ? 1 : 0, true, 18));
            this.mUsePlayerThreadPool = this.mVideoPlayerOptions.addSubItem(new IntItem("use_player_thread_pool", 0, true, 18));
            this.mShortUpdateTimeStampMode = this.mVideoPlayerOptions.addSubItem(new IntItem("short_update_timestamp_mode", 1, true, 18));
            this.mDisableResetSystemVolume = this.mVideoPlayerOptions.addSubItem(new IntItem("disable_reset_system_volume", 1, true, 57));
            this.mShortFirstFrameMs = this.mVideoPlayerOptions.addSubItem(new IntItem("short_set_first_frame_ms", 0, true, 18));
            this.mShortKeepFormatThreadAlive = this.mVideoPlayerOptions.addSubItem(new IntItem("short_keep_format_thread_alive", 0, true, 18));
            this.mShortMediaCodecRender = this.mVideoPlayerOptions.addSubItem(new IntItem("short_media_codec_render", 1, true, 31));
            // The wrapper is created here and set up with mVideoPlayerOptions now. It is set up
            // with mVideoBusinessConfig further down, after that group exists. Neither call can
            // move above the creation of its group.
            this.mABRSettingWrapper = new VideoPlayerSettings();
            this.mABRSettingWrapper.initSettingForVideoPlayerOptions(this.mVideoPlayerOptions);
            this.mShortSpeedPredictOutType = this.mVideoPlayerOptions.addSubItem(new IntItem("short_speed_predict_out_type", 0, true, 31));
            this.mShortIsReportTestSpeedInfo = this.mVideoPlayerOptions.addSubItem(new IntItem("short_is_report_test_speed_info", 0, true, 31));
            this.mShortReportSpeedInfoMaxWindowSize = this.mVideoPlayerOptions.addSubItem(new IntItem("short_report_speed_info_max_window_size", 500, true, 31));
            this.mShortSpeedReportSamplingRate = this.mVideoPlayerOptions.addSubItem(new StringItem("short_speed_report_sampling_rate", "0.0", true, 31));
            this.mShortVideoNetLevelSampleInterval = this.mVideoPlayerOptions.addSubItem(new IntItem("short_netlevel_sample_interval", 10000, true, 65));
            this.mShortVideoNetLevelMaxSampleCount = this.mVideoPlayerOptions.addSubItem(new IntItem("short_netlevel_max_sample_count", 1000, true, 65));
            this.mLittleVideoNetLevelSampleInterval = this.mVideoPlayerOptions.addSubItem(new IntItem("little_video_netlevel_sample_interval", 2000, true, 65));
            this.mLittleVideoNetLevelMaxSampleCount = this.mVideoPlayerOptions.addSubItem(new IntItem("little_video_netlevel_max_sample_count", 1000, true, 65));
            this.mShortDisableMediaCodecReuse = this.mVideoPlayerOptions.addSubItem(new IntItem("short_disable_media_codec_reuse", 0, true, 60));
            this.mShortDisableSetKeepScreenOn = this.mVideoPlayerOptions.addSubItem(new IntItem("short_disable_keep_screen_on", 1, true, 60));
            this.mSubLoadTimeOptEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("sub_load_time_opt_enable", 0, true, 114));
            this.mShortVideoBytvc2WhenDashEnable = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_bytvc2_enable_when_dash", 0, true, 60));
            this.mBytvc2Switch = this.mVideoPlayerOptions.addSubItem(new IntItem("short_video_bytvc2_enable", 0, true, 60));
            this.mVideoBusinessConfig = addItem(new ItemGroup("xigua_video_business_config"));
            this.mShortEnableAutoAudioFocusLoss = this.mVideoBusinessConfig.addSubItem(new IntItem("short_enable_auto_audio_focus_loss", 0, true, 18));
            this.mShortEnableAudioFocus = this.mVideoBusinessConfig.addSubItem(new IntItem("short_enable_audio_focus", 1, true, 18));
            this.mEnableVideoQosReport = this.mVideoBusinessConfig.addSubItem(new IntItem("enable_video_qos_report", 0, true, 18));
            this.mEnableVideoQosReportForVC = this.mVideoBusinessConfig.addSubItem(new IntItem("enable_video_qos_report_for_vc", 1, true, 18));
            this.mDisableVideoPauseOnPause = this.mVideoBusinessConfig.addSubItem(new IntItem("disable_video_pause_on_pause", 0, true, 18));
            this.mShortAutoResolutionEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("short_auto_resolution_enable", 0, true, 18));
            this.mShortSegmentReportInterval = this.mVideoBusinessConfig.addSubItem(new IntItem("short_segment_report_interval", 60000, true, 18));
            this.mShortLongUnifyEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("short_long_unify_enable", 1, true, 18));
            this.mReportVideoStreamInfoEventEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("video_stream_event", 0, true, 60));
            this.mPlayerUseSurfaceView = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("player_use_surfaceview", 0, true, 60)).setValueSyncMode(1);
            this.mBackgroundPlayRegisterOnResume = this.mVideoBusinessConfig.addSubItem(new IntItem("back_play_regeist_resume", 1, true, 60));
            this.mFullscreenOperatorInterval = this.mVideoBusinessConfig.addSubItem(new IntItem("fullscreen_operator_interval", 400, true, 60));
            this.mSurfaceViewDismissViewInterval = this.mVideoBusinessConfig.addSubItem(new IntItem("surfaceview_dismiss_interval", 50, true, 60));
            this.mSurfaceViewRelayoutEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("surfaceview_relayout_enbale", 1, true, 60));
            this.mOnlyHDRUseSurfaceViewEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("only_hdr_use_surfaceview", 1, true, 60));
            this.mDismissSurfaceViewUseDelay = this.mVideoBusinessConfig.addSubItem(new IntItem("dismiss_surfaceview_use_delay", 1, true, 60));
            this.mSurfaceDelaySettingEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("surface_delay", 0, true, 84));
            this.mReportLogNum = this.mVideoBusinessConfig.addSubItem(new IntItem("report_log_num", 100, true, 84));
            this.mEnableSmartFillScreen = this.mVideoBusinessConfig.addSubItem(new IntItem("smart_fill_screen_enable", 1, true, 88));
            this.mDefaultOpenFillScreenForSmartScreen = addItem(new IntItem("default_open_fill_screen", 1, false, 88));
            this.mEnableSmartFillScreenToast = addItem(new IntItem("enable_smart_fill_screen_toast", 0, false, 88));
            this.danmakuBizSettings = addItem(new DanmakuBizConfig());
            this.mNewUIEnable = (IntItem) addItem(new IntItem("xigua_video_new_ui_settings", 0, true, 114)).setValueSyncMode(1);
            this.mNewVolumeBrightnessEnable = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("new_volume_brightness_enable", 0, true, 114)).setValueSyncMode(1);
            this.mVolumeRatio = (StringItem) this.mVideoBusinessConfig.addSubItem(new StringItem("video_new_ui_volume_ratio", "1.2", true, 114)).setValueSyncMode(1);
            this.mBrightnessRatio = (StringItem) this.mVideoBusinessConfig.addSubItem(new StringItem("video_ui_new_brightness_ratio", "2.0", true, 114)).setValueSyncMode(1);
            this.mGestureAreaWidth = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("video_new_ui_gesture_area_width", -1, true, 114)).setValueSyncMode(1);
            this.mPlayControlAutoDismissInterval = this.mVideoBusinessConfig.addSubItem(new IntItem("video_new_ui_dismiss_interval", 3000, true, 114));
            this.mFixedVideoSpeedExtend = this.mVideoBusinessConfig.addSubItem(new IntItem("fixed_video_speed_extend", 1, true, 88));
            // These two objects receive mVideoBusinessConfig directly, so they must stay after
            // that group is created.
            this.mSubtitleSetting = new ExternalSubtitleConfig(this.mVideoBusinessConfig);
            this.mVideoPrepareSetting = new VideoPrepareSettings(this.mVideoBusinessConfig);
            this.mShortVideoABRStartUpToastEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("short_video_abr_startup_toast_enable", 0, false, 18));
            this.mVideoMediaViewLogViewSize = this.mVideoBusinessConfig.addSubItem(new IntItem("simple_media_view_log_size", 0, true, 18));
            this.mLittleVideoAsyncRelease = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("little_video_async_release", 0, true, 36)).setValueSyncMode(1);
            this.mMaxImgNumPerSpriteV2 = this.mVideoBusinessConfig.addSubItem(new IntItem("max_img_num_per_sprite_v2", 25, true, 57));
            this.mMaxThumbDirNum = this.mVideoBusinessConfig.addSubItem(new IntItem("max_thumb_dir_num", 30, true, 57));
            this.mSupportProgressShowThumb = this.mVideoBusinessConfig.addSubItem(new IntItem("support_progress_show_thumb", 1, true, 51));
            this.mThumbDialogDelayTimeMs = this.mVideoBusinessConfig.addSubItem(new IntItem("thumb_dialog_delay_time_ms", 200, true, 57));
            this.mThumbLoadingRefreshIntervalMs = this.mVideoBusinessConfig.addSubItem(new IntItem("thumb_loading_refresh_interval_ms", 2000, true, 57));
            this.mThumbRefreshIntervalMs = this.mVideoBusinessConfig.addSubItem(new IntItem("thumb_refresh_interval_ms", 200, true, 57));
            this.mShortEnableLazySeek = this.mVideoBusinessConfig.addSubItem(new IntItem("short_enable_lazy_seek", 0, true, 18));
            this.mShortABR2FixDownGradeEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("short_enable_abr_to_fix_downgrade", 1, true, 18));
            this.mListLowResolution = this.mVideoBusinessConfig.addSubItem(new IntItem("list_low_resolution", -1, true, 51));
            this.mListLowResolutionSupportHDR = this.mVideoBusinessConfig.addSubItem(new IntItem("list_low_resolution_support_hdr", 0, true, 51));
            this.mBashMp4SupportAbr = this.mVideoBusinessConfig.addSubItem(new IntItem("bash_mp4_support_abr", 0, true, 51));
            this.mBashMp4SupportListLowResolution = this.mVideoBusinessConfig.addSubItem(new IntItem("bash_mp4_support_listLowResolution", 0, true, 51));
            this.mPlayWithPreloadEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("play_with_preload_enable", 0, true, 51));
            this.mHeadsetButtonEnable = this.mVideoBusinessConfig.addSubItem(new IntItem("headset_button_enable", 0, true, 88));
            this.mDeactiveLayerWhenRelease = this.mVideoBusinessConfig.addSubItem(new IntItem("deactive_layer_when_release", 0, true, 31));
            this.mTextureViewNoAlpha = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("textureview_no_alpha", 0, true, 31)).setValueSyncMode(1);
            this.mDetailToolbarPreNextOpt = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("detail_toolbar_pre_next_opt", 0, true, 31)).setValueSyncMode(1);
            this.mVideoMethodOpt = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("video_method_opt", 0, true, 31)).setValueSyncMode(1);
            this.mNotifyLayerEventOpt = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("notify_layer_event_opt", 0, true, 31)).setValueSyncMode(1);
            this.mImmersiveReplaceCellOpt = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("immersive_replace_cell_opt", 0, true, 31)).setValueSyncMode(1);
            this.mVideoPlayAysnc = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("video_play_async", 0, true, 31)).setValueSyncMode(1);
            this.mShortEnableCacheTimeStamp = this.mVideoBusinessConfig.addSubItem(new IntItem("short_enable_cache_timestamp", 0, true, 18));
            this.mObserveScreenShot = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("observe_screenshot", 0, true, 88)).setValueSyncMode(1);
            this.mVideoChapterEnable = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("video_chapter_enable", 1, true, 88)).setValueSyncMode(1);
            this.mVideoChapterDefaultOpen = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("video_chapter_default_open", 0, true, 88)).setValueSyncMode(1);
            this.mFullScreenRefactor = (IntItem) this.mVideoBusinessConfig.addSubItem(new IntItem("fullscreen_refactor", 0, true, 72)).setValueSyncMode(1);
            // This call needs both the wrapper created earlier and mVideoBusinessConfig, which is
            // assigned above in this method.
            this.mABRSettingWrapper.initSettingForVideoBusinessConfig(this.mVideoBusinessConfig);
            this.mMDLSettingForTTM = addItem(new XgMediaLoaderConfig());
            this.mVDPConfig = addItem(new ItemGroup("xg_video_device_performance"));
            this.mVDPEnable = this.mVDPConfig.addSubItem(new IntItem("vdp_enable", 0, true, 18));
            this.mVDPMaxRunTimes = this.mVDPConfig.addSubItem(new IntItem("max_run_times", 3, true, 18));
            this.mVDPTestDecodeAVC = this.mVDPConfig.addSubItem(new IntItem("test_decode_avc", 1, true, 18));
            this.mVDPTestDecodeHEVC = this.mVDPConfig.addSubItem(new IntItem("test_decode_hevc", 1, true, 18));
            this.mVDPLocalHash = this.mVDPConfig.addSubItem(new IntItem("vdp_local_hash", 0, false, 18));
            this.mVDPActualRunTimes = this.mVDPConfig.addSubItem(new IntItem("vdp_actual_run_times", 0, false, 18));
            this.mVDPHDRAndRefreshRate = this.mVDPConfig.addSubItem(new IntItem("test_hdr_refresh_rate", 0, true, 60));
            this.mLastHintVersion = addItem(new IntItem("last_hint_version", 0, false, 1));
            this.mHintVersionDelayDays = addItem(new IntItem("hint_version_delay_days", 1, false, 1));
            this.mLastHintVersionTime = addItem(new LongItem("last_hint_time", 0L, false, 1));
            this.mPreDownloadVersion = addItem(new IntItem("pre_download_version", 0, false, 1));
            this.mPreDownloadStartTime = addItem(new LongItem("pre_download_start_time", 0L, false, 1));
            this.mPreDownloadDelayDays = addItem(new IntItem("pre_download_delay_days", 0, false, 1));
            // The default is -1, while the other pre-download fields start at 0.
            this.mPreDownloadDelaySecond = addItem(new LongItem("pre_download_delay_second", -1L, false, 1));
            this.mOuterTestLastHintVersion = addItem(new IntItem("outer_test_last_hint_version", 0, false, 49));
            this.mIsShowOuterTestGuideDialog = addItem(new BooleanItem("is_show_outer_test_guide_dialog", false, false, 49));
            this.mIsLoginOnSubscribeListPage = addItem(new IntItem("is_login_on_subscribe_list_page", 0, false, 50));
            this.mCollectLVOnFeedWidget = addItem(new IntItem("collect_long_video_on_feed", 0, false, 50));
            this.mCollectLVOnFeedCard = addItem(new IntItem("collect_long_video_on_feed_card", 0, false, 50));
            this.mFontSizePref = addItem(new IntItem("font_size_pref", 0, true, 1));
            this.mDetailFlexbileProportionEnabled = addItem(new IntItem("video_detail_flexbile_proportion_enabled", 1, true, 2));
            this.mArticleHostList = addItem(new StringItem("article_host_list", "", true, 1));
            this.mArticleContentHostList = addItem(new StringItem("article_content_host_list", "", true, 1));
            this.mAllowCommodityJD = addItem(new IntItem("allow_commodity_jd", 1, true, 1));
            this.mAllowCommodityBC = addItem(new IntItem("allow_commodity_bc", 1, true, 1));
            this.mOfflineStatus = addItem(new IntItem("offline_status", 0, false, 1));
            this.mIsSearchWapMode = addItem(new IntItem("search_wap_mode", 1, true, 1));
            this.mMonitorSwitchFps = addItem(new IntItem("video_monitor_switch_fps", 0, true, 1));
            this.mShowMobileTrafficTipsThisMonth = addItem(new IntItem("video_show_traffic_tips_this_month", 1, false, 47));
            this.mWifiLteOptLocal = addItem(new IntItem("wifi_lte_opt_local_v3", 1, false, 36));
            this.mLastNextBtnEnabled = addItem(new IntItem("video_last_next_btn_enabled", 0, true, 1));
            this.mEventSenderHost = addItem(new StringItem("event_sender_host", "", false, 1));
            this.mEventSenderHostRecordTime = addItem(new LongItem("event_sender_host_record_time", 0L, false, 1));
            this.mArticleCommentMaxTextLength = addItem(new IntItem("article_comment_max_text_length", 2000, true, 1));
            this.mArticleCommentTooLongTips = addItem(new StringItem("article_comment_too_long_tips", "", true, 1));
            this.mAdWebJsUrl = addItem(new StringItem("js_actlog_url", "", true, 1));
            this.mShowVideoPlayBtn = addItem(new IntItem("video_play_icon_show", 1, true, 1));
            this.mVideoCellShowPlayCountEnabled = addItem(new IntItem("video_cell_show_play_count_enabled", 0, true, 1));
            this.mFirstVisitNewFollow = addItem(new IntItem("first_visit_new_follow", 1, false, 1));
            this.mDefaultOfflineClarity = addItem(new IntItem("default_offline_clarity", -1, false, 1));
            // The legacy clarity index runs in the opposite order of the new one.
            int defaultOfflineClarityNew = -1;
            // Example: a stored legacy value of 1 gives 2 here. Any value outside 0..3, including
            // the legacy default of -1, leaves -1.
            if (((Integer) this.mDefaultOfflineClarity.get()).intValue() == 0) {
                defaultOfflineClarityNew = 3;
            } else if (((Integer) this.mDefaultOfflineClarity.get()).intValue() == 1) {
                defaultOfflineClarityNew = 2;
            } else if (((Integer) this.mDefaultOfflineClarity.get()).intValue() == 2) {
                defaultOfflineClarityNew = 1;
            } else if (((Integer) this.mDefaultOfflineClarity.get()).intValue() == 3) {
                defaultOfflineClarityNew = 0;
            }
            // The mapped number is only used as this item's default. This statement must stay
            // after the addItem for mDefaultOfflineClarity, because the mapping reads that item's
            // value.
            this.mDefaultOfflineClarityNew = addItem(new IntItem("default_offline_clarity_new", defaultOfflineClarityNew, false, 18));
            this.mSVOfflineChooseDefinition = addItem(new StringItem("short_video_offline_choose_definition", "", false, 65));
            this.mMesageNewCommentCount = addItem(new StringItem("mesage_new_comment_count", "", false, 1));
            ItemGroup categoryRefreshGroup = addItem(new ItemGroup("android_category_refresh_switch"));
            this.mCategoryRefreshInterval = categoryRefreshGroup.addSubItem(new IntItem("android_foreground_category_refresh_interval", 3600, true, 1));
            this.mColdLaunchRefreshInterval = categoryRefreshGroup.addSubItem(new IntItem("android_cold_launch_category_refresh_interval", 900, true, 43));
            this.mHotLaunchRefreshInterval = categoryRefreshGroup.addSubItem(new IntItem("android_hot_launch_category_refresh_interval", 3600, true, 43));
            this.mShortVideoDanmakuDisabled = addItem(new IntItem("video_danmaku_disabled", 1, true, 1));
            this.mDanmakuUserDisabled = addItem(new IntItem("danmaku_user_disabled", 2, false, 1));
            this.mDanmakuUserOperated = addItem(new IntItem("danmaku_user_operated", 0, false, 36));
            this.mDanmakuShowIdentityChecked = addItem(new IntItem("danmaku_show_identity_checked", 1, false, 80));
            ItemGroup superDiggGroup = addItem(new ItemGroup("super_digg_interaction_enable"));
            this.mInteractionSuperDiggEnable = (IntItem) superDiggGroup.addSubItem(new IntItem("interaction_enable", 1, true, 66)).setValueSyncMode(1);
            this.mClearArticleCacheEnable = (IntItem) superDiggGroup.addSubItem(new IntItem("clear_article_cache_enable", 1, true, 66)).setValueSyncMode(1);
            this.mOptImagePreview = (IntItem) addItem(new IntItem("xg_image_preview_exp", 0, true, 66)).setValueSyncMode(1);
            this.avatarPendentEnable = addItem(new ItemGroup("user_pendants")).addSubItem(new IntItem("avatar_addition", 1, true, 50));
            this.mMineTabEnableProfile = (IntItem) addItem(new IntItem("xig_minetab_enabled_profile", 0, true, 50)).setValueSyncMode(1);
            this.mMineTabEnableProfileForNewUser = (IntItem) addItem(new IntItem("xig_minetab_enabled_profile_newuser", 0, true, 50)).setValueSyncMode(1);
            this.mMineTabDrawerGuideShow = addItem(new BooleanItem("mine_tab_drawer_guide_show", false, false, 50));
            this.mDrawerOfflineGuideShow = addItem(new BooleanItem("drawer_offline_guide_show", false, false, 50));
            this.mineTabInfoCache = addItem(new StringItem("mine_tab_info_cache", "", false, 50));
            ItemGroup publishGuideBannerGroup = addItem(new ItemGroup("mine_tab_publish_guide_banner_config"));
            this.mVideoTabBannerFrequency = (IntItem) publishGuideBannerGroup.addSubItem(new IntItem("mine_tab_publish_guide_banner_min_interval_days", 7, true, 104)).setValueSyncMode(1);
            this.mVideoTabBannerUrl = (StringItem) publishGuideBannerGroup.addSubItem(new StringItem("mine_tab_publish_guide_banner_url", "", true, 104)).setValueSyncMode(1);
            this.mUnCheckedOfflineCount = addItem(new IntItem("unchecked_offline_count", 0, false, 50));
            this.mMineTabOfflineTipShown = addItem(new BooleanItem("mine_tab_offline_tip_shown", false, false, 50));
            this.mDrawerOfflineTipShown = addItem(new BooleanItem("drawer_offline_tip_shown", false, false, 50));
            this.mShowOfflineTipsWhenMainPageResume = addItem(new BooleanItem("show_offline_tip_when_main_page_resume", false, false, 50));
            this.mShowMineTabRedDotWhenMainPageResume = addItem(new BooleanItem("show_mine_tab_red_dot_when_main_page_resume", false, false, 50));
            this.mForceNotShowRedDotOnDrawer = addItem(new BooleanItem("force_not_show_red_dot_on_drawer", false, false, 50));
            this.mEnableTTplayer = addItem(new IntItem("video_enable_ttplayer", 1, true, 1));
            this.mEnableTTplayerIP = addItem(new IntItem("video_enable_ttplayer_ip", 0, true, 1));
            this.mFeedCategoryRefreshTime = addItem(new StringItem("feed_category_refresh_time", "", false, 1));
            this.mVappNewSettings = addItem(new StringItem("vapp_new_settings", "", false, 1));
            // The item is subclassed inline so that server updates for this key go through the
            // rule in onUpdate instead of being taken directly.
            this.mEnableBackPressRefresh = addItem(new IntItem("video_press_back_to_refresh", 1, true, 1) {
                private static volatile IFixer __fixer_ly06__;

                // Takes the server value only if it differs, is not negative, and either the
                // current value is 0/1 or the new value is above 3.
                @Override
                public Integer onUpdate(JSONObject object) {
                    // This uses the same hook pattern as addItems. A non-null result from the hook
                    // is returned as is, and the rule below is skipped.
                    IFixer fixer = __fixer_ly06__;
                    int allowUpdate = 0;
                    if (fixer != null) {
                        FixerResult result = fixer.fix("onUpdate", "(Lorg/json/JSONObject;)Ljava/lang/Integer;", this, new Object[]{object});
                        if (result != null) {
                            return (Integer) result.value;
                        }
                    }
                    // Examples: current 1, server 2 gives 2. Current 2, server 3 keeps 2. Current
                    // 2, server 4 gives 4. Current 0, server -1 keeps 0. Current 5, server 5 keeps
                    // 5.
                    int newValue = super.onUpdate(object);
                    int currentValue = (Integer) get();
                    if (currentValue == 0 || currentValue == 1) {
                        allowUpdate = 1;
                    }
                    // The ternary only raises allowUpdate to 1 when it was 0 and the new value is
                    // above 3. Even an allowed update is dropped when the new value is negative or
                    // equals the current one.
                    if ((allowUpdate == 0 && newValue > 3 ? 1 : allowUpdate) != 0 && newValue > -1 && newValue != currentValue) {
                        return newValue;
                    }
                    // Every rejected update returns the current value in place of the server
                    // value.
                    return currentValue;
                }
            });
            this.mAutoEnterFullScreenEnable = addItem(new IntItem("explore_auto_enter_full_screen_switch", 0, false, 97));
            this.mHasShowAutoEnterFullScreenDialog = addItem(new IntItem("explore_has_show_auto_enter_full_screen_dialog", 0, false, 97));
            this.mHasShowColdStartDialog = addItem(new BooleanItem("has_show_cold_start_dialog", false, false, 7));
            this.mFeedbackContactInfo = addItem(new StringItem("contact_info", "", false, 1));
            this.mLastGetAllFeedbackTime = addItem(new LongItem("last_get_all_feedback_time", 0L, false, 1));
            this.mLastLoginMobile = addItem(new StringItem("last_login_mobile", "", false, 1));
            this.mAppShortcutShowed = addItem(new BooleanItem("app_shortcut_showed", false, false, 1));
            this.mAllowInsideDownloadManager = addItem(new IntItem("allow_inside_download_manager", 1, true, 1));
            this.mLastCleanCacheTime = addItem(new LongItem("last_clean_cache_time", -1L, false, 1));
            this.mVideoEngineForceFallBackLite = addItem(new IntItem("video_engine_fall_back_force_lite", 0, true, 18));
            this.mAllowTextureCut = addItem(new IntItem("video_littlevideo_texture_cut", 1, true, 14));
            this.mSpBlockFixEnabled = addItem(new IntItem("video_sp_block_enabled", 1, true, 2));
            ItemGroup shareChannelGroup = addItem(new ItemGroup("video_share_channel_config"));
            this.mWechatMomentsShareConfig = shareChannelGroup.addSubItem(new IntItem("video_share_config_moments", "moments", 0, 2));
            this.mWechatFriendShareConfig = shareChannelGroup.addSubItem(new IntItem("video_share_config_wechat_friend", "wechat_friend", 0, 2));
            this.mQQShareConfig = shareChannelGroup.addSubItem(new IntItem("video_share_config_qq", "qq", 0, 2));
            this.mQzoneShareConfig = shareChannelGroup.addSubItem(new IntItem("video_share_config_qzone", "qzone", 0, 2));
            this.mUseLocalDnsCache = addItem(new IntItem("video_local_dns_cache", 0, true, 19));
            this.mWebOfflineEnable = (IntItem) addItem(new IntItem("video_web_offline_enable", 1, true, 2)).setValueSyncMode(1);
            this.mVideoFollowEmptyDataGuideSwitchEnable = (IntItem) addItem(new IntItem("video_follow_empty_data_guide_switch", 0, true, 21)).setValueSyncMode(1);
            this.mMiddleTabList = (StringItem) addItem(new StringItem("video_middle_tab_list", "3,9", true, 3)).setValueSyncMode(1);
            this.mWalletChargeProtocolAgree = addItem(new IntItem("recharge_terms_selected", 0, true, 14));
            this.mFeedFPSOptimize = (IntItem) addItem(new IntItem("video_feed_fps_optimize", 0, true, 5)).setValueSyncMode(1);
            this.mDisableDebugPage = addItem(new IntItem("video_disable_debug_page", 0, true, 2));
            this.mNewUserGoRegisterPage = addItem(new IntItem("video_newuser_go_register_page", 1, false, 5));
            this.userAgreementAuditLevel = (IntItem) addItem(new IntItem("account_login_audit_level", 0, true, 100)).setValueSyncMode(0);
            ItemGroup loginGroup = addItem(new ItemGroup("video_login_config"));
            this.mThirdLoginInvalide = (IntItem) loginGroup.addSubItem(new IntItem("video_disabled_third_login", 0, true, 5)).setValueSyncMode(1);
            // Third-party login is hidden by default on these channels.
            int thirdLoginInvisibleDefault;
            // Each comparison uses equals on a literal, so it is case-sensitive. A null channel
            // name never matches and gives 0. getChannelName() may be called up to three times.
            if (!"oppo".equals(SettingDebugUtils.getChannelName()) && !"vivo".equals(SettingDebugUtils.getChannelName()) && !"third_login_test".equals(SettingDebugUtils.getChannelName())) {
                thirdLoginInvisibleDefault = 0;
            } else {
                thirdLoginInvisibleDefault = 1;
            }
            // The server item and the local result item get the same computed default, so they
            // start out equal.
            this.mThirdLoginInvisible = loginGroup.addSubItem(new IntItem("video_invisible_third_login", thirdLoginInvisibleDefault, true, 23));
            this.mThirdLoginInvisibleResult = loginGroup.addSubItem(new IntItem("video_invisible_third_login_result", thirdLoginInvisibleDefault, false, 23));
            // The default is -1, which no real version code can be, because Android version codes
            // are positive.
            this.mThirdLoginInvisibleResultVersionCode = loginGroup.addSubItem(new IntItem("video_invisible_third_login_result_version_code", -1, false, 23));
            this.mThirdLoginToast = loginGroup.addSubItem(new StringItem("video_disabled_third_login_prompt", "", true, 7));
            this.mWXPayDisable = loginGroup.addSubItem(new IntItem("weixin_pay_disabled", 0, true, 5));
            this.mUseTokenSdk = (IntItem) loginGroup.addSubItem(new IntItem("use_token_sdk", 1, true, 23)).setValueSyncMode(1);
            this.mDisableOneKeyLogin = (IntItem) loginGroup.addSubItem(new IntItem("disable_one_key_login", 0, true, 23)).setValueSyncMode(1);
            this.mOneKeyBindEnable = (IntItem) loginGroup.addSubItem(new IntItem("video_one_key_bind_enabled", 0, true, 36)).setValueSyncMode(1);
            this.mOneKeyLoginPlatformConfig = (StringItem) loginGroup.addSubItem(new StringItem("one_key_login_platform_config", DEFAULT_ONE_KEY_LOGIN_CONFIG, true, 23)).setValueSyncMode(1);
            this.mTrustOneKeyLoginEnable = (IntItem) loginGroup.addSubItem(new IntItem("video_trust_onekey_login_enable", 1, true, 49)).setValueSyncMode(0);
            this.mSecLinkSwitch = (IntItem) loginGroup.addSubItem(new IntItem("sec_link_switch", 1, true, 49)).setValueSyncMode(0);
            this.mDouyinEntryEnable = (IntItem) loginGroup.addSubItem(new IntItem("video_douyin_entry_enable", 1, true, 23)).setValueSyncMode(0);
            this.mDouyinAccountSharedOpt = (IntItem) loginGroup.addSubItem(new IntItem("video_douyin_share_login_enable", 1, true, 106)).setValueSyncMode(0);
            this.mDouyinOneKeyLoginOpt = (IntItem) loginGroup.addSubItem(new IntItem("video_douyin_one_step_authorization_enable", 1, true, 106)).setValueSyncMode(0);
            this.mFrontLoginControl = addItem(new ItemGroup("front_login_control"));
            this.mHalfLoginTitle = (StringItem) this.mFrontLoginControl.addSubItem(new StringItem("half_login_title", "", true, 87)).setValueSyncMode(0);
            this.mLoginSwitchControl = (StringItem) this.mFrontLoginControl.addSubItem(new StringItem("login_switch_control", "", true, 87)).setValueSyncMode(0);
            // Nested groups inside front_login_control. Their items are added a few statements
            // later, after the area code and SMS items.
            this.mEditProfileDialogControl = this.mFrontLoginControl.addSubItem(new ItemGroup("edit_profile_dialog_control"));
            this.mCoreSceneLoginGuide = this.mFrontLoginControl.addSubItem(new ItemGroup("core_scene_login_guide"));
            this.mEditProfileDialogControlPeriod = (StringItem) this.mEditProfileDialogControl.addSubItem(new StringItem("edit_profile_period", "3,5,7", true, 100)).setValueSyncMode(0);
            this.mEditDefaultProfileExperiment = (IntItem) this.mEditProfileDialogControl.addSubItem(new IntItem("edit_profile_experiment", 0, true, 100)).setValueSyncMode(0);
            this.mAreaCodeContent = (StringItem) addItem(new StringItem("xg_account_area_code", "", true, 112)).setValueSyncMode(0);
            this.mSmsLoginControl = addItem(new ItemGroup("xg_account_login_sms"));
            this.mSmsLoginGroup = (IntItem) this.mSmsLoginControl.addSubItem(new IntItem("sms_login_group", 0, true, 112)).setValueSyncMode(0);
            this.mSmsLoginOnlyHistoricalAccount = (IntItem) this.mSmsLoginControl.addSubItem(new IntItem("sms_login_historical_account", 0, true, 112)).setValueSyncMode(0);
            // Short keys such as limit are scoped by the core_scene_login_guide group they sit in.
            this.mCoreSceneLoginGuideLimit = (IntItem) this.mCoreSceneLoginGuide.addSubItem(new IntItem("limit", 2, true, 87)).setValueSyncMode(0);
            this.mCoreSceneLoginGuideMinIntervalDays = (IntItem) this.mCoreSceneLoginGuide.addSubItem(new IntItem("min_interval_days", 7, true, 87)).setValueSyncMode(0);
            this.mCoreSceneLoginGuideFirstTimeEnable = (IntItem) this.mCoreSceneLoginGuide.addSubItem(new IntItem("first_time_enable", 0, true, 87)).setValueSyncMode(0);
            this.mCoreSceneLoginGuideEnableColdStart = (IntItem) this.mCoreSceneLoginGuide.addSubItem(new IntItem("enable_cold_start_login_guide", 1, true, 87)).setValueSyncMode(0);
            this.mFollowNewVideoContentId = addItem(new LongItem("follow_new_video_content_id", -1L, false, 21));
            this.mFollowNewVideoContentType = addItem(new IntItem("follow_new_video_content_type", -1, false, 21));
            this.mFollowNewVideoForceRefresh = addItem(new BooleanItem("follow_new_video_force_refresh", false, false, 21));
            this.mNewConcernRecommendStyle = addItem(new ItemGroup("video_follow_category_new_style")).addSubItem(new IntItem("new_concern_recommend_style", 0, true, 7));
            this.mLongVideoMediaBannerSoundEnable = addItem(new IntItem("long_video_media_banner_sound", 0, false, 13));
            this.mIsMigrationFinish = addItem(new IntItem("offline_db_migration_finish", 0, false, 11));
            this.mFollowBtnUpgrade = addItem(new ItemGroup("follow_button_optimize")).addSubItem(new BooleanItem("enable_follow_button_upgrade", false, true, 90));
            this.mFollowFansLandingPageNativeEnable = addItem(new ItemGroup("enter_follow_fans_page_by_native")).addSubItem(new IntItem("landing_page_native", 1, true, 92));
            this.mEmoticonConfig = addItem(new ItemGroup("xg_emoticon_config"));
            this.mBigEmoticonEnable = (IntItem) this.mEmoticonConfig.addSubItem(new IntItem("big_emoticon_enable", 0, true, 81)).setValueSyncMode(1);
            this.mEmoticonAssociateKeyWords = (StringItem) this.mEmoticonConfig.addSubItem(new StringItem("emoticon_associate_key_words", "[]", true, 81)).setValueSyncMode(0);
            this.mEmoticonSearchHint = (StringItem) this.mEmoticonConfig.addSubItem(new StringItem("emoticon_search_hint", "搜索表情", true, 81)).setValueSyncMode(0);
            this.mEmojiReplaceSwitch = (IntItem) addItem(new IntItem("xg_comment_emoji_replace_switch", 0, true, 107)).setValueSyncMode(1);
            this.mEmojiReplaceSwitchPhase2 = (IntItem) addItem(new IntItem("xg_comment_emoji_replace_switch_phase2", 0, true, 107)).setValueSyncMode(1);
            this.mCommentImageOnToolbar = (IntItem) addItem(new IntItem("xg_comment_toolbar_image", 0, true, 66)).setValueSyncMode(1);
            this.mRecentEmojiOutsideConfig = (IntItem) addItem(new IntItem("recent_emoji_config", 0, true, 92)).setValueSyncMode(1);
            this.mSearchConfigSettings = addItem(new SearchSettings());
            ItemGroup searchBehaviorGroup = addItem(new ItemGroup("video_feed_search_behavior"));
            this.mUseNewSearchLoadingView = searchBehaviorGroup.addSubItem(new BooleanItem("enable_new_search_loading_view", false, true, 96));
            this.mStopLoadingViewOnSearchTransitScene = searchBehaviorGroup.addSubItem(new BooleanItem("enable_stop_loading_view_on_search_transit_scene", false, true, 96));
            this.mShowSoftInputDelayTime = searchBehaviorGroup.addSubItem(new IntItem("show_soft_input_delay_time", 600, true, 96));
            this.mDetailPageSearchIconEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_detail_page_search_icon", false, true, 96));
            this.mInnerFeedSearchIconEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_inner_feed_search_icon", false, true, 96));
            this.mStorySearchIconEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_story_search_icon", false, true, 96));
            this.mHistorySearchIconEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_history_search_icon", false, true, 96));
            this.mFavoriteSearchIconEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_favorite_search_icon", false, true, 96));
            this.mPersonalHomepageSearchIconEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_personal_homepage_search_icon", false, true, 96));
            this.mFromSearchSceneDarkModeEnable = addItem(new IntItem("from_search_scene_dark_mode_enable", 0, false, 96));
            this.mSearchSkinEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_search_skin", true, true, 56));
            this.mH5SearchABParams = (StringItem) searchBehaviorGroup.addSubItem(new StringItem("video_search_ab_param", "", true, 5)).setValueSyncMode(1);
            this.mSearchOfflineResourcePreload = searchBehaviorGroup.addSubItem(new IntItem("search_offline_resource_preload", 1, true, 5));
            this.mSearchH5QueryToNative = searchBehaviorGroup.addSubItem(new IntItem("search_query_to_native", 0, true, 5));
            this.mSearchMiddlePageOrder = searchBehaviorGroup.addSubItem(new StringItem("middle_page_layout", "", true, 25));
            this.mHomePageSearchBlockWordRefreshSwitch = searchBehaviorGroup.addSubItem(new IntItem("home_sug_refresh", 0, true, 25));
            this.mEasterEggSwtich = searchBehaviorGroup.addSubItem(new IntItem("search_easter_egg_switch", 0, true, 26));
            this.mSearchMiddlePageBackABTestSwitch = searchBehaviorGroup.addSubItem(new IntItem("search_middle_page_back_switch", 0, true, 25));
            this.mSearchMiddlePageBackRefreshSwitch = (IntItem) searchBehaviorGroup.addSubItem(new IntItem("search_back_refresh", 1, true, 25)).setValueSyncMode(1);
            this.mSearchBackRefreshMaxCount = searchBehaviorGroup.addSubItem(new IntItem("search_back_refresh_max_count", 0, true, 5));
            this.mAutoRefreshWhenBackFromSearch = searchBehaviorGroup.addSubItem(new IntItem("video_refresh_back_from_search", 0, true, 5));
            this.mSearchTrackFeedVideoOverInternal = searchBehaviorGroup.addSubItem(new IntItem("search_track_feed_video_over_interval", "search_track_feed_video_over_interval", 120, 25));
            this.mFeedVideoRefreshPresetWordPlayTime = searchBehaviorGroup.addSubItem(new IntItem("feed_video_refresh_preset_word_playtime", "feed_video_refresh_preset_word_playtime", 45, 25));
            this.mFeedVideoRefreshPresetWordPercent = searchBehaviorGroup.addSubItem(new IntItem("feed_video_refresh_preset_word_percent", "feed_video_refresh_preset_word_percent", 80, 25));
            this.mFeedPresetWordScenarioUpdateSwitch = searchBehaviorGroup.addSubItem(new IntItem("feed_preset_word_scenario_switch", 0, true, 25));
            this.mSSRDomain = searchBehaviorGroup.addSubItem(new StringItem("ssr_domain", "", true, 56));
            this.mSSRPath = searchBehaviorGroup.addSubItem(new StringItem("ssr_path", "", true, 56));
            this.mSSRResearchParams = searchBehaviorGroup.addSubItem(new StringItem("ssr_research_params", "SEARCH_STANDARD.list.fe_get_data", true, 56));
            this.mSSREnable = searchBehaviorGroup.addSubItem(new IntItem("enable_ssr", 1, true, 56));
            this.mPreSearchEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_presearch", false, true, 56));
            this.mSSRFilterUrlEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_ssr_filter", true, true, 56));
            this.mSSRLoadingViewEnable = searchBehaviorGroup.addSubItem(new BooleanItem("enable_ssr_loading_view", true, true, 56));
            this.mSearchErrorNetChange = (BooleanItem) searchBehaviorGroup.addSubItem(new BooleanItem("enabled_search_error_change_net", false, true, 56)).setValueSyncMode(1);
            this.mHideSearchHintChannels = searchBehaviorGroup.addSubItem(new StringSetItem("hide_search_hint_channels", null, true, 56));
            this.mEnableCheckSugLocation = searchBehaviorGroup.addSubItem(new BooleanItem("enabled_check_sug_location", false, true, 56));
            this.mSearchDomainOld = searchBehaviorGroup.addSubItem(new StringItem("search_url_domain", "https://search.video-app.example", true, 56));
            this.mblockQuickApp = searchBehaviorGroup.addSubItem(new BooleanItem("block_quick_app", false, true, 56));
            this.mEnableResetDomready = searchBehaviorGroup.addSubItem(new BooleanItem("enable_reset_domready", false, true, 56));
            this.mEnableResearchLoadUrl = searchBehaviorGroup.addSubItem(new BooleanItem("enable_research_loadurl", false, true, 56));
            this.mEnableResearchClear = searchBehaviorGroup.addSubItem(new BooleanItem("enable_research_clear", false, true, 56));
            this.mSSRRetryEnable = (BooleanItem) searchBehaviorGroup.addSubItem(new BooleanItem("enable_ssr_retry", false, true, 56)).setValueSyncMode(1);
            this.mSSRRetryTime = (IntItem) searchBehaviorGroup.addSubItem(new IntItem("ssr_retry_time", 0, true, 56)).setValueSyncMode(1);
            this.mSearchSameWordControlTime = (IntItem) searchBehaviorGroup.addSubItem(new IntItem("search_same_word_control", 0, true, 56)).setValueSyncMode(1);
            this.mEnableResearchTTNet = (BooleanItem) searchBehaviorGroup.addSubItem(new BooleanItem("enable_research_ttnet", false, true, 56)).setValueSyncMode(1);
            this.mEnableTTNetAll = (BooleanItem) searchBehaviorGroup.addSubItem(new BooleanItem("enable_ttnet_all", false, true, 56)).setValueSyncMode(1);
            ItemGroup techFeatureGroup = addItem(new ItemGroup("video_tech_feature_config"));
            this.mPreloadFeedViewHolderEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("preload_feed_viewholder_enable", true, true, 69)).setValueSyncMode(1);
            this.mAsyncVideoInitTaskEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("async_video_init_task_enable", true, true, 69)).setValueSyncMode(1);
            this.mPostArticleFeedUrl = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("post_article_feed_url", true, true, 69)).setValueSyncMode(0);
            this.mAsyncInfalteBlack = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("async_infalte_black", false, true, 69)).setValueSyncMode(1);
            this.mFirstFrameOptEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("first_frame_opt_enable", true, true, 69)).setValueSyncMode(1);
            this.mFpsOptClose = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("fps_opt_close", false, true, 69)).setValueSyncMode(1);
            this.mImmersiveFpsOptType = (IntItem) techFeatureGroup.addSubItem(new IntItem("new_immersive_fps_opt_type", -1, true, 69)).setValueSyncMode(1);
            this.mImmersiveFpsOptClose = (IntItem) techFeatureGroup.addSubItem(new IntItem("immersive_fps_opt_close", 0, true, 69)).setValueSyncMode(1);
            this.mVideoPreloadCancelOpt = (IntItem) techFeatureGroup.addSubItem(new IntItem("video_preload_cancel_opt", 0, true, 46)).setValueSyncMode(1);
            this.mFeedAutoPlayEnbale = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("feed_auto_play_enable", true, true, 69)).setValueSyncMode(1);
            this.mAsyncInflateAnrOptEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("async_inflate_anr_opt", true, true, 69)).setValueSyncMode(1);
            this.mAnimationOptEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("animation_opt_v2_enable", true, true, 69)).setValueSyncMode(1);
            this.mAddLayerOptEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("add_layer_opt_enable", true, true, 69)).setValueSyncMode(0);
            this.mFeedAutoPlayPrepareRangeSizeEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("feed_auto_play_prepare_range_size_enable", true, true, 69)).setValueSyncMode(1);
            this.mAnimationIntervals = techFeatureGroup.addSubItem(new IntItem("animation_intervals", 0, true, 69));
            this.mRedBadgeStartNotifyService = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("start_notify_service_v3", false, true, 69)).setValueSyncMode(1);
            this.mAutoSyncAccountEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("auto_sync_account_enable", true, true, 69)).setValueSyncMode(1);
            this.mTargetPageSurviveEnable = techFeatureGroup.addSubItem(new BooleanItem("targe_page_survive_enable", false, true, 109));
            this.mFpsMonitorSamplePercent = techFeatureGroup.addSubItem(new IntItem("fps_monitor_sample_percent", 0, true, 109));
            // The default is Integer.MAX_VALUE. Any int arithmetic that adds to it overflows to a
            // negative number.
            this.mFeedAppendNum = techFeatureGroup.addSubItem(new IntItem("feed_append_number", Integer.MAX_VALUE, true, 109));
            this.mFeedParseOptExpEnable = techFeatureGroup.addSubItem(new BooleanItem("feed_parse_opt_enable", true, true, 109));
            this.mPushRouteExpEnable = techFeatureGroup.addSubItem(new BooleanItem("push_route_exp_enable", true, true, 109));
            this.mSchemeLaxinEnable = techFeatureGroup.addSubItem(new BooleanItem("scheme_laxin_enable", true, true, 109));
            this.mDex2OptEnable = techFeatureGroup.addSubItem(new BooleanItem("dex2opt_exp_enable", true, true, 109));
            this.mDexProfileChanged = techFeatureGroup.addSubItem(new BooleanItem("dex_profile_changed", true, false, 109));
            this.mLastDex2OptUpdateVersion = techFeatureGroup.addSubItem(new IntItem("last_dex2opt_update_version", 0, false, 109));
            this.mUploadAppLogForDataFlowMonitor = techFeatureGroup.addSubItem(new BooleanItem("enable_applog_for_data_flow_monitor", false, true, 109));
            this.mHeifWppEnabled = techFeatureGroup.addSubItem(new IntItem("heif_wpp_enabled", 1, true, 2));
            this.mFrescoContentCheckEnabled = techFeatureGroup.addSubItem(new IntItem("fresco_content_check_enabled", 0, true, 43));
            this.mSceneAnimationRenderThread = techFeatureGroup.addSubItem(new IntItem("scene_animation_renderthread", 1, true, 21));
            this.mSceneAnimationRenderThread.setValueSyncMode(1);
            this.mLongVideoSceneEnable = techFeatureGroup.addSubItem(new IntItem("long_video_enable_scene", 1, true, 15));
            this.mMiniAppPreloadProcess = techFeatureGroup.addSubItem(new IntItem("miniapp_preload_process", 0, true, 11));
            this.mRemoveDuplicateCommonParams = techFeatureGroup.addSubItem(new IntItem("remove_duplicate_common_params", 0, true, 6));
            // This default is 1 in debug mode and 0 otherwise. SettingDebugUtils.isDebugMode() is
            // read again on each addItems call.
            this.mInstancePreloadEnabled = techFeatureGroup.addSubItem(new IntItem("instance_preload_enabled", SettingDebugUtils.isDebugMode() ? 1 : 0, true, 59));
            this.mDisableClassVerifyEnabled = techFeatureGroup.addSubItem(new IntItem("disable_class_verify_enabled", 0, true, 59));
            this.mHwuiFixEnabled = (IntItem) techFeatureGroup.addSubItem(new IntItem("hwui_fix_enabled", 1, true, 59)).setValueSyncMode(1);
            this.mVMShrinkEnabled = (IntItem) techFeatureGroup.addSubItem(new IntItem("vm_shrink_enabled", 0, true, 59)).setValueSyncMode(1);
            this.mPlayerFeedbackQuickOptions = (StringItem) techFeatureGroup.addSubItem(new StringItem("player_feedback_quick_options", DEFAULT_PLAYER_FEEDBACK_QUICK_OPTIONS, true, 57)).setValueSyncMode(1);
            this.mImmerseHideProgressBarSinceInit = techFeatureGroup.addSubItem(new IntItem("immerse_hide_progressbar", 1, true, 60));
            this.mLastBgPreloadTime = techFeatureGroup.addSubItem(new LongItem("last_bg_preload_time", 0L, false, 93));
            // 209715200 = 200 × 1024 × 1024.
            this.mUpdateApkMaxSize = techFeatureGroup.addSubItem(new LongItem("update_apk_max_size", 209715200L, true, 111));
            this.mArticleQueryListRefactor = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("use_new_query_list", false, true, 43)).setValueSyncMode(1);
            this.mFeedDataFlowEnable = (BooleanItem) techFeatureGroup.addSubItem(new BooleanItem("feed_data_flow_enable", false, true, 101)).setValueSyncMode(1);
            this.mArticleQueryUploadVid = (IntItem) techFeatureGroup.addSubItem(new IntItem("stream_query_upload_vid_list", 1, true, 62)).setValueSyncMode(1);
            this.mAppLogDeleteSharedStorageDidEnable = (IntItem) techFeatureGroup.addSubItem(new IntItem("applog_delete_shared_storage_did_enable", 1, true, 46)).setValueSyncMode(1);
            this.mDanmakuShowDebugLayoutBounds = addItem(new IntItem("danmaku_show_debug_layout_bounds", 0, false, 6));
            ItemGroup userQualityGroup = addItem(new ItemGroup("user_quality_config"));
            this.mPlatformSwitchSlardar = userQualityGroup.addSubItem(new IntItem("platform_switch_slardar", 0, true, 90));
            this.mPlatformSwitchTea = userQualityGroup.addSubItem(new IntItem("platform_switch_tea", 0, true, 90));
            ItemGroup techPerfGroup = addItem(new ItemGroup("xg_android_tech_perf_config"));
            this.mFastTraceEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("fast_trace_enabled", 0, true, 59)).setValueSyncMode(1);
            this.mStageFright10Enabled = (IntItem) techPerfGroup.addSubItem(new IntItem("stage_fright_10_enabled", 1, true, 59)).setValueSyncMode(1);
            // These defaults also follow debug mode. hwui_fix_56_config uses 100 in debug mode and
            // 0 otherwise, where the others use 1 and 0.
            this.mStageFright51Enabled = (IntItem) techPerfGroup.addSubItem(new IntItem("stage_fright_51_enabled", SettingDebugUtils.isDebugMode() ? 1 : 0, true, 59)).setValueSyncMode(1);
            this.mStageFright4Enabled = (IntItem) techPerfGroup.addSubItem(new IntItem("stage_fright_4_enabled", SettingDebugUtils.isDebugMode() ? 1 : 0, true, 59)).setValueSyncMode(1);
            this.mHwuiFix56Enabled = (IntItem) techPerfGroup.addSubItem(new IntItem("hwui_fix_56_enabled", SettingDebugUtils.isDebugMode() ? 1 : 0, true, 59)).setValueSyncMode(1);
            this.mHwuiFix56Config = (IntItem) techPerfGroup.addSubItem(new IntItem("hwui_fix_56_config", SettingDebugUtils.isDebugMode() ? 100 : 0, true, 59)).setValueSyncMode(1);
            this.mMeizuFenceTimeoutFixEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("meizu_fence_timeout_fix_enabled", SettingDebugUtils.isDebugMode() ? 1 : 0, true, 59)).setValueSyncMode(1);
            this.mHwuiFix7Enabled = (IntItem) techPerfGroup.addSubItem(new IntItem("hwui_fix_7_enabled", SettingDebugUtils.isDebugMode() ? 1 : 0, true, 59)).setValueSyncMode(1);
            this.mJatoSwitch = (IntItem) techPerfGroup.addSubItem(new IntItem("jato_switch", -1, true, 42)).setValueSyncMode(1);
            this.mNativeCrashDumpHprofEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("native_crash_dump_hprof_enabled", 0, true, 59)).setValueSyncMode(1);
            this.mDumpHprofUseTailorEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("dump_hprof_use_tailor_enabled", 1, true, 59)).setValueSyncMode(1);
            this.mReportHprofOnOOMEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("report_hprof_on_oom_enabled", 0, true, 59)).setValueSyncMode(1);
            this.mFixFragmentIndexCrashEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("fix_fragment_index_enabled", 1, true, 59)).setValueSyncMode(1);
            this.mInitTTWebviewOnCookieEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("init_tt_webview_on_cookie_enabled", 0, true, 59)).setValueSyncMode(1);
            this.mSubProcessAnrCheckTime = (IntItem) techPerfGroup.addSubItem(new IntItem("sub_process_anr_check_time", 500, true, 42)).setValueSyncMode(1);
            this.mBackgroundAnrAliveTime = (IntItem) techPerfGroup.addSubItem(new IntItem("background_anr_alive_time", 0, true, 42)).setValueSyncMode(1);
            this.mOptLiveSettingEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("opt_live_setting_enabled", 0, true, 42)).setValueSyncMode(1);
            this.mCloseNpthLooperMonitorEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("close_npth_looper_monitor_enabled", 0, true, 42)).setValueSyncMode(1);
            this.mTopResumeFixEnabled = (IntItem) techPerfGroup.addSubItem(new IntItem("top_resume_fix_enabled", 0, true, 121)).setValueSyncMode(1);
            this.mEnableLightMira = (IntItem) techPerfGroup.addSubItem(new IntItem("light_mira_enabled", 0, true, 121)).setValueSyncMode(1);
            this.mEnableMutiProcessDownload = (IntItem) techPerfGroup.addSubItem(new IntItem("mutiprocess_download_enabled", 0, true, 121)).setValueSyncMode(1);
            this.mFeedMaskAnimatorOpt = (IntItem) techPerfGroup.addSubItem(new IntItem("feed_mask_animator_opt", 0, true, 42)).setValueSyncMode(1);
            this.mFeedPreviewOpt = (IntItem) techPerfGroup.addSubItem(new IntItem("feed_live_preview_tech_opt", 0, true, 42)).setValueSyncMode(1);
            this.mLagSwitchOpt = (IntItem) techPerfGroup.addSubItem(new IntItem("lag_switch_opt", 0, true, 42)).setValueSyncMode(1);
            this.mCommentImageInflateOpt = (IntItem) techPerfGroup.addSubItem(new IntItem("commentimageitemlayout_init_inflate_opt", 0, true, 141)).setValueSyncMode(1);
            initFeedSpecialProjectSettings();
            ItemGroup walletGroup = addItem(new ItemGroup("video_live_wallet_enable"));
            this.mWalletUseLynxPage = walletGroup.addSubItem(new IntItem("video_wallet_use_lynx_page", 1, true, 139));
            this.mWalletLynxPageSchema = walletGroup.addSubItem(new StringItem("video_wallet_lynx_page_schema", "sslocal://lynx_page?hide_nav_bar=1&hide_status_bar=0&trans_status_bar=1&status_bar_color=f8f8f8&show_loading=0&enable_prefetch=1&url=https%3A%2F%2Flf-xg-sourcecdn-tos.video-cdn.example%2Fobj%2Fbyte-gurd-source%2Fvideo%2Ffeoffline%2Flynx%2Fwallet_portal_lynx%2Fpages%2FXigua%2FHome%2Ftemplate.js&prefetch_config=%7B%22project%22%3A%22wallet_portal_lynx%22%2C%22version%22%3A%221.0.0%22%2C%22rules%22%3A%7B%22%2Fobj%2Fbyte-gurd-source%2Fvideo%2Ffeoffline%2Flynx%2Fwallet_portal_lynx%2Fpages%2FXigua%2FHome%2Ftemplate.js%22%3A%7B%22prefetch_apis%22%3A%5B%22settings%22%2C%22create%22%5D%7D%7D%2C%22prefetch_apis%22%3A%7B%22settings%22%3A%7B%22expire%22%3A2592000%2C%22url%22%3A%22https%3A%2F%2Fis.video-api.example%2Fwallet%2Fxigua%2Fapi%2Fv1%2Fprefetch%2Fdataset%22%2C%22method%22%3A%22GET%22%2C%22headers%22%3A%7B%22Content-Type%22%3A%22application%2Fjson%22%7D%2C%22needCommonParams%22%3Atrue%2C%22params%22%3A%7B%22scope%22%3A%7B%22type%22%3A%22static%22%2C%22value%22%3A%222%22%7D%2C%22sample%22%3A%7B%22type%22%3A%22static%22%2C%22value%22%3A%22default%22%7D%2C%22new_version%22%3A%7B%22type%22%3A%22static%22%2C%22value%22%3A%221%22%7D%7D%7D%2C%22create%22%3A%7B%22expire%22%3A259200%2C%22url%22%3A%22https%3A%2F%2Fib.video-api.example%2Fpgc%2Fmp%2Fincome%2Frealtime_withdraw_info%22%2C%22method%22%3A%22GET%22%2C%22headers%22%3A%7B%22Content-Type%22%3A%22application%2Fjson%22%7D%2C%22needCommonParams%22%3Atrue%7D%7D%7D", true, 139));
            ItemGroup commentGroup = addItem(new ItemGroup("video_comment_config"));
            this.mEnableCommentTimestamp = commentGroup.addSubItem(new BooleanItem("enable_timestamp_in_comment", false, true, 7));
            this.mCommentPicCount = commentGroup.addSubItem(new IntItem("comment_picture_count", 0, true, 15));
            this.mEnableShowCommentShieldSwitch = addItem(new IntItem("xg_comment_shield_config", 0, true, 92));
            this.mCommentLoadOpt = addItem(new ItemGroup("xg_comment_load_opt"));
            this.mCommentFeedPreloadEnable = (IntItem) this.mCommentLoadOpt.addSubItem(new IntItem("xg_comment_feed_preload_enable", 0, true, 81)).setValueSyncMode(1);
            this.mCommentFeedPreloadTime = (LongItem) this.mCommentLoadOpt.addSubItem(new LongItem("xg_comment_feed_preload_time", -1L, true, 81)).setValueSyncMode(1);
            this.mCommentFeedPreloadPct = (IntItem) this.mCommentLoadOpt.addSubItem(new IntItem("xg_comment_feed_preload_pct", -1, true, 81)).setValueSyncMode(1);
            this.mCommentDetailPreloadTime = (LongItem) this.mCommentLoadOpt.addSubItem(new LongItem("xg_comment_detail_preload_time", 1500L, true, 81)).setValueSyncMode(1);
            this.mCommentFirstLoadCount = (IntItem) this.mCommentLoadOpt.addSubItem(new IntItem("xg_comment_first_load_count", 20, true, 81)).setValueSyncMode(1);
            ItemGroup commentCommonGroup = addItem(new ItemGroup("xg_comment_common_config"));
            this.mCommentLoadFirstCount = commentCommonGroup.addSubItem(new IntItem("nofullscreen_first_load_count", 3, true, 90));
            this.mCommentFSLoadFirstCount = commentCommonGroup.addSubItem(new IntItem("fullscreen_first_load_count", 3, true, 90));
            this.mCommentLoadNextCount = commentCommonGroup.addSubItem(new IntItem("nofullscreen_next_load_count", 3, true, 90));
            this.mCommentFSLoadNextCount = commentCommonGroup.addSubItem(new IntItem("fullscreen_next_load_count", 3, true, 90));
            this.mBottomTabIconAlpha = addItem(new IntItem("video_bottom_tab_config", 179, true, 81));
            this.mBottomPublishTabExperiment = (IntItem) addItem(new IntItem("bottom_publish_button_experiment", 0, true, 40)).setValueSyncMode(1);
            this.mGreyStyleConfig = addItem(new ItemGroup("grey_style_config"));
            this.mGreyStyleEnable = (IntItem) this.mGreyStyleConfig.addSubItem(new IntItem("grey_style_enable", 0, true, 81)).setValueSyncMode(1);
            this.mGreyLoadingLottieUrl = (StringItem) this.mGreyStyleConfig.addSubItem(new StringItem("grey_loading_lottie_url", "", true, 66)).setValueSyncMode(1);
            this.mIsHideCreateRedPoint = addItem(new IntItem("show_create_center_red_point", 0, false, 7));
            this.mIsShowUserReport = addItem(new ItemGroup("user_report_config")).addSubItem(new IntItem("show_user_report", 0, true, 91));
            this.mIsShowMention = addItem(new ItemGroup("video_support_mention")).addSubItem(new IntItem("video_support_mention_show", 1, true, 91));
            this.mIsShowFeedStructOpt = (IntItem) addItem(new ItemGroup("feed_card_structure")).addSubItem(new IntItem("feed_card_structure_style_type", -1, true, 91)).setValueSyncMode(1);
            ItemGroup creationEditDevGroup = addItem(new ItemGroup("xigua_creation_edit_dev_config"));
            this.mIsEnableExceptionCatchOnOperationCallback = creationEditDevGroup.addSubItem(new BooleanItem("is_enable_exception_catch_on_operation_callback", false, true, 71));
            this.mEffectRetryCnt = creationEditDevGroup.addSubItem(new IntItem("effect_download_retry_cnt", 3, true, 115));
            initVideoEditNewConfig();
            this.mUserExperienceSettings = addItem(new UserExperienceSettings());
            this.mShareGuideSettings = addItem(new ShareGuideSettings());
            this.mUserRetainSettings = addItem(new UserRetainConfig());
            this.mNotificationSwitchGuideSettings = addItem(new PushGuideSettings());
            this.mHasUseCoverEditUid = addItem(new StringItem("is_user_cover_edit", "", false, 97));
            this.mAuthorShareStyle = addItem(new IntItem("author_guide_share_type", 0, true, 40));
            this.isShowAllowDownloadView = addItem(new IntItem("publish_page_show_allow_download", 0, true, 68));
            this.isUseUploader2AndResumeUpload = addItem(new IntItem("xigua_publish_enable_resume_upload", 0, true, 68));
            this.mAuthorPublishSupportMention = addItem(new IntItem("author_publish_support_mention", 0, true, 91));
            this.mBanVideoToDetailView = addItem(new IntItem("xg_creator_master_video_enable", 0, true, 91));
            this.mShowRecommendTitles = addItem(new IntItem("xigua_video_publish_enable_recommend_title", 0, true, 68));
            this.mCreatePlugin = addItem(new ItemGroup("xigua_creation_config")).addSubItem(new BooleanItem("create_plugin_client_ab_switch", true, true, 126));
            this.mShowBackToLiveRoomTip = addItem(new BooleanItem("xigua_show_back_to_live_room_tip", true, false, 46));
            this.mIsUseLastedVersionOfAwemeMiniApp = addItem(new BooleanItem("is_use_lasted_version_of_aweme_mini_app", true, false, 49));
            ItemGroup interactionStickerGroup = addItem(new ItemGroup("interaction_sticker_config"));
            this.interactionStickerPublishEntry = interactionStickerGroup.addSubItem(new IntItem("interaction_sticker_publish_entry", 1, true, 80));
            this.interactionStickerPublishGuideTip = interactionStickerGroup.addSubItem(new StringItem("interaction_sticker_guide_tip", "", true, 80));
            this.interactionStickerLottieAccelerate = interactionStickerGroup.addSubItem(new BooleanItem("interaction_sticker_lottie_accelerate", true, true, 80));
            this.intelligentInteractionStickerEnable = (IntItem) addItem(new IntItem("intelligent_interaction_sticker_enable", 0, true, 50)).setValueSyncMode(1);
            ItemGroup smartAddStickerGroup = addItem(new ItemGroup("xig_publish_smart_add_sticker_enable"));
            this.isIntelligentAddStickerEnable = (BooleanItem) smartAddStickerGroup.addSubItem(new BooleanItem("smart", false, true, 104)).setValueSyncMode(1);
            this.addStickerTypeList = smartAddStickerGroup.addSubItem(new StringItem("not_smart", "", true, 104));
            this.danmakuStickerVideoEnableScore = addItem(new StringItem("danmaku_sticker_device_settings", "0", true, 104));
            this.xgPlayStickerFetchServerEnable = addItem(new BooleanItem("xig_sticker_fetch_show_xgplay_sticker_able", false, true, 104));
            ItemGroup stickerDanmakuGroup = addItem(new ItemGroup("sticker_danmaku_settings"));
            this.danmakuStickerSendDanmakuNetworkSwitch = stickerDanmakuGroup.addSubItem(new BooleanItem("enable_danmaku_sticker_send_network_switch", true, true, 104));
            this.danmakuStickerSendDanmakuNetworkOnce = stickerDanmakuGroup.addSubItem(new BooleanItem("enable_danmaku_sticker_send_danmaku_once", false, true, 104));
            this.voteStickerSendDanmakuNetworkSwitch = stickerDanmakuGroup.addSubItem(new BooleanItem("enable_vote_sticker_network_switch", true, true, 104));
            ItemGroup stickerAnimationGroup = addItem(new ItemGroup("xig_sticker_animation_settings"));
            this.stickerUseLottie = stickerAnimationGroup.addSubItem(new BooleanItem("xig_sticker_use_lottie", true, true, 104));
            this.stickerUseShowAnimation = stickerAnimationGroup.addSubItem(new BooleanItem("xig_sticker_use_show_animation", true, true, 104));
            this.followStickerDismissThreeSecondsEnable = addItem(new BooleanItem("follow_sticker_dismiss_three_seconds_enable", true, true, 104));
            this.interactStickerOptEnable = addItem(new BooleanItem("xig_sticker_enable_opt", false, true, 80));
            ItemGroup stickerPoolSizeGroup = addItem(new ItemGroup("xig_sticker_pool_size"));
            this.interactStickerFollowPoolSize = stickerPoolSizeGroup.addSubItem(new IntItem("xig_sticker_follow_pool_size", 5, true, 80));
            this.interactStickerDiggPoolSize = stickerPoolSizeGroup.addSubItem(new IntItem("xig_sticker_digg_pool_size", 5, true, 80));
            this.interactStickerDanmakuPoolSize = stickerPoolSizeGroup.addSubItem(new IntItem("xig_sticker_danmaku_pool_size", 5, true, 80));
            this.interactStickerPKVotePoolSize = stickerPoolSizeGroup.addSubItem(new IntItem("xig_sticker_pk_vote_pool_size", 5, true, 80));
            this.interactStickerNormalVotePoolSize = stickerPoolSizeGroup.addSubItem(new IntItem("xig_sticker_normal_vote_pool_size", 5, true, 80));
            this.interactStickerXGPlayPoolSize = stickerPoolSizeGroup.addSubItem(new IntItem("xig_sticker_xg_play_pool_size", 5, true, 80));
            this.mEnableExpandChannel = addItem(new ItemGroup("video_category")).addSubItem(new BooleanItem("enable_expand_channel", true, true, 26));
            this.mLittleVideoGuideForFeed = addItem(new BooleanItem("little_video_guide_for_feed", false, false, 15));
            this.mLittleVideoGuideForOther = addItem(new BooleanItem("little_video_guide_for_other", false, false, 15));
            this.mCrashHandlerLastInterceptTime = addItem(new LongItem("crash_handler_last_intercept_time", 0L, false, 6));
            ItemGroup bridgeGroup = addItem(new ItemGroup("new_bridge_sdk"));
            this.mNewBridgeSwitch = (IntItem) bridgeGroup.addSubItem(new IntItem("new_bridge_switch", 1, true, 25)).setValueSyncMode(1);
            this.mSafeGetUrl = (IntItem) bridgeGroup.addSubItem(new IntItem("new_bridge_get_safe_url", 1, true, 45)).setValueSyncMode(1);
            this.mNewAuthRequestEnable = (IntItem) addItem(new ItemGroup("xg_webview")).addSubItem(new IntItem("new_auth_request", 0, true, 45)).setValueSyncMode(1);
            // The group itself is given a sync mode. It is cast back to ItemGroup because
            // setValueSyncMode returns a wider type.
            ItemGroup detailPageGroup = (ItemGroup) addItem(new ItemGroup("video_detail_page_config")).setValueSyncMode(1);
            this.mShowRelatedReason = detailPageGroup.addSubItem(new IntItem("show_video_detail_related_reason", 0, true, 15));
            this.mContinuousPlayOptSeconds = (IntItem) detailPageGroup.addSubItem(new IntItem("continuous_play_opt_seconds", 3, true, 91)).setValueSyncMode(1);
            // These two items are registered at the top level, in the middle of the
            // detailPageGroup block.
            this.mDetailAnalyzeSecondRevisionExperiment = addItem(new BooleanItem("video_detail_analyze_second_revision", false, true, 150));
            this.mDetailAnalyzeViewMyVideoCheck = addItem(new BooleanItem("video_detail_analyze_my_video_check", true, false, 150));
            this.mShowWXPayReward = detailPageGroup.addSubItem(new IntItem("show_wx_pay_reward", 1, true, 32));
            this.mShowNewDetailPagePraiseButton = detailPageGroup.addSubItem(new IntItem("show_new_detail_page_praise_button", 0, true, 30));
            this.mVideoDetailInfoStyle = detailPageGroup.addSubItem(new IntItem("video_detail_info_style", 0, true, 25));
            this.mSegmentReportIntervalTime = detailPageGroup.addSubItem(new LongItem("segment_report_interval_time", 60000L, true, 49));
            this.mHasShowOpenMeteorGuide = detailPageGroup.addSubItem(new IntItem("video_detail_has_show_open_meteor_guide", 0, false, 48));
            ItemGroup immersiveGroup = addItem(new ItemGroup("video_full_screen_immersive"));
            this.mEnableFullScreenImmersive = immersiveGroup.addSubItem(new IntItem("full_screen_immersive_enable", 1, true, 15));
            this.mFollowImmersiveUseRec = immersiveGroup.addSubItem(new IntItem("follow_immersive_use_recommend", 1, true, 15));
            this.mEnableFillScreen = immersiveGroup.addSubItem(new IntItem("enable_video_fill_screen", 0, true, 15));
            this.mFillScreenInheritMode = immersiveGroup.addSubItem(new IntItem("video_fill_screen_inherit_mode", 0, true, 72));
            this.mFillScreenSwitchUserClick = immersiveGroup.addSubItem(new IntItem("video_fill_screen_switch_click", 0, false, 72));
            this.mFillScreenOptimizeBlackSide = immersiveGroup.addSubItem(new IntItem("video_fill_screen_optimize_blackside", 1, true, 72));
            this.mOptimizeNormalFillScreen = immersiveGroup.addSubItem(new IntItem("video_fill_screen_optimize_normal", 0, true, 72));
            this.mOptimizeFullScreenCoverImage = immersiveGroup.addSubItem(new IntItem("optimize_full_screen_cover_image", 0, true, 72));
            this.mEnableRepeatGuide = immersiveGroup.addSubItem(new IntItem("enable_repeat_guide", 0, true, 15));
            this.mSwipeGuideIntervalVideo = immersiveGroup.addSubItem(new IntItem("swipe_guide_interval_video", 5, true, 15));
            this.mSwipeGuideShowAgain = immersiveGroup.addSubItem(new IntItem("swipe_guide_again_interval", 1, true, 15));
            this.mShowSwipeProgress = immersiveGroup.addSubItem(new IntItem("show_swipe_progress", 50, true, 15));
            this.mUserSwipeTime = immersiveGroup.addSubItem(new LongItem("user_swipe_time", 0L, false, 15));
            this.mLastUserShowGuideTimes = immersiveGroup.addSubItem(new IntItem("last_user_show_guide", 0, false, 15));
            this.mUserInImmersiveTimes = immersiveGroup.addSubItem(new IntItem("user_in_immersive_times", 0, false, 15));
            this.mImmersiveEnableFirstFrameImg = (IntItem) immersiveGroup.addSubItem(new IntItem("immersive_enable_first_frame_img", 1, true, 39)).setValueSyncMode(1);
            this.mImmersiveEnablePlayOnRelease = (IntItem) immersiveGroup.addSubItem(new IntItem("immersive_enable_play_on_release", 1, true, 39)).setValueSyncMode(0);
            this.mImmersiveEnablePreloadNextImage = (IntItem) immersiveGroup.addSubItem(new IntItem("immersive_enable_preload_new_image", 1, true, 39)).setValueSyncMode(0);
            this.mEnableRefactorImmersiveFlow = (IntItem) addItem(new IntItem("immersive_refactor_v2_enabled", 0, true, 46)).setValueSyncMode(1);
            this.mStrengthFullscreenStyle = (IntItem) immersiveGroup.addSubItem(new IntItem("xig_explore_landscape_button_type_new", -1, false, 97)).setValueSyncMode(1);
            this.mFullScreenSwipeBindSerialBugfixEnable = immersiveGroup.addSubItem(new IntItem("immersive_bind_serial_bugfix_enable", 1, true, 46));
            this.mFullScreenImmersiveVertical = addItem(new IntItem("full_screen_immersive_vertical", 0, false, 15));
            this.mOpenFillScreen = addItem(new IntItem("open_fill_screen", 0, false, 15));
            this.mOpenFillScreenForLongVideo = addItem(new IntItem("open_fill_screen_long_video", 0, false, 18));
            this.mEditUserProfileDialog = addItem(new IntItem("edit_user_profile_dialog", -1, false, 100));
            this.mLastShowEditProfileTimestamp = addItem(new LongItem("last_show_edit_profile_timestamp", 0L, false, 100));
            this.mVoteGuidancePanelSwitch = addItem(new BooleanItem("vote_guidance_panel_switch", false, false, 142));
            ItemGroup gestureGuideGroup = addItem(new ItemGroup("xg_video_gesture_guide"));
            this.mShowVolumeBrightGuide = gestureGuideGroup.addSubItem(new IntItem("volume_brightness_guide", 0, true, 18));
            this.mVolumeBrightGuideRatio = gestureGuideGroup.addSubItem(new StringItem("volume_brightness_guide_ratio", "1.78", true, 18));
            this.mFillScreenGestureEnable = gestureGuideGroup.addSubItem(new IntItem("scale_gesture_enable", 1, true, 18));
            this.mLongPressGestureEnable = gestureGuideGroup.addSubItem(new IntItem("long_press_gesture_enable", 1, true, 18));
            this.mSpeed3XExtendedExperiment = gestureGuideGroup.addSubItem(new IntItem("speed_3x_extended_experiment", 0, true, 57));
            this.mShowedVolumeOrBrightGestureGuide = addItem(new IntItem("show_volume_bright_guide", 0, false, 18));
            this.mSeekGestureMode = gestureGuideGroup.addSubItem(new IntItem("seek_gesture_mode", 1, true, 65));
            ItemGroup uiAbGroup = addItem(new ItemGroup("xg_ui_ab_config"));
            this.mImmerseAdAvatarEnable = (IntItem) uiAbGroup.addSubItem(new IntItem("immerse_adavatar_enable", 0, true, 32)).setValueSyncMode(1);
            this.mBrightnessHigher = uiAbGroup.addSubItem(new IntItem("brightness_higher", 0, true, 40));
            // These three defaults are 1 only when SettingDebugUtils.isTestChannel() is true, and
            // 0 on all other channels.
            this.mCommentPopupOnFollowList = uiAbGroup.addSubItem(new IntItem("comment_popup_on_follow_list", SettingDebugUtils.isTestChannel() ? 1 : 0, true, 11));
            this.mCommentPopupOnUserHomeList = uiAbGroup.addSubItem(new IntItem("comment_popup_on_user_home_list", SettingDebugUtils.isTestChannel() ? 1 : 0, true, 11));
            this.mCommentPopupOnStoryList = uiAbGroup.addSubItem(new IntItem("comment_popup_on_story_list", SettingDebugUtils.isTestChannel() ? 1 : 0, true, 11));
            ItemGroup mineTabGroup = addItem(new ItemGroup("xigua_mine_tab_config"));
            this.mXGAntiAddictionDisabled = (IntItem) mineTabGroup.addSubItem(new IntItem("xigua_anti_addiction_disable", 0, true, 5)).setValueSyncMode(1);
            this.mVisitorModeFeatureEnable = (IntItem) mineTabGroup.addSubItem(new IntItem("xigua_visitor_mode_feature_enable", 1, true, 62)).setValueSyncMode(1);
            this.mVisitorModeEnable = mineTabGroup.addSubItem(new IntItem("xigua_visitor_mode_enable", 0, false, 62));
            this.mVisitorModeSearchUrl = (StringItem) mineTabGroup.addSubItem(new StringItem("xigua_visitor_mode_search_url", "", true, 45)).setValueSyncMode(1);
            this.mXGMineTabFlutterEnabled = (IntItem) mineTabGroup.addSubItem(new IntItem("xigua_mine_tab_flutter_enable", 0, false, 5)).setValueSyncMode(1);
            this.mXGMineTabSatisfactionEnable = mineTabGroup.addSubItem(new IntItem("xigua_mine_tab_satisfaction_enable", 0, true, 97));
            this.mXGMineTabUseTTVideoEngineDownloader = (IntItem) mineTabGroup.addSubItem(new IntItem("xigua_mine_tab_ttvideoengine_downloader_enable", 0, true, 97)).setValueSyncMode(1);
            this.mEcommerceLogEnabled = addItem(new IntItem("ecommerce_event_log_config", 0, true, 30));
            ItemGroup interactiveGuideGroup = addItem(new ItemGroup("interactive_guide_anim_config"));
            this.mInteractiveGuideAnimEnable = interactiveGuideGroup.addSubItem(new IntItem("interactive_guide_anim_enable", 0, true, 103));
            this.mInteractiveGuideLikeMaxShowCount = interactiveGuideGroup.addSubItem(new IntItem("interactive_guide_like_max_show_count", 3, true, 103));
            this.mInteractiveGuideFollowMaxShowCount = interactiveGuideGroup.addSubItem(new IntItem("interactive_guide_follow_max_show_count", 3, true, 103));
            this.mInteractiveGuideLikeShowInterval = interactiveGuideGroup.addSubItem(new IntItem("interactive_guide_like_show_interval", 3, true, 103));
            this.mInteractiveGuideFollowShowInterval = interactiveGuideGroup.addSubItem(new IntItem("interactive_guide_follow_show_interval", 3, true, 103));
            this.mInteractiveGuideFrequencyControl = interactiveGuideGroup.addSubItem(new IntItem("interactive_guide_frequency_control", 1, false, 103));
            this.diggRewardEnable = addItem(new IntItem("interaction_digg_reward_ab", 0, true, 80));
            ItemGroup superDiggAudioGroup = addItem(new ItemGroup("xg_superdigg"));
            this.mSuperDiggAudioEnable = superDiggAudioGroup.addSubItem(new IntItem("superdigg_audio_enable", 0, true, 92));
            this.mEnableAdjustPlayerVolume = superDiggAudioGroup.addSubItem(new IntItem("player_support_volume", 0, true, 92));
            this.mPlayerVolumeWeakPercent = superDiggAudioGroup.addSubItem(new IntItem("audio_reduce_volume", 0, true, 92));
            this.mSuperDiggAudioPlayBeforeInterval = superDiggAudioGroup.addSubItem(new LongItem("audio_start_from", 0L, true, 92));
            this.mSuperDiggAudioPlayAfterInterval = superDiggAudioGroup.addSubItem(new LongItem("audio_end_from", 0L, true, 92));
            this.mFollowFeedSortingType = addItem(new IntItem("xig_follow_time_sort", 0, true, 103));
            this.mFollowGuidanceMaxShowCountPerDay = addItem(new IntItem("xg_follow_guidance_max_show_count_per_day", 0, true, 103));
            ItemGroup shareConfigGroup = addItem(new ItemGroup("ug_share_config"));
            this.mShareDoneLogEnabled = shareConfigGroup.addSubItem(new IntItem("share_done_event_config", 0, true, 58));
            this.mShortVideoDownloadCancel = shareConfigGroup.addSubItem(new IntItem("short_video_download_cancel_enable", 0, true, 58));
            this.mSmallLoginPanelEnabled = shareConfigGroup.addSubItem(new IntItem("small_login_panel_enable", 0, true, 58));
            this.mShareHiddenWatermarkEnable = shareConfigGroup.addSubItem(new IntItem("share_hidden_watermark_enable", 1, true, 58));
            this.mSharePanelVideoDownloadEnable = shareConfigGroup.addSubItem(new IntItem("share_panel_video_download_enable", 0, true, 58));
            this.mShareVideoDownloadSwitchPosition = shareConfigGroup.addSubItem(new IntItem("share_panel_video_download_switch_position", 0, true, 58));
            this.mSharePosterRadiusEnable = shareConfigGroup.addSubItem(new IntItem("share_poster_radius_enable", 0, true, 58));
            this.mDefaultDownloadClarity = shareConfigGroup.addSubItem(new IntItem("defalut_download_clarity", -1, false, 58));
            this.mUgShortcutItemStyle = shareConfigGroup.addSubItem(new IntItem("ug_shortcut_item_style", 0, true, 67));
            this.mUgShareUseNonModelDownload = shareConfigGroup.addSubItem(new IntItem("use_ug_share_non_model_download", 0, true, 67));
            this.mShortVideoPosterMultiStyleEnable = shareConfigGroup.addSubItem(new IntItem("share_poster_multi_style", 0, true, 73));
            this.mXgPlayPosterTopBg = shareConfigGroup.addSubItem(new StringItem("xg_play_poster_top_bg_url", "", true, 73));
            this.mXgPlayPosterMidBg = shareConfigGroup.addSubItem(new StringItem("xg_play_poster_mid_bg_url", "", true, 73));
            this.mXgPlayPosterBackUrl = shareConfigGroup.addSubItem(new StringItem("xg_play_poster_back_url", "", true, 73));
            this.mTeenPullUserStrategyEnable = shareConfigGroup.addSubItem(new IntItem("teen_pull_user_strategy_enable", 0, true, 58));
            this.mMakeUpShareEntranceEnable = shareConfigGroup.addSubItem(new IntItem("make_up_share_entrance_enable", 0, true, 58));
            this.mAdjustDailyTrendShareEnable = shareConfigGroup.addSubItem(new IntItem("adjust_share_daily_trend_position", 0, true, 73));
            this.mShareSDKEnable = shareConfigGroup.addSubItem(new IntItem("sdk_share_enable", 0, true, 73));
            this.mBanDownloadShareOptEnable = shareConfigGroup.addSubItem(new IntItem("ban_download_share_opt_enable", 0, true, 73));
            this.mTokenGuideDialogWxBg = shareConfigGroup.addSubItem(new StringItem("token_guide_dialog_wx_url", "", true, 73));
            this.mTokenGuideDialogWxFriendsBg = shareConfigGroup.addSubItem(new StringItem("token_guide_dialog_wx_friends_url", "", true, 73));
            this.mTokenGuideDialogQQBg = shareConfigGroup.addSubItem(new StringItem("token_guide_dialog_qq_url", "", true, 73));
            this.mTokenGuideDialogQQZoneBg = shareConfigGroup.addSubItem(new StringItem("token_guide_dialog_qq_zone_url", "", true, 73));
            this.mWxShareWithTitleAndUrl = shareConfigGroup.addSubItem(new IntItem("wx_share_with_title_url", 0, true, 73));
            this.mWxTimelineShareWithTitleAndUrl = shareConfigGroup.addSubItem(new IntItem("wx_timeline_share_with_title_url", 0, true, 73));
            this.mQQShareWithTitleAndUrl = shareConfigGroup.addSubItem(new IntItem("qq_share_with_title_url", 0, true, 73));
            this.mQZoneShareWithTitleAndUrl = shareConfigGroup.addSubItem(new IntItem("qq_zone_share_with_title_url", 0, true, 73));
            ItemGroup accountConfigGroup = addItem(new ItemGroup("ug_account_config"));
            this.mHideThirdLoginEntrance = accountConfigGroup.addSubItem(new IntItem("hide_third_login_entrance", 0, true, 58));
            this.mShareLoginTTLiteEnabled = accountConfigGroup.addSubItem(new IntItem("share_login_tt_lite_enable", 0, true, 58));
            // Added to shareConfigGroup, not to accountConfigGroup, which was created just above.
            this.mVivoBackBrowserEnable = shareConfigGroup.addSubItem(new BooleanItem("vivo_back_browser_Enable", true, true, 73));
            ItemGroup marketScoreGroup = addItem(new ItemGroup("xigua_app_market_score_config"));
            this.mAppMarketScoreDialogShow = marketScoreGroup.addSubItem(new IntItem("app_market_score_dialog_show", 0, true, 25));
            this.mAppMarketScoreDialogShowLaunchRange = marketScoreGroup.addSubItem(new IntItem("app_market_score_dialog_show_launch_range", 7, true, 25));
            this.mAppMarketScoreDialogShowMinLaunchCount = marketScoreGroup.addSubItem(new IntItem("app_market_score_dialog_show_min_launch_count", 3, true, 25));
            this.mAppMarketScoreDialogShowMinLaunchTime = marketScoreGroup.addSubItem(new IntItem("app_market_score_dialog_show_min_launch_time", 600, true, 25));
            this.mExitAppFromLive = addItem(new BooleanItem("exit_app_from_live", false, false, 33));
            this.mLastStayPageInLiveSquare = addItem(new IntItem("last_stay_page_in_live_square", 0, false, 33));
            this.mLastStayCategoryInLiveChannel = addItem(new IntItem("last_stay_category_for_live", 0, false, 10));
            this.mLaunchSwitchLiveSquareParam = addItem(new ItemGroup("launch_switch_live_square_param"));
            this.mEnableLaunchSwitchLiveSquare = this.mLaunchSwitchLiveSquareParam.addSubItem(new IntItem("launch_enter_live_enable", 0, true, 33));
            this.mLaunchSwitchLiveSquareTab = this.mLaunchSwitchLiveSquareParam.addSubItem(new IntItem("launch_tab", 0, true, 33));
            this.mLaunchSwitchLiveSquareTabCategory = this.mLaunchSwitchLiveSquareParam.addSubItem(new StringItem("launch_tab_category", "", true, 33));
            this.mHasLiveChannelSwitchToLiveSquare = this.mLaunchSwitchLiveSquareParam.addSubItem(new IntItem("live_channel_launch_switch_live_tab", 0, false, 5));
            // techFeatureGroup was created much earlier. Sub-items can still be appended to it
            // after other top-level items have been registered.
            this.mPluginActivityRecoverFixed = techFeatureGroup.addSubItem(new IntItem("activity_recover_fixed", 1, true, 35));
            this.mFlutterEngineLazyInit = techFeatureGroup.addSubItem(new BooleanItem("flutter_engine_lazy_init", true, true, 35));
            this.mFlutterSchemaRedirectSupported = techFeatureGroup.addSubItem(new BooleanItem("flutter_schema_redirect_supported", true, true, 35));
            this.mEnableForceLoadingFlutterPlugin = techFeatureGroup.addSubItem(new BooleanItem("flutter_plugin_force_loading", true, true, 41));
            this.flutterSettings = addItem(new StringItem("video_flutter_config", "", true, 35));
            this.mHomeFeedPreLoadThreshold = addItem(new ItemGroup("xigua_feed_config")).addSubItem(new IntItem("home_feed_preload_threshold", 3, true, 6));
            ItemGroup storyGroup = addItem(new ItemGroup("video_story_config"));
            // These two items are registered at the top level, not in storyGroup. Only the click
            // item below goes into that group.
            this.mFeedStorySwitch = addItem(new IntItem("show_feed_story", 1, false, 26));
            this.mAuthorInnerStreamGuideShown = addItem(new IntItem("author_inner_stream_guide_shown", 0, false, 5));
            this.mClickAuthorInfoNotJumpDetailPageEnbale = storyGroup.addSubItem(new IntItem("click_author_info_not_detailpage", 1, true, 5));
            ItemGroup gameGroup = addItem(new ItemGroup("xg_g_config"));
            this.mGameCenterConfig = gameGroup.addSubItem(new StringItem("game_center_settings", "", true, 34));
            this.mGTmaPreloadMiniAppCard = gameGroup.addSubItem(new ItemGroup("tma_config")).addSubItem(new IntItem("preload_mini_app_card", 0, true, 34));
            this.mDisableImmersiveAutoNext = addItem(new ItemGroup("video_immersive")).addSubItem(new IntItem("disable_auto_play", 0, true, 15));
            this.mFeedAutoPlayType = (IntItem) addItem(new ItemGroup("video_feed_auto_play")).addSubItem(new IntItem("feed_auto_play_type", 0, true, 26)).setValueSyncMode(1);
            this.mNewUserPrivacyDialogClickKnown = addItem(new IntItem("new_user_privacy_dialog_click_known", 0, false, 5));
            ItemGroup imGroup = addItem(new ItemGroup("xigua_im_config"));
            this.mImIsEnable = imGroup.addSubItem(new IntItem("im_enable", 0, true, 6));
            this.mEcImIsEnable = imGroup.addSubItem(new IntItem("im_ecommerce_enable", 0, true, 41));
            this.mWithdrawGuideEnable = addItem(new BooleanItem("xg_withdraw_guide", true, false, 27));
            ItemGroup pSeriesGroup = addItem(new ItemGroup("video_pseries"));
            this.mSeriesSectionSize = (IntItem) pSeriesGroup.addSubItem(new IntItem("one_segment_count", 50, true, 36)).setValueSyncMode(1);
            this.mSeriesNeedSectionSize = (IntItem) pSeriesGroup.addSubItem(new IntItem("show_segment_list", 150, true, 36)).setValueSyncMode(1);
            this.mPSeriesEnable = (IntItem) pSeriesGroup.addSubItem(new IntItem("video_pseries_enabled", 0, true, 39)).setValueSyncMode(0);
            this.mPSeriesAutoPlay = pSeriesGroup.addSubItem(new IntItem("video_pseries_auto_play_enabled", 1, true, 5));
            this.mEnableShortVideoToPSeries = (IntItem) pSeriesGroup.addSubItem(new IntItem("enable_short_video_to_pseries", 1, true, 48)).setValueSyncMode(1);
            this.mPSeriesFeedExtensionShowDynamically = (IntItem) pSeriesGroup.addSubItem(new IntItem("video_pseries_feed_extension_show_dynamically", 2, true, 48)).setValueSyncMode(1);
            ItemGroup locationGroup = addItem(new ItemGroup("bd_location_sdk"));
            this.mEnableColdBootReport = locationGroup.addSubItem(new IntItem("enable_cold_boot_report", 1, true, 15));
            this.mChineseChannel = locationGroup.addSubItem(new IntItem("location_sdk_chinese_channel", 1, true, 15));
            this.mEnableLocationUpload = locationGroup.addSubItem(new IntItem("enable_location_upload", 1, true, 15));
            this.mEnableUploadMccAndSystemRegionInfo = locationGroup.addSubItem(new IntItem("enable_upload_mcc_region", 1, true, 15));
            this.mEnableIsUploadGPS = locationGroup.addSubItem(new IntItem("enable_upload_gps", 1, true, 15));
            this.mEnableUploadWIFI = locationGroup.addSubItem(new IntItem("enable_upload_wifi", 1, true, 15));
            this.mWifiNum = locationGroup.addSubItem(new IntItem("upload_wifi_num", 10, true, 15));
            this.mEnableUploadPoi = locationGroup.addSubItem(new IntItem("enable_upload_poi", 1, true, 15));
            this.mPoiNum = locationGroup.addSubItem(new IntItem("upload_poi_num", 10, true, 15));
            this.mEnableUploadBaseSite = locationGroup.addSubItem(new IntItem("enable_upload_base_site", 1, true, 15));
            // The field name marks milliseconds, so 300000 is five minutes. The upload interval
            // below is 600000, ten minutes on the same scale.
            this.mMaxLocationTimeMs = locationGroup.addSubItem(new IntItem("max_location_times", 300000, true, 15));
            this.mUploadInterval = locationGroup.addSubItem(new IntItem("location_upload_interval", 600000, true, 15));
            this.mJumpConfVersion = addItem(new IntItem("jump_config_type", -1, false, 15));
            this.mFirstLoadTime = addItem(new LongItem("first_load_times", 0L, false, 15));
            this.mJumpFirstTimeInDays = addItem(new IntItem("jump_first_time_in_days", 0, false, 15));
            this.mJumpEveryTimeInDays = addItem(new IntItem("jump_every_time_in_days", 0, false, 15));
            this.mJumpSchemeUrl = addItem(new StringItem("inner_ad_jump_scheme_url", "", false, 15));
            this.mLastJumpTime = addItem(new LongItem("inner_ad_last_jump_time", 0L, false, 15));
            this.mFeedBannerVideoMute = (IntItem) addItem(new ItemGroup("operation_revision_config")).addSubItem(new IntItem("video_banner_is_mute", 0, true, 39)).setValueSyncMode(0);
            this.mNewAgeTestSwitch = addItem(new IntItem("new_age_feed_switch", 0, false, 26));
            this.mNewAgeConfig = addItem(new NewAgeExperimentConfig());
            this.mAlibcPluginSwitch = (BooleanItem) addItem(new ItemGroup("commodity_settings")).addSubItem(new BooleanItem("commodity_alibc_plugin_switch", true, true, 45)).setValueSyncMode(0);
            this.danmakuTextLineSetting = addItem(new DanmakuLineHeightConfig());
            ItemGroup danmakuGroup = addItem(new ItemGroup("video_danmaku_config"));
            this.mDanmakuAlpha = danmakuGroup.addSubItem(new IntItem("danmaku_local_alpha", 80, false, 11));
            this.mDanmakuTextSizeType = danmakuGroup.addSubItem(new IntItem("danmaku_local_text_size", 10, false, 11));
            this.mDanmakuSpeedType = danmakuGroup.addSubItem(new IntItem("danmaku_local_speed", 10, false, 11));
            this.mDanmakuDisplayAreaType = danmakuGroup.addSubItem(new IntItem("danmaku_local_display_area", 5, false, 11));
            this.mDanmakuColours = danmakuGroup.addSubItem(new IntItem("danmaku_local_colours", 1, false, 11));
            this.mDanmakuAvatar = danmakuGroup.addSubItem(new IntItem("danmaku_local_avatar", 1, false, 11));
            this.mDanmakuTop = danmakuGroup.addSubItem(new IntItem("danmaku_local_top", 1, false, 11));
            this.mDanmakuBottom = danmakuGroup.addSubItem(new IntItem("danmaku_local_bottom", 1, false, 11));
            this.mDanmakuEmoji = danmakuGroup.addSubItem(new IntItem("danmaku_local_emoji", 1, false, 81));
            this.mDanmakuDisplayAreaConfig = addItem(new IntItem("xg_danmaku_display_area", 0, true, 66));
            this.mDanmakuEmojiConfig = addItem(new ItemGroup("xg_danmaku_emoji_config"));
            this.mDanmakuEnableEmoji = (IntItem) this.mDanmakuEmojiConfig.addSubItem(new IntItem("xg_danmaku_emoji_enable", 0, true, 81)).setValueSyncMode(1);
            this.danmakuPublishConfig = addItem(new ItemGroup("xg_danmaku_publish_style"));
            this.mDanmakuEnableHotWords = this.danmakuPublishConfig.addSubItem(new IntItem("danmaku_hot_words_enable", 0, true, 107));
            this.mDanmakuEnablePublishStyle = this.danmakuPublishConfig.addSubItem(new IntItem("danmaku_publish_style_enable", 0, true, 107));
            this.mDiggHapticStrengthType = addItem(new IntItem("xg_digg_haptic", 0, true, 66));
            ItemGroup storageGroup = addItem(new ItemGroup("xg_storage_config"));
            this.mEnableUploadDiskData = storageGroup.addSubItem(new IntItem("storage_enable_upload_data", 1, true, 15));
            this.mEnableDiskMonitor = (IntItem) storageGroup.addSubItem(new IntItem("storage_enable_disk_monitor", 0, true, 15)).setValueSyncMode(1);
            // 5242880 = 5 × 1024 × 1024. The folder size below is 1048576 = 1024 × 1024, smaller
            // than the file size.
            this.mUnRecordFileSize = storageGroup.addSubItem(new LongItem("storage_unrecord_file_size", 5242880L, true, 15));
            this.mUnRecordFolderSize = storageGroup.addSubItem(new LongItem("storage_unrecord_folder_size", 1048576L, true, 15));
            this.mStorageLastReportTime = storageGroup.addSubItem(new LongItem("storage_last_report_time", 0L, false, 15));
            // 1800000 = 30 × 60 × 1000, thirty minutes when read as milliseconds.
            this.mStorageReportIntervalTime = storageGroup.addSubItem(new LongItem("storage_report_interval_time", 1800000L, true, 15));
            this.mDeleteModuleName = storageGroup.addSubItem(new StringItem("storage_delete_modules", "", true, 15));
            this.mDeleteRelativelyInside = storageGroup.addSubItem(new StringItem("storage_delete_inside_file", "", true, 15));
            this.mDeleteRelativelyOutside = storageGroup.addSubItem(new StringItem("storage_delete_outside_file", "", true, 15));
            this.mFreeRateToAutoDelete = storageGroup.addSubItem(new IntItem("storage_free_rate_auto_delete", 10, true, 15));
            this.mIgnoreStoragePath = storageGroup.addSubItem(new StringItem("storage_ignore_path_regex", "^data/\\*/files/[^/]*$", true, 15));
            this.mTTAdblock = addItem(new ItemGroup("xg_tt_adblock_config"));
            this.mTTAdblockEnable = this.mTTAdblock.addSubItem(new BooleanItem("tt_adblock_enable", true, true, 53));
            this.mAdBlockRulesCopyFileMd5 = this.mTTAdblock.addSubItem(new StringItem("adblock_rules_copy_file_md5", "", false, 53));
            this.mAdBlockRulesCopyFilePath = this.mTTAdblock.addSubItem(new StringItem("adblock_rules_copy_file_path", "", false, 53));
            this.mNewFollowColdLaunchEnable = addItem(new ItemGroup("follow_channel_cold_launch_config")).addSubItem(new IntItem("follow_channel_cold_launch_new_style", 1, true, 39));
            ItemGroup securityGroup = addItem(new ItemGroup("app_security_config"));
            this.mRiskPreventionOfClipboard = securityGroup.addSubItem(new IntItem("app_security_clipboard", 1, true, 40));
            this.mRiskPreventionOfAlbum = securityGroup.addSubItem(new IntItem("app_security_album", 1, true, 40));
            ItemGroup innovationGroup = addItem(new ItemGroup("xg_innovation_config"));
            this.mFullscreenFunctionStyle = innovationGroup.addSubItem(new IntItem("full_screen_function_style", 1, true, 15));
            this.mHadClickExtensionGid = innovationGroup.addSubItem(new StringItem("had_click_extension_group_id", "", false, 15));
            ItemGroup extensionViewPoolGroup = addItem(new ItemGroup("extension_view_pool_config"));
            this.mNormalExtensionUseViewPool = extensionViewPoolGroup.addSubItem(new IntItem("normal_extension_use_view_pool", 0, true, 39));
            this.mCommerceExtensionUseViewPool = extensionViewPoolGroup.addSubItem(new IntItem("commerce_extension_use_view_pool", 0, true, 39));
            // The item is kept in a local variable and passed to ScreenCastConfig further down.
            // The two statements must keep that order.
            StringItem screenCastConfigItem = addItem(new ItemGroup("sdk_key_long_video_sdk")).addSubItem(new StringItem("lv_screencast_config", "", true, 52));
            ItemGroup newFeedAutoPlayGroup = addItem(new ItemGroup("new_feed_auto_play_config"));
            this.mNewFeedAutoPlayForbid = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_forbid", 0, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayEnable = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_enable", 2, false, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayNeedShowToastOnAutoPlay = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_show_toast_on_first_time_auto_play", 1, false, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayAdEnable = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_ad_enable", 1, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayFeatureEnable = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_feature_enable", 1, true, 61)).setValueSyncMode(1);
            this.mNewFeedAutoPlayCoverOpt = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_cover_opt", 1, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayDelayTime = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_delay", 0, true, 39)).setValueSyncMode(0);
            this.mNewFeedAutoPlayStartUpPrepare = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_start_up_prepare", 1, true, 69)).setValueSyncMode(1);
            this.mNewFeedAutoPlayStartUpPreLoadLayer = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_start_up_pre_load_layer", 1, true, 69)).setValueSyncMode(1);
            this.mNewFeedFollowChannelAutoPlayFeatureEnable = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_follow_channel_auto_play_feature_enable", 1, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayLittleEnable = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_follow_channel_little_play_enable", 1, true, 62)).setValueSyncMode(1);
            this.mNewFeedAutoPlayLowOsEnable = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_low_os_enable", 1, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayNext = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_next", 0, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayCoverAnimatorTime = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_cover_animator_time", 200, true, 39)).setValueSyncMode(1);
            this.mNewFeedAutoPlayVideoReleaseTimingOpt = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("new_feed_auto_play_video_release_timing_opt", 0, true, 39)).setValueSyncMode(0);
            this.mNewFeedAutoPlayStatusEventDay = newFeedAutoPlayGroup.addSubItem(new LongItem("new_feed_auto_play_status_event_day", 0L, false, 39));
            this.mFeedKeepOldOldCard = (IntItem) newFeedAutoPlayGroup.addSubItem(new IntItem("feed_keep_old_old_card", 0, true, 39)).setValueSyncMode(1);
            // Uses the screencast string item created earlier in this method.
            this.projectScreenSettings = addItem(new ScreenCastConfig(screenCastConfigItem));
            this.resolutionConfigSettings = addItem(new VideoResolutionConfig());
            this.subtitleConfigSettings = addItem(new SubtitleSettings());
            // DubConfig receives mVideoBusinessConfig and is also registered through addItem.
            this.dubConfigSettings = addItem(new DubConfig(this.mVideoBusinessConfig));
            this.mVideoBufferSettings = addItem(new ShortPlayerBufferConfig());
            this.mRealTimeSettings = addItem(new RealtimeFeedbackConfig());
            // One more item is added into the object that addItem returned for
            // ShortPlayerBufferConfig. This must stay after the statement that assigns
            // mVideoBufferSettings.
            this.mLoadControlTimeout = this.mVideoBufferSettings.addSubItem(new IntItem("player_loadchontrol_timeout_enable", 1, true, 60));
            this.videoSRConfigSettings = addItem(new SuperResolutionConfig());
            this.videoEngineSettings = addItem(new VideoEngineOptionsConfig());
            this.mVideoPlayerConfigSettings = addItem(new PlayerBizConfig());
            this.mXGCurvedScreenConfig = addItem(new ItemGroup("xg_curved_screen_config"));
            this.mXGCurvedScreen = this.mXGCurvedScreenConfig.addSubItem(new IntItem("xg_curved_screen", 0, true, 57));
            ItemGroup videoProgressGroup = addItem(new ItemGroup("video_progress_config"));
            this.mVideoProgressManagerEnable = (IntItem) videoProgressGroup.addSubItem(new IntItem("video_progress_manager_enable", 1, true, 39)).setValueSyncMode(1);
            this.mVideoProgressContinuePlayEnable = (IntItem) videoProgressGroup.addSubItem(new IntItem("video_progress_continue_play_enable", 1, true, 39)).setValueSyncMode(1);
            this.mVideoProgressContinuePlayFrontTime = (IntItem) videoProgressGroup.addSubItem(new IntItem("video_progress_continue_play_front_time", 5000, true, 39)).setValueSyncMode(1);
            this.mVideoProgressContinuePlayEndTime = (IntItem) videoProgressGroup.addSubItem(new IntItem("video_progress_continue_play_end_time", 5000, true, 39)).setValueSyncMode(1);
            this.mMineTabLoginType = addItem(new ItemGroup("video_user_home_config")).addSubItem(new IntItem("mine_tab_login", 1, true, 50));
            ItemGroup clientAiGroup = addItem(new ItemGroup("video_client_ai"));
            this.mAiEnabled = clientAiGroup.addSubItem(new BooleanItem("client_ai_enabled", false, true, 35));
            this.mAiVideoPreloadEnabled = clientAiGroup.addSubItem(new BooleanItem("video_preload_enabled", false, true, 35));
            this.mFeedAiVideoPreloadEnabled = (BooleanItem) clientAiGroup.addSubItem(new BooleanItem("feed_video_ai_preload_enabled", false, true, 26)).setValueSyncMode(1);
            this.mFeedAiWithVCloudEnabled = (BooleanItem) clientAiGroup.addSubItem(new BooleanItem("feed_video_ai_vcloud_preload_enabled", false, true, 26)).setValueSyncMode(1);
            this.mFeedAiVideoUpglidePreloadEnable = (BooleanItem) clientAiGroup.addSubItem(new BooleanItem("feed_video_upglide_preload_enabled", false, true, 26)).setValueSyncMode(1);
            this.mFeedAiVideoPreloadNewUserEnable = (BooleanItem) clientAiGroup.addSubItem(new BooleanItem("feed_video_preload_new_user_enabled", true, true, 26)).setValueSyncMode(1);
            this.mFeedAiVideoPreloadVideoNewOnly = (BooleanItem) clientAiGroup.addSubItem(new BooleanItem("feed_video_preload_video_new_only", true, true, 26)).setValueSyncMode(1);
            this.mFeedAiAdvancePredictEnable = (BooleanItem) clientAiGroup.addSubItem(new BooleanItem("feed_advance_preload_enable", false, true, 26)).setValueSyncMode(1);
            this.mFeedVideoPreloadFalseCount = clientAiGroup.addSubItem(new IntItem("feed_video_ai_preload_false_count", 5, true, 26));
            initDetailOptConfig();
            initQualityConfig();
            initPerfectUserInfoConfig();
            initLearningConfig();
            initPublishConfig();
            initPlayListConfig();
            ItemGroup comment2Group = addItem(new ItemGroup("xg_comment"));
            this.mComment2InputHint = (StringItem) comment2Group.addSubItem(new StringItem("comment2_input_hint", "发一条友善的评论", true, 39)).setValueSyncMode(1);
            this.mComment2EnterOpt = comment2Group.addSubItem(new IntItem("comment2_enter_opt", 1, true, 39));
            this.mCommentPicType = (IntItem) comment2Group.addSubItem(new IntItem("comment_pic_type", 0, true, 81)).setValueSyncMode(1);
            this.mAccountStatusMessageConfig = addItem(new StringItem("xg_abnormal_account_message", "", true, 92));
            ItemGroup scanCodeGroup = addItem(new ItemGroup("scan_code_cofig"));
            // The default set holds two entries. HashSet keeps no order, so nothing may depend on
            // which entry comes first.
            HashSet<String> etPaths = new HashSet<>(2);
            etPaths.add("/corp-internal/log");
            etPaths.add("data.corp-internal.example/et_api/logview/android_sdk_verify/");
            this.mApplogETPath = (StringSetItem) scanCodeGroup.addSubItem(new StringSetItem("applog_et_path", etPaths, true, 49)).setValueSyncMode(2);
            this.mInternalTestApkPath = (StringItem) scanCodeGroup.addSubItem(new StringItem("internal_test_apk_path", "cony.corp-internal.example/api/workflow/install/", true, 49)).setValueSyncMode(2);
            this.mTestPluginPath = (StringItem) scanCodeGroup.addSubItem(new StringItem("test_plugin_path", "idea.corp-internal.example/build/scan_sub_task", true, 103)).setValueSyncMode(2);
            this.mScanLoginPath = (StringItem) scanCodeGroup.addSubItem(new StringItem("scan_login_path", "passport/web/scan_index", true, 49)).setValueSyncMode(0);
            this.mVideoPlaySpeed = addItem(new IntItem("video_play_speed", -1, false, 61));
            this.mLivePreviewStyle = (IntItem) addItem(new IntItem("live_preview_style", 0, true, 27)).setValueSyncMode(1);
            this.mEnableHotLive = (IntItem) addItem(new IntItem("story_enable_hot_live_show", 0, true, 27)).setValueSyncMode(1);
            this.accountVerifiedEnable = addItem(new BooleanItem("xigua_new_auth_verified_enable", false, true, 105));
            ItemGroup messageGroup = addItem(new ItemGroup("video_community_message_config"));
            this.mMessageAtTab = messageGroup.addSubItem(new IntItem("message_at_tab", 1, true, 80));
            this.mMessageWebMsgGroupIds = messageGroup.addSubItem(new StringItem("web_message_list_group_ids", "", true, 80));
            this.mMessageWebMsgRedirectUrl = messageGroup.addSubItem(new StringItem("web_message_redirect_url", "", true, 80));
            this.mMessageEmptyViewStyle = messageGroup.addSubItem(new IntItem("empty_view_list_style", 0, true, 80));
            this.mMessagePageLoadOpt = (IntItem) addItem(new IntItem("xg_user_message_load_opt", 0, true, 80)).setValueSyncMode(1);
            this.mMessageEnableSendImage = messageGroup.addSubItem(new IntItem("support_send_image_message", 1, true, 66));
            this.mFeedFloatEntranceEnable = addItem(new IntItem("feed_float_entrance_enable", 0, true, 48));
            this.mDismissFeedFloatEntranceId = addItem(new LongItem("dismiss_feed_float_entrance_id", 0L, false, 48));
            // 600000 = 10 × 60 × 1000, ten minutes when read as milliseconds.
            this.mDefaultQueryFloatEntranceInterval = addItem(new LongItem("default_query_float_entrance_interval", 600000L, false, 48));
            initLynxConfig();
            initStickerLynxConfig();
            ItemGroup attachmentAdGroup = (ItemGroup) addItem(new ItemGroup("video_attachment_ad_config")).setValueSyncMode(1);
            this.mEnableAttachmentAd = (IntItem) attachmentAdGroup.addSubItem(new IntItem("is_attachment_ad_enable", 0, true, 110)).setValueSyncMode(1);
            this.mAttachmentAdDisplayTime = attachmentAdGroup.addSubItem(new IntItem("attachment_display_timestamp", 60, true, 110));
            this.mAttachmentAdRequestTime = attachmentAdGroup.addSubItem(new IntItem("attachment_request_timestamp", 55, true, 110));
            adConfigGroup.addSubItem(attachmentAdGroup);
            this.mQingMingConfigSettings = addItem(new QingmingPreheatConfig());
            initWebViewConfig();
            initTelephonyManagerHelperConfig();
            this.mServerFirstInstallTime = addItem(new ItemGroup("xigua_common_device_info")).addSubItem(new LongItem("server_first_install_time", 0L, true, 43));
            this.mHapticAndVibrateSettings = addItem(new HapticAndVibrateConfig());
            this.mGrSettings = addItem(new XiguaGrSettings());
            this.mApkDownloadComplianceSettings = addItem(new ApkDownloadComplianceConfig());
            this.mAdPushComplianceSettings = addItem(new PersonalAdConfig());
            // These add shared INSTANCE objects, unlike the config objects above, which are
            // created new on each call.
            this.padAppSettings = addItem(PadSettings.INSTANCE);
            this.padAdSettings = addItem(AdSettings.INSTANCE);
            initPlayLibraryMediaConfig();
            this.mLocationPermissionSettings = addItem(new StringItem("kangyi_h5_location_query_last_time", "", false, 105));
            // 172800000 = 48 × 60 × 60 × 1000, two days in milliseconds.
            this.mLocationPermissionDuration = addItem(new LongItem("kangyi_h5_location_query_duration", 172800000L, false, 105));
            this.mFakeIconWidgetSettings = addItem(new FakeIconWidgetConfig());
            initGoofyTestConfig();
            this.mPersonalInformationSettings = addItem(new ItemGroup("personal_information_url"));
            this.mPersonalInformationUrl = this.mPersonalInformationSettings.addSubItem(new StringItem("personal_information_schema", "sslocal://webview?url=https%3A%2F%2Fi.video-api.example%2Fucenter_web%2Fxigua%2Fpersonal_information&hide_bar=1&hide_back_button=1&hide_close_btn=1&disable_web_progressView=1", true, 103));
            this.mPersonalInformationEnable = this.mPersonalInformationSettings.addSubItem(new IntItem("personal_information_enable", 1, true, 103));
        }
    }
}
