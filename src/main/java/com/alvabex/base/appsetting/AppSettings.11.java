package com.alvabex.base.appsetting;

import android.os.Build;
import android.text.TextUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import java.util.HashSet;

public class AppSettings extends BaseSettings {
    /**
     * When a fixer is set, each method first offers it the call. A non-null result replaces the
     * method's own body, so none of the items that method would register are created.
     */
    private static volatile IFixer __fixer__;
    public IntItem mLearningVideoPreloadCacheSize;
    public ItemGroup mLearningVideoPreloadConfig;
    public IntItem mLearningVideoPreloadSizePrMinute;

    public BooleanItem mLearningVideoPreloadSwitchOn;
    @SettingsDesc("Lynx Gecko Channel配置")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringSetItem mLynxChannelsList;
    @SettingsDesc("是否开启Lynx调试模式")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public IntItem mLynxDebugEnable;
    @SettingsDesc("是否开启强制在线模板")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public IntItem mLynxDebugForceOnlineTemplate;
    @SettingsDesc("强制在线模板path")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringItem mLynxDebugForceOnlineTemplatePath;
    @SettingsDesc("强制在线模板的方式")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public IntItem mLynxDebugForceOnlineTemplateType;
    @SettingsDesc("Lynx Gecko配置")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringItem mLynxGeckoConfig;
    @SettingsDesc("Lynx Gecko资源匹配前缀")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringSetItem mLynxGeckoPrefixList;
    @SettingsDesc("是否开启LynxGeckoX")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public IntItem mLynxGeckoXEnable;
    @SettingsDesc("Lynx 数据预取配置的channel")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringSetItem mLynxPrefetchChannelList;
    @SettingsDesc("URL match 情况下 预加载的gecko列表")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringSetItem mLynxPreloadChannelList;
    @SettingsDesc("Lynx 可加载的安全域名")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringSetItem mLynxSafeDomainList;
    @SettingsDesc("搜索Lynx资源域名")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringItem mLynxSearchLynxTpDomain;
    @SettingsDesc("头条Lynx资源域名")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringItem mLynxTTMainLynxTpDomain;
    @SettingsDesc("热点时间线Lynx资源域名")
    @SettingsScope(business = "基础业务", modules = {"Lynx"})
    public StringItem mLynxTimelineTpDomain;

    public IntItem mNeedShowPerfectUserInfoTipsOnMineTab;
    public IntItem mPerfectUserInfoTipsOnCommentDayShowCount;
    public IntItem mPerfectUserInfoTipsOnCommentEnable;
    public LongItem mPerfectUserInfoTipsOnCommentIsToday;
    public IntItem mPerfectUserInfoTipsOnCommentShowCount;
    @SettingsDesc("玩法库图片上传最大允许尺寸")
    public IntItem mPlayLibraryImageMaxDimension;

    public BooleanItem mTTPreloadGlobalSwitchOn;
    public BooleanItem mTTPreloadIsUseTTNet;

    private void initPerfectUserInfoConfig() {
        IFixer iFixer = __fixer__;
        // This is the same test as the other init methods use, with the condition inverted and an
        // early return.
        if (iFixer != null && iFixer.fix("initPerfectUserInfoConfig", "()V", this, new Object[0]) != null) {
            return;
        }
        // The tip counters below start at 0 and are grouped under one key, so they are registered
        // and reset together with the enable flag.
        ItemGroup addItem = addItem(new ItemGroup("perfect_user_info_tips_config"));
        // The default depends on the channel: 1 on a test channel, otherwise 0, so tips are on by
        // default only in test builds.
        this.mPerfectUserInfoTipsOnCommentEnable = addItem.addSubItem(new IntItem("perfect_user_info_tips_on_comment_enable", !SettingDebugUtils.isTestChannel() ? 0 : 1, true, 62));
        // The default is taken from the clock at construction, so it differs on every start until
        // a stored value exists.
        this.mPerfectUserInfoTipsOnCommentIsToday = addItem.addSubItem(new LongItem("perfect_user_info_tips_on_comment_day_is_today", System.currentTimeMillis(), false, 62));
        this.mPerfectUserInfoTipsOnCommentDayShowCount = addItem.addSubItem(new IntItem("perfect_user_info_tips_on_comment_day_show_count", 0, false, 62));
        this.mPerfectUserInfoTipsOnCommentShowCount = addItem.addSubItem(new IntItem("perfect_user_info_tips_on_comment_show_count", 0, false, 62));
        this.mNeedShowPerfectUserInfoTipsOnMineTab = addItem.addSubItem(new IntItem("need_show_perfect_user_info_tips_on_mine_tab", 1, false, 62));
    }

    private void initPublishConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initPublishConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("publish_wtt_config"));
            this.mPublishShareToWTTEnable = addItem.addSubItem(new IntItem("publish_share_to_wtt_enable", 1, true, 62));
            this.mPublishDynamicSendEnable = addItem.addSubItem(new IntItem("publish_dynamic_send_enable", 1, true, 62));
            this.mDynamicPostURL = addItem.addSubItem(new StringItem("dynamic_post_commit", "/xigua/publish/thread/v1/commit/", true, 62));
            this.mDynamicForwardUrl = addItem.addSubItem(new StringItem("dynamic_repost_commit", "/xigua/publish/repost/v1/commit2/", true, 62));
            this.mDynamicDraftList = addItem.addSubItem(new StringItem("dynamic_draft_list", "/xigua/publish/draft/v1/list/", true, 62));
            this.mDynamicDraftDelete = addItem.addSubItem(new StringItem("dynamic_draft_delete", "/xigua/publish/draft/v1/delete/", true, 62));
            this.mDynamicDraftSave = addItem.addSubItem(new StringItem("dynamic_draft_save", "/xigua/publish/draft/v1/save/", true, 62));
            this.mDynamicImageUpload = addItem.addSubItem(new StringItem("dynamic_image_upload", "/ugc/publish/image/v1/upload/", true, 62));
            this.mDynamicGifImageUpload = addItem.addSubItem(new StringItem("dynamic_gif_image_upload", "/ugc/publish/image/v1/upload_url/", true, 62));
            this.mDynamicMentionContract = addItem.addSubItem(new StringItem("dynamic_mention_contact", "/ugc/publish/post/v1/contact/", true, 62));
            this.mDynamicMentionSuggest = addItem.addSubItem(new StringItem("dynamic_mention_suggest", "/ugc/publish/post/v1/suggest/", true, 62));
            this.mDynamicCommentForwardURL = addItem.addSubItem(new StringItem("dynamic_comment_post_message_url", "/2/data/v5/post_message/", true, 62));
            // This item is added to the settings directly rather than to publish_wtt_config. Its
            // key therefore sits outside that group, unlike its neighbours.
            this.mDynamicPostGuideShow = addItem(new IntItem("dynamic_post_guide_show", 1, false, 80));
        }
    }

    private void initLearningConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initLearningConfig", "()V", this, new Object[0]) == null) {
            // The group is kept in a field, unlike other groups here, so callers can reach the
            // whole preload group as well as its items.
            this.mLearningVideoPreloadConfig = addItem(new ItemGroup("xigua_learning_video_preload_config"));
            this.mLearningVideoPreloadSwitchOn = this.mLearningVideoPreloadConfig.addSubItem(new BooleanItem("video_preload_switch_on", false, true, 64));
            this.mTTPreloadGlobalSwitchOn = this.mLearningVideoPreloadConfig.addSubItem(new BooleanItem("ttpreload_global_switch", true, true, 64));
            this.mTTPreloadIsUseTTNet = this.mLearningVideoPreloadConfig.addSubItem(new BooleanItem("ttpreload_is_use_ttnet", true, true, 64));
            this.mLearningVideoPreloadSizePrMinute = this.mLearningVideoPreloadConfig.addSubItem(new IntItem("video_preload_size_per_minute", 50000, true, 64));
            this.mLearningVideoPreloadCacheSize = this.mLearningVideoPreloadConfig.addSubItem(new IntItem("video_preload_cache_size", 600, true, 64));
        }
    }

    private void initLynxConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initLynxConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("xig_lynx_config"));
            // Items are registered under these key strings, not under the field names. For
            // example, mLynxTimelineTpDomain lives under xigua_hot_spot_lynx.
            this.mLynxSearchLynxTpDomain = addItem.addSubItem(new StringItem("lynx_search_lynx_tp_domain", "https://api.service.example/gf/lynx/search/template/", true, 39));
            this.mLynxTimelineTpDomain = addItem.addSubItem(new StringItem("xigua_hot_spot_lynx", "https://cdn.service.example/fe/lynx/templates/", true, 105));
            this.mLynxTTMainLynxTpDomain = addItem.addSubItem(new StringItem("lynx_tt_main_lynx_tp_domain", "https://api.service.example/gf/lynx/template/", true, 39));
            // Defaults to the empty string, not null.
            this.mLynxGeckoConfig = addItem.addSubItem(new StringItem("lynx_gecko_channel_config2", "", true, 39));
            // The string-set defaults in this group are null, not empty sets. Readers should
            // handle a null value until one is stored.
            this.mLynxGeckoPrefixList = addItem.addSubItem(new StringSetItem("gecko_prefix_list", null, true, 130));
            this.mLynxPreloadChannelList = addItem.addSubItem(new StringSetItem("intercept_gecko_channel", null, true, 131));
            this.mLynxSafeDomainList = addItem.addSubItem(new StringSetItem("lynx_safe_domain_list", null, true, 130));
            this.mLynxPrefetchChannelList = addItem.addSubItem(new StringSetItem("prefetch_channels", null, true, 130));
            this.mLynxChannelsList = addItem.addSubItem(new StringSetItem("channels", null, true, 131));
            this.mLynxGeckoXEnable = addItem.addSubItem(new IntItem("lynx_geckox_enable", 0, true, 131));
            // Debug switches go in their own group, and every one passes false where the Lynx
            // config items above pass true. Their defaults leave forced online templates and debug
            // mode off.
            ItemGroup addItem2 = addItem(new ItemGroup("xigua_lynx_debug_config"));
            this.mLynxDebugForceOnlineTemplate = addItem2.addSubItem(new IntItem("lynx_debug_force_online_template", 0, false, 39));
            this.mLynxDebugForceOnlineTemplateType = addItem2.addSubItem(new IntItem("lynx_debug_force_online_template_type", 1, false, 39));
            this.mLynxDebugForceOnlineTemplatePath = addItem2.addSubItem(new StringItem("lynx_debug_force_online_template_path", "", false, 39));
            this.mLynxDebugEnable = addItem2.addSubItem(new IntItem("lynx_debug_enable", 0, false, 39));
        }
    }

    private void initWebViewConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initWebViewConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("xigua_webview_config"));
            this.mEnableWebViewMonitor = addItem.addSubItem(new IntItem("bd_webview_iesweb_monitor_enable", 0, true, 101));
            // The cast is needed because setValueSyncMode returns a type wider than the item's
            // own. This item uses sync mode 1 and the next uses 0.
            this.mSearchGeckoPaths = (StringSetItem) addItem.addSubItem(new StringSetItem("search_gecko_path", null, true, 56)).setValueSyncMode(1);
            this.mWebviewSecLinkSwitch = (IntItem) addItem.addSubItem(new IntItem("secure_link_enable", 0, true, 130)).setValueSyncMode(0);
            // A group nested inside the webview group. Its four items are reached through
            // mWebViewBlackListScope.
            this.mWebViewBlackListScope = addItem.addSubItem(new ItemGroup("webview_blacklist"));
            this.mWebViewBlackListEnable = this.mWebViewBlackListScope.addSubItem(new IntItem("webview_blacklist_enable", 1, true, 129));
            this.mWebViewBlackListStartsWith = this.mWebViewBlackListScope.addSubItem(new StringSetItem("webview_blacklist_startswith_list", null, true, 129));
            this.mWebViewBlackListEqualsList = this.mWebViewBlackListScope.addSubItem(new StringSetItem("webview_blacklist_equals_list", null, true, 129));
            this.mWebViewBlackListRegexList = this.mWebViewBlackListScope.addSubItem(new StringSetItem("webview_blacklist_regex_list", null, true, 129));
        }
    }

    private void initStickerLynxConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initStickerLynxConfig", "()V", this, new Object[0]) == null) {
            // Only the sub-item is kept. The group itself is not stored in a field.
            this.mLynxStickerTypesList = addItem(new ItemGroup("xig_sticker_lynx_config")).addSubItem(new StringSetItem("lynx_sticker_types", null, true, 131));
        }
    }

    private void initPlayListConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initPlayListConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("play_list_config"));
            this.mPlayListShowEnable = (IntItem) addItem.addSubItem(new IntItem("play_list_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListHotShowEnable = (IntItem) addItem.addSubItem(new IntItem("play_list_hot_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListProfileShowEnable = (IntItem) addItem.addSubItem(new IntItem("play_list_profile_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListFavoriteShowEnable = (IntItem) addItem.addSubItem(new IntItem("play_list_favorite_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mVideoTagsToDetailLoadPlayList = (IntItem) addItem.addSubItem(new IntItem("video_tags_to_detail_play_list", 0, true, 48)).setValueSyncMode(1);
            this.mPlayListImmediatelyShowEnable = (IntItem) addItem.addSubItem(new IntItem("play_list_immediately_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListTitleHot = (StringItem) addItem.addSubItem(new StringItem("play_list_title_hot", "热门视频", true, 62)).setValueSyncMode(1);
            this.mPlayListTitleFavorite = (StringItem) addItem.addSubItem(new StringItem("play_list_title_favorite", "收藏的视频", true, 62)).setValueSyncMode(1);
        }
    }

    private void initVideoEditNewConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initVideoEditNewConfig", "()V", this, new Object[0]) == null) {
            // The default set holds two entries, "24" and "25". It is registered as a top-level
            // item, not inside a group.
            HashSet hashSet = new HashSet();
            hashSet.add("24");
            hashSet.add("25");
            this.mCreateLoadSoVersionList = addItem(new StringSetItem("create_load_lens_version_list", hashSet, true, 116));
        }
    }

    private void initTelephonyManagerHelperConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initTelephonyManagerHelperConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("xigua_telephony_manager_hook_config"));
            this.mEnableTelephonyManagerHelper = addItem.addSubItem(new IntItem("xigua_tm_hook_enable", 0, true, 48));
            this.mEnableTelephonyManagerHelperLocalCheck = addItem.addSubItem(new IntItem("xigua_tm_local_check_enable", 0, true, 48));
        }
    }

    private void initPlayLibraryMediaConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initPlayLibraryMediaConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("toolset_media_config"));
            this.mPlayLibraryVideoMaxWidth = addItem.addSubItem(new IntItem("toolset_video_max_width", 720, true, 124));
            this.mPlayLibraryVideoMaxHeight = addItem.addSubItem(new IntItem("toolset_video_max_height", 1280, true, 124));
            // This message names 720P. It should change together with the 720 x 1280 defaults
            // above, because nothing ties the text to those numbers.
            this.mPlayLibraryVideoOutOfResolution = addItem.addSubItem(new StringItem("toolset_video_out_of_resolution", "当前暂不支持720P以上视频处理，请选择其他视频", true, 124));
            this.mPlayLibraryVideoMaxDuration = addItem.addSubItem(new IntItem("toolset_video_max_duration", 10, true, 124));
            // Together with the minimum below, the default image range is 100 to 4000.
            this.mPlayLibraryImageMaxDimension = addItem.addSubItem(new IntItem("toolset_image_max_dimension", 4000, true, 124));
            this.mPlayLibraryImageMinDimension = addItem.addSubItem(new IntItem("toolset_image_min_dimension", 100, true, 124));
            this.mPlayLibraryImageOutOfResolution = addItem.addSubItem(new StringItem("toolset_image_out_of_resolution", "当前暂不支持处理该尺寸的图片，请选择其他图片", true, 124));
        }
    }

    private void initQualityConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initQualityConfig", "()V", this, new Object[0]) == null) {
            ItemGroup addItem = addItem(new ItemGroup("quality_user_perceptible_switch"));
            this.mQualityEnable = addItem.addSubItem(new BooleanItem("quality_enable", false, true, 43));
            this.mQualityTimingStatEnable = addItem.addSubItem(new BooleanItem("quality_timing_stat_enable", false, true, 43));
            this.mQualityErrorStatEnable = addItem.addSubItem(new BooleanItem("quality_error_stat_enable", false, true, 43));
            this.mQualityDoubleSend = addItem.addSubItem(new BooleanItem("quality_double_send", false, true, 43));
            this.mQualityFlushDuration = addItem.addSubItem(new IntItem("quality_flush_duration", 600003, true, 43));
            this.mQualityMinStatDuration = addItem.addSubItem(new IntItem("quality_min_stat_duration", 0, true, 43));
            this.mQualityMaxStatDuration = addItem.addSubItem(new IntItem("quality_max_stat_duration", 300000, true, 43));
            this.mQualityMaxTimelineSize = addItem.addSubItem(new IntItem("quality_max_timeline_size", 600, true, 43));
            this.mQualityErrorStatInterval = addItem.addSubItem(new IntItem("quality_error_stat_interval", 3000, true, 43));
            // These defaults are empty sets, not null as in the Lynx and webview sets. A reader
            // can iterate them without a null check.
            this.mQualityTimingStatBlackList = addItem.addSubItem(new StringSetItem("quality_timing_stat_black_list", new HashSet(), true, 43));
            this.mQualityErrorStatBlackList = addItem.addSubItem(new StringSetItem("quality_error_stat_black_list", new HashSet(), true, 43));
            this.mActionStepMonitor = addItem.addSubItem(new IntItem("action_step_monitor", 0, true, 90));
        }
    }

    /**
     * Returns the shared instance, created on first use from the application context. The second
     * null check inside the lock stops two threads that race on the first call from both
     * constructing one. If a fixer supplies an instance, the shared one is neither created nor
     * returned.
     */
    public static AppSettings inst() {
        IFixer iFixer = __fixer__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("inst", "()Lcom/alvabex/base/appsetting/AppSettings;", null, new Object[0]);
            if (fix != null) {
                return (AppSettings) fix.value;
            }
        }
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(GlobalContext.getApplication(), false);
                }
            }
        }
        return instance;
    }

    /**
     * Supported only on API level 21 and above, unless a fixer overrides the result.
     */
    private boolean isNoPicturePlaySupported() {
        IFixer iFixer = __fixer__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNoPicturePlaySupported", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Parses a float setting and returns the fallback f for null, empty or unparsable text. For
     * example, "1.5" gives 1.5f, while "abc" or "" gives f. Float.parseFloat accepts surrounding
     * whitespace and the words NaN and Infinity, so " 2 " gives 2.0f and "NaN" gives NaN rather
     * than f.
     */
    private float parseSetting(String str, float f) {
        IFixer iFixer = __fixer__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("parseSetting", "(Ljava/lang/String;F)F", this, new Object[]{str, Float.valueOf(f)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so neither reaches parseFloat.
        if (!TextUtils.isEmpty(str)) {
            try {
                return Float.parseFloat(str);
            } catch (Exception e) {
                // unparsable value falls back to the default
            }
        }
        return f;
    }
}
