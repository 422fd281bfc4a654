package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.DanmakuBizConfig;
import com.alvabex.base.appsetting.config.DanmakuLineHeightConfig;
import com.alvabex.base.appsetting.config.DubConfig;
import com.alvabex.base.appsetting.config.PersonalAdConfig;
import com.alvabex.base.appsetting.video.VideoPlayerSettings;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import org.json.JSONObject;
import com.alvabex.base.appsetting.config.ApkDownloadComplianceConfig;
import com.alvabex.base.appsetting.config.FakeIconWidgetConfig;
import com.alvabex.base.appsetting.config.FlutterOfflineConfig;
import com.alvabex.base.appsetting.config.HapticAndVibrateConfig;
import com.alvabex.base.appsetting.config.LongPanguConfig;
import com.alvabex.base.appsetting.config.NewAgeExperimentConfig;
import com.alvabex.base.appsetting.config.PushGuideSettings;
import com.alvabex.base.appsetting.config.XgMediaLoaderConfig;
import com.alvabex.base.appsetting.config.QingmingPreheatConfig;
import com.alvabex.base.appsetting.config.RealtimeFeedbackConfig;
import com.alvabex.base.appsetting.config.SearchSettings;
import com.alvabex.base.appsetting.config.ExternalSubtitleConfig;
import com.alvabex.base.appsetting.config.ShareGuideSettings;
import com.alvabex.base.appsetting.config.ShortPlayerBufferConfig;
import com.alvabex.base.appsetting.config.PlayerBizConfig;
import com.alvabex.base.appsetting.config.VideoPrepareSettings;
import com.alvabex.base.appsetting.config.VolumeBalanceConfig;
import com.alvabex.base.appsetting.config.PreloadConfig;
import com.alvabex.base.appsetting.config.UserExperienceSettings;
import com.alvabex.base.appsetting.config.UserRetainConfig;
import android.content.Context;
import com.alvabex.base.appsetting.config.PlayerOptionConfig;
import com.alvabex.base.appsetting.config.ScreenCastConfig;
import com.alvabex.base.appsetting.config.SubtitleSettings;
import com.alvabex.base.appsetting.config.SuperResolutionConfig;
import com.alvabex.base.appsetting.config.TtWebViewSettings;
import com.alvabex.base.appsetting.config.VideoEngineOptionsConfig;
import com.alvabex.base.appsetting.config.VideoResolutionConfig;
import com.alvabex.base.pad.settings.AdSettings;
import com.alvabex.base.pad.settings.PadSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.storage.sp.item.BaseItem;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.fixer.IFixer;
import java.util.ArrayList;
import java.util.Iterator;
import android.os.Build;
import android.text.TextUtils;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import java.util.HashSet;
import com.alvabex.base.appsetting.config.XiguaGrSettings;
import com.alvabex.base.appsetting.config2.PlayLocalConfig;
import com.alvabex.storage.sp.item.ServerIntItem;
import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.fresco.heif.HeifDecoder;
import com.alvabex.abclient.specific.AbClientExperiments;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.base.plugin.PluginVersionCache;
import com.alvabex.image.FrescoUtils;
import com.alvabex.storage.sp.observe.SettingsObserver;

/**
 * Settings items tagged by business and module through SettingsScope. Many IntItem fields act as
 * flags or small enumerations, and their allowed values appear only in the SettingsDesc text, so a
 * new value must be added to the description as well as to every reader.
 *
 * Each public field holds one setting as a typed item. SettingsDesc carries the description and
 * SettingsScope the business and module grouping. On/off switches are stored in two ways, IntItem
 * with numeric codes and BooleanItem. A value's meaning comes from its own description, not from
 * the field's type or name.
 *
 * Each field declares one stored setting. Its item type fixes what kind of value the key holds:
 * int, long, boolean, string, string set or item group.
 *
 * Each field holds one setting through a typed item, so the item type fixes the kind of value the
 * setting carries. Several switches are IntItem rather than BooleanItem because they take more
 * than two states. mSmsLoginGroup uses 0 to 2 and mStrengthFullscreenStyle uses 0 to 3.
 *
 * Settings persisted under the preference name "app_setting". Each init method registers items
 * either into a named ItemGroup or directly on the settings, and stores the returned instance in a
 * field so callers read values through that field.
 *
 * All item fields in this class are assigned only in addItems. Reading any of them before addItems
 * has run gives null.
 *
 * Holds app settings and derives feature switches from them. Every method first offers the call to
 * __fixer_ly06__; when that returns a non-null result, its value is returned in place of the
 * method's own logic.
 *
 * Feature-flag and setting getters that decide which playback, gesture,
 * hardware-decode and UI behaviours are enabled.
 */
public class AppSettings extends BaseSettings {
    private static final String SP_NAME = "app_setting";
    /**
     * The key ends in 15_0 and KEY_AB_CLIENT_NEW_AGE_VERSION below is 15. When either number
     * changes, check the other.
     */
    public static final String KEY_AB_CLIENT_NEW_AGE_FEED = "new_age_feed_experiment_15_0";
    public static final String KEY_AB_CLIENT_TOP_REDESIGN = "ab_client_new_age_top_redesign";
    public static final String KEY_NEW_AGE_EXPERIMENT_ONLINE = "new_age_experiment_online_android";
    private static final int KEY_AB_CLIENT_NEW_AGE_VERSION = 15;
    /**
     * Read only by the constructor's debug check. It has to be true before the first instance is
     * built on the main process, or debug builds crash shortly after construction.
     */
    /**
     * Volatile so a flag set on one thread is seen by readers on other threads without extra
     * locking. It starts false.
     */
    public static volatile boolean URGENT_SETTINGS_READY = false;
    /**
     * The four offline modes are the values 0 to 3, with NEVER_OFFLINE at 0. Callers compare them
     * by value, so each must stay distinct.
     */
    public static final int NEVER_OFFLINE = 0;
    public static final int FIRST_OFFLINE = 1;
    public static final int MINE_FIRST_OFFLINE = 2;
    public static final int NOT_FIRST_OFFLINE = 3;
    /**
     * The text length limit of 2000 and the draft cap of 50 are private, so only this class can
     * apply them.
     */
    private static final int ARTICLE_COMMENT_MAX_TEXT_LENGTH = 2000;
    private static final int DEFAULT_DRAFT_MAX_COUNT = 50;
    public static final int VIDEO_LOG_LENGTH_LOCAL = 30;
    public static final String KEY_AB_CLIENT_BGP_V2_ENABLE = "ab_client_background_play_v2_server_enabled";
    public static final int SMART_FILL_SCREEN_DEFAULT_OPEN = 2;
    // 自动播放
    public static int FEED_AUTOPLAY_CLOSE = 0;
    /**
     * Close is 0, normal 1 and mute 2. These three are not final, so their values can be
     * reassigned while the app runs.
     */
    public static int FEED_AUTOPLAY_NORMAL = 1;
    public static int FEED_AUTOPLAY_MUTE = 2;
    /**
     * The back refresh values start at 2: local open is 2, local close is 3 and web open is 4.
     * Neither 0 nor 1 belongs to this set.
     */
    public static final int BACK_REFRESH_LOCAL_OPEN = 2;
    public static final int BACK_REFRESH_LOCAL_CLOSE = 3;
    public static final int BACK_REFRESH_WEB_OPEN = 4;
    /**
     * Default one-key login config, kept as JSON text. The line breaks and indentation are only
     * whitespace, but every quote, comma and brace must stay balanced or the text will not parse.
     * All three blocks carry the same four fields with timeout_sec 3. Only cm_config differs, with
     * need_data_mobile 0 where the other two have 1.
     */
    private static String DEFAULT_ONE_KEY_LOGIN_CONFIG = "{\n" +
            "                    \"cm_config\": {\n" +
            "                        \"is_enable\": 1,\n" +
            "                        \"need_data_mobile\": 0,\n" +
            "                        \"timeout_sec\":3,\n" +
            "                        \"need_read_phone_permission\": 0\n" +
            "                    },\n" +
            "                    \"ct_config\": {\n" +
            "                        \"is_enable\": 1,\n" +
            "                        \"need_data_mobile\": 1,\n" +
            "                        \"timeout_sec\":3,\n" +
            "                        \"need_read_phone_permission\": 0\n" +
            "                    },\n" +
            "                    \"cu_config\": {\n" +
            "                        \"is_enable\": 1,\n" +
            "                        \"need_data_mobile\": 1,\n" +
            "                        \"timeout_sec\":3,\n" +
            "                        \"need_read_phone_permission\": 0\n" +
            "                    }\n" +
            "                }";


    /**
     * Volatile so that a thread reading the shared instance sees only a fully published reference,
     * never a partly built object.
     */
    private static volatile AppSettings instance;

    /**
     * Six default quick feedback options as a JSON array, each pairing a qr_id with its display
     * text. Edit an id and its text as a pair, and keep the array valid JSON.
     */
    public static String DEFAULT_PLAYER_FEEDBACK_QUICK_OPTIONS =
            "[{\"qr_id\": 30278, \"text\": \"播放失败\"}, {\"qr_id\": 30195, \"text\": \"播放卡顿/加载慢\"}, {\"qr_id\": 30279, \"text\": \"声音和画面不同步\"}, {\"qr_id\": 30280, \"text\": \"有声音没画面\"}, {\"qr_id\": 30281, \"text\": \"有画面没声音\"},{\"qr_id\": 30282, \"text\": \"黑屏/花屏\"}]";
    @SettingsDesc("强烈推荐触发免费打赏")
    @SettingsScope(business = "关注与互动", modules = "免费打赏")
    public IntItem diggRewardEnable;
    @SettingsDesc("互动贴纸-西瓜play缓存池大小")
    public IntItem interactStickerXGPlayPoolSize;
    /**
     * Holds two sub-items, danmaku_hot_words_enable and danmaku_publish_style_enable, both
     * defaulting to 0.
     */
    public ItemGroup danmakuPublishConfig;
    /**
     * Registered at the top level with default 0 and the boolean flag false.
     */
    public IntItem emoticonTipsHasShown;
    @SettingsDesc("弹幕行高设置")
    public DanmakuLineHeightConfig danmakuTextLineSetting;
    /**
     * Not registered through addItem. addItems creates it and sets it up against two groups,
     * mVideoPlayerOptions first and mVideoBusinessConfig later.
     */
    public VideoPlayerSettings mABRSettingWrapper;
    /**
     * Key video_flutter_config, with an empty default.
     */
    public StringItem flutterSettings;
    /**
     * Key smart inside xig_publish_smart_add_sticker_enable, with sync mode 1 and default false.
     */
    public BooleanItem isIntelligentAddStickerEnable;
    /**
     * Key not_smart, in the same group as isIntelligentAddStickerEnable. Default is an empty
     * string.
     */
    public StringItem addStickerTypeList;

    public IntItem mActionStepMonitor;
    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mAdAutoPlayTitleVanishTime;
    @SettingsScope(business = "商业化", modules = "落地页")
    public StringItem mAdDownloadSDKConfig;

    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mAdVideoAutoPlayOutPercent;

    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mAdVideoAutoPlayVelocityYThreshold;
    @SettingsScope(business = "播放器", modules = "播放器功能")
    public DanmakuBizConfig danmakuBizSettings;

    @SettingsDesc("弹幕贴纸网络请求发弹幕是否只能使用一次")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem danmakuStickerSendDanmakuNetworkOnce;

    @SettingsDesc("关注贴纸已关注时是否出现")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem followStickerDismissThreeSecondsEnable;
    /**
     * Default 3600, the largest of the free traffic intervals.
     */
    public IntItem freeTrafficLastRequestUpdateInterval;
    /**
     * Default 900.
     */
    public IntItem freeTrafficRequestInterval;
    /**
     * Default 180, the smallest of the free traffic intervals.
     */
    public IntItem freeTrafficLocalQueryInterval;
    /**
     * Default 307200 = 300 × 1024.
     */
    public IntItem freeTrafficRemainFlowThreshold;
    public IntItem freeTrafficIsShowOrderTips;
    /**
     * Key video_free_flow_settings_enable, with second name is_enable and default 0.
     */
    public IntItem freeTrafficEnable;
    @SettingsDesc("互动贴纸-点赞缓存池大小")
    public IntItem interactStickerDiggPoolSize;
    @SettingsDesc("互动贴纸-普通投票缓存池大小")
    public IntItem interactStickerNormalVotePoolSize;
    @SettingsDesc("互动贴纸-PK投票缓存池大小")
    public IntItem interactStickerPKVotePoolSize;

    @SettingsDesc("互动贴纸-关注缓存池大小")
    @SettingsScope(business  = "关注与互动", modules = "互动贴纸")
    public IntItem interactStickerFollowPoolSize;
    @SettingsDesc("互动贴纸-弹幕缓存池大小")
    public IntItem interactStickerDanmakuPoolSize;

    @SettingsDesc("互动贴纸缓存池是否开启")
    @SettingsScope(business  = "关注与互动", modules = "互动贴纸")
    public BooleanItem interactStickerOptEnable;

    @SettingsDesc("弹幕贴纸开启动画的设备评分阈值")
    @SettingsScope(business  = "关注与互动", modules = "互动贴纸")
    public StringItem danmakuStickerVideoEnableScore;

    @SettingsDesc("互动贴纸发布页入口展示")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public IntItem interactionStickerPublishEntry;
    @SettingsDesc("互动贴纸发布页入口展示引导提示")
    public StringItem interactionStickerPublishGuideTip;

    @SettingsDesc("互动贴纸Lottie是否开启硬件加速")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem interactionStickerLottieAccelerate;
    @SettingsDesc("互动贴纸发布流程支持智能添加")
    public IntItem intelligentInteractionStickerEnable;

    @SettingsDesc("弹幕贴纸是否可以使用网络请求发弹幕")
    @SettingsScope(business  = "关注与互动", modules = "互动贴纸")
    public BooleanItem danmakuStickerSendDanmakuNetworkSwitch;
    @SettingsDesc("是否禁止广告转化组件")
    @SettingsScope(business = "商业化", modules = "广告转化")
    public IntItem mAdExtensionEnable;

    @SettingsDesc("发布页是否展示允许他人下载")
    @SettingsScope(business = "作者侧", modules = "视频发布页")
    public IntItem isShowAllowDownloadView;

    @SettingsDesc("激进版是否显示dislike标签")
    @SettingsScope(business = "商业化", modules = "广告负反馈")
    public IntItem mAdRadicalFeedBackShowDislike;

    public StringItem mAdRerankStrategyConfig;

    @SettingsDesc("广告负反馈链路统一")
    @SettingsScope(business = "商业化", modules = "广告负反馈")
    public IntItem mAdFeedBackUniteOptimizeEnable;

    public IntItem mAdFeedbackOptimizeEnable;

    @SettingsDesc("发布页是否使用上传sdk2.0和使用断点续传")
    @SettingsScope(business = "作者侧", modules = "视频发布页")
    public IntItem isUseUploader2AndResumeUpload;

    @SettingsDesc("广告click埋点转换成realtime_click")
    @SettingsScope(business = "商业化", modules = "广告埋点")
    public IntItem mAdForceSendRealtimeClickEnable;

    @SettingsScope(business  = "商业化", modules = "落地页")
    public StringSetItem mAdLandingPageAllowedSchemeArray;

    @SettingsDesc("lynx 半屏落地页表单优化开关")
    public IntItem mAdLynxFormOptimizeEnable;

    @SettingsScope(business = "基础能力", modules = "落地页")
    public StringSetItem mAdLandingPageAutoJumpAllowList;

    @SettingsScope(business = "基础能力", modules = "落地页")
    public IntItem mAdLandingPageAutoJumpControlEnabled;

    @SettingsScope(business = "基础能力", modules = "落地页")
    public StringSetItem mAdLandingPageClickJumpInterceptList;

    @SettingsScope(business = "基础能力", modules = "落地页")
    public StringItem mAdLandingPageClickJumpInterceptTips;

    /**
     * Stored as a LongItem, unlike the IntItem switches beside it, so the interval may exceed the
     * int range.
     */
    @SettingsScope(business = "基础能力", modules = "落地页")
    public LongItem mAdLandingPageClickJumpInterval;

    @SettingsScope(business = "基础能力", modules = "落地页")
    public IntItem mAdLandingPageClickJumpControlEnabled;

    @SettingsDesc("非广告场景（星图、用户侧）落地页下载bar点击响应")
    @SettingsScope(business = "商业化", modules = "下载")
    public IntItem mActionInNotAdSceneEnable;

    public StringItem mAdUserAgent;

    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mAdVideoAutoPlayOnScrollEnable;
    @SettingsDesc("安全SDK阈值及白名单配置")
    @SettingsScope(business = "商业化", modules = "安全SDK")
    public StringItem mAdSecureSdkConfig;
    /**
     * Held as a plain JSONObject, not a settings item, so it is not one of the item fields around
     * it. It sits next to the string item mAdSecureSdkConfig.
     */
    private JSONObject mAdSecureSdkConfigJson;

    @SettingsDesc("激励视频请求失败的奖励时长")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdExcitingFailRewardTime;

    @SettingsDesc("激励视频免广的最大时长")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdFreeMaxGap;

    public StringItem mAdLastDeepLinkSuccess;

    @SettingsDesc("feed免广激励总开关")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdFeedFreeEnable;

    @SettingsDesc("feed免广激励标题开关")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdFeedFreeTitleEnable;

    @SettingsDesc("标题toast时长")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdFeedFreeTitleToast;

    @SettingsDesc("气泡toast时长")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdFeedFreeBubbleToast;

    @SettingsDesc("feed免广激励气泡开关")
    @SettingsScope(business = "商业化", modules = "激励免广")
    public IntItem mAdFeedFreeBubbleEnable;

    public PersonalAdConfig mAdPushComplianceSettings;
    /**
     * Key xigua_new_auth_verified_enable, with default false.
     */
    @SettingsDesc("\u5e10\u53f7\u7ba1\u7406-\u5e10\u53f7\u8ba4\u8bc1\u5f00\u5173 false-\u5173 true-\u5f00")
    public BooleanItem accountVerifiedEnable;
    @SettingsDesc("头像框功能开关")
    public IntItem avatarPendentEnable;
    /**
     * Built with mVideoBusinessConfig and also registered through addItem.
     */
    public DubConfig dubConfigSettings;
    /**
     * Playback progress as a percent, 0 to 100. With 80, the post-roll request fires once 80% of
     * the video has played.
     */
    @SettingsDesc("触发后贴片请求的播放进度0-100")
    public IntItem endPatchRequestPercent;
    /**
     * Key ab_version, with an empty default.
     */
    public StringItem mAbVersion;
    @SettingsDesc("注销用户点击关注展示文案")
    @SettingsScope(business = "帐号", modules = "账号相关toast_message")
    public StringItem mAccountStatusMessageConfig;
    /**
     * Both adblock file items sit in xg_tt_adblock_config, default to empty strings, and have the
     * boolean flag set to false.
     */
    public StringItem mAdBlockRulesCopyFileMd5;
    public StringItem mAdBlockRulesCopyFilePath;
    /**
     * Another private JSONObject among the public items. Like mAdSecureSdkConfigJson, it is
     * reached only through this class.
     */
    private JSONObject mAdDownloadConfigJsonObj;

    @SettingsDesc("信息流是否回退大图")
    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mAdFeedBackImageEnable;

    @SettingsDesc("西瓜信息流竖版视频宽高比")
    @SettingsScope(business = "商业化", modules = "广告")
    public StringItem mAdFeedPortraitVideoRatio;

    @SettingsScope(business = "商业化", modules = "巨量引擎")
    public StringItem mAdOceanEngineWebUrl;

    @SettingsScope(business = "商业化", modules = "贴片广告")
    public IntItem mAdPatchDownloadInfoType;

    @SettingsScope(business = "商业化", modules = "中插广告")
    public BooleanItem mAdPatchVideoModelEnable;

    @SettingsScope(business = "商业化", modules = "中插广告")
    public BooleanItem mAdPatchVideoPlayOptEnable;

    @SettingsScope(business = "商业化", modules = "中插广告")
    public BooleanItem mAdPatchVideoPreloadEnable;

    @SettingsDesc("视频广告是否在feed中直接播放")
    @SettingsScope(business = "商业化", modules = "feed软广")
    public IntItem mAdPlayInFeed;
    @SettingsDesc("\u5e7f\u544a\u89c6\u9891\u62fc\u63a5\u9875\u7684\u5173\u95ed\u6309\u94ae\u662f\u5426\u663e\u793a")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5e7f\u544a")
    public IntItem mAdVideoDetailHalfWebViewCloseEnable;
    public StringItem mAdWebJsUrl;
    public BooleanItem mAddLayerOptEnable;
    public IntItem mAdjustDailyTrendShareEnable;
    public BooleanItem mAiEnabled;
    public BooleanItem mAiVideoPreloadEnabled;

    @SettingsDesc("\u963f\u91cc\u767e\u5ddd\u63d2\u4ef6\u4e0b\u53d1\u5f00\u5173")
    public BooleanItem mAlibcPluginSwitch;
    public IntItem mAllowCommodityBC;
    public IntItem mAllowCommodityJD;
    public IntItem mAllowInsideDownloadManager;
    public IntItem mAllowTextureCut;
    public IntItem mAnimationIntervals;
    public BooleanItem mAnimationOptEnable;
    /**
     * The only field whose declared type is a config class rather than one of the imported item
     * types.
     */
    public ApkDownloadComplianceConfig mApkDownloadComplianceSettings;

    @SettingsDesc("\u5b89\u5168\u5408\u89c4:AppLog\u6e05\u9664\u516c\u5171\u7f13\u5b58did")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u5b89\u5168\u5408\u89c4")
    public IntItem mAppLogDeleteSharedStorageDidEnable;
    public IntItem mAppLogInitPreload;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "Applog\u7279\u5b9a\u4ea7\u573a\u666f\u4f18\u5316")
    public IntItem mAppLogIntervalSecenOpt;
    public IntItem mAppMarketScoreDialogShow;
    public IntItem mAppMarketScoreDialogShowLaunchRange;
    public IntItem mAppMarketScoreDialogShowMinLaunchCount;
    public IntItem mAppMarketScoreDialogShowMinLaunchTime;
    public BooleanItem mAppShortcutShowed;
    /**
     * A StringSetItem, so this one item holds several strings instead of one.
     */
    public StringSetItem mApplogETPath;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "Applog\u8bbe\u7f6e\u5ef6\u8fdf\u5b9e\u9a8c")
    public IntItem mApplogIntervalOpt;

    @SettingsDesc("\u56fd\u5bb6\u7801\u914d\u7f6e\u8d70settings\u4e0b\u53d1")
    @SettingsScope(business = "\u5e10\u53f7", modules = "\u56fd\u5bb6\u7801\u914d\u7f6e")
    public StringItem mAreaCodeContent;
    public IntItem mArticleCommentMaxTextLength;
    public StringItem mArticleCommentTooLongTips;
    public StringItem mArticleContentHostList;
    /**
     * A plain IntItem. The unit comes only from the field name.
     */
    public IntItem mArticleExpireSeconds;
    public StringItem mArticleHostList;

    @SettingsDesc("\u662f\u5426\u4f7f\u7528\u91cd\u6784\u540e\u7684\u6570\u636e\u67e5\u8be2\u65b9\u6cd5\uff0c\u9ed8\u8ba4\u503c\uff1afalse")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "ArticleQueryThread\u6570\u636e\u67e5\u8be2\u65b9\u6cd5\u91cd\u6784")
    public BooleanItem mArticleQueryListRefactor;

    @SettingsDesc("\u662f\u5426\u4e0a\u62a5\u5ba2\u6237\u7aef\u5b9e\u9a8c\u66dd\u5149\u7684vid\uff0c\u9ed8\u8ba4\u503c\uff1a0 \u4e0d\u4e0a\u62a5 \uff0c1 \u4e0a\u62a5")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u4e0a\u62a5vid")
    public IntItem mArticleQueryUploadVid;
    public BooleanItem mAsyncInfalteBlack;
    public BooleanItem mAsyncInflateAnrOptEnable;
    public IntItem mAsyncInflateLockOpt;
    public BooleanItem mAsyncVideoInitTaskEnable;
    public IntItem mAttachmentAdDisplayTime;
    public IntItem mAttachmentAdRequestTime;
    /**
     * Private, unlike mAudioModeUser, so only code inside this class can reach it by name. The
     * server and user values are separate items and are stored independently.
     */
    private IntItem mAudioModeServer;
    public IntItem mAudioModeUser;
    public IntItem mAuthorInnerStreamGuideShown;

    @SettingsDesc("\u4f5c\u8005\u53d1\u6587\u652f\u6301@\uff0c1\u8868\u793a\u6253\u5f00\uff0c0\u8868\u793a\u5173\u95ed")
    @SettingsScope(business = "\u4f5c\u8005\u4fa7", modules = "\u7528\u6237\u884c\u4e3a")
    public IntItem mAuthorPublishSupportMention;

    @SettingsScope(business = "\u4f5c\u8005\u4fa7", modules = "\u7528\u6237\u884c\u4e3a")
    public IntItem mAuthorShareStyle;

    @SettingsDesc("\u662f\u5426\u5f00\u542f\u81ea\u52a8\u6a2a\u7ad6\u5c4f\u5207\u6362\uff0c\u5927\u4e8e0\u4e3a\u5f00\u542f")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u65cb\u8f6c\u8fdb\u6a2a\u5c4f")
    public IntItem mAutoEnterFullScreenEnable;

    /**
     * mAutoPlayNextEnableByServer, mAutoPlayNextEnableByUser, mAutoPlayNextOperated and
     * mAutoPlayNextSettingDefault are four independent IntItems. Code that updates one must update
     * any of the others it depends on itself.
     */
    @SettingsDesc("\u662f\u5426\u663e\u793a\u81ea\u52a8\u64ad\u653e\u529f\u80fd, 0:\u4e0d\u663e\u793a, 1:\u663e\u793a")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u8fde\u7eed\u64ad\u653e")
    public IntItem mAutoPlayNextEnableByServer;
    @SettingsDesc("\u8fde\u7eed\u64ad\u653e\u529f\u80fd\u603b\u5f00\u5173, 0:\u5173, 1:\u5f00")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u8fde\u7eed\u64ad\u653e")
    public IntItem mAutoPlayNextEnableByUser;

    @SettingsDesc("\u8fde\u7eed\u64ad\u653e\u662f\u5426\u7531\u7528\u6237\u624b\u52a8\u5207\u6362\u8fc7, 0:\u672a, 1:\u5df2\u88ab\u5207\u6362\u8fc7")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u8fde\u7eed\u64ad\u653e")
    public IntItem mAutoPlayNextOperated;

    @SettingsDesc("\u670d\u52a1\u5668\u4e0b\u53d1\u8fde\u7eed\u64ad\u653e\u5f00\u5173, 0:\u5173, 1:\u5f00")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u8fde\u7eed\u64ad\u653e")
    public IntItem mAutoPlayNextSettingDefault;
    /**
     * A separate server/user pair of IntItems, apart from the auto-play-next items above. The two
     * values are stored independently.
     */
    public IntItem mAutoPlayOnScrollEnableByServer;
    public IntItem mAutoPlayOnScrollEnableByUser;
    public IntItem mAutoPlayToastExpUserType;

    @SettingsDesc("\u5f53\u7528\u6237\u6709\u641c\u7d22\u884c\u4e3a\u8fd4\u56de\u5217\u8868\u81ea\u52a8\u5237\u65b0")
    public IntItem mAutoRefreshWhenBackFromSearch;
    public BooleanItem mAutoSyncAccountEnable;
    public IntItem mBackgroundAnrAliveTime;

    /**
     * Private, like the two background-play button items below. Other classes cannot read these
     * fields directly.
     */
    @SettingsDesc("\u540e\u53f0\u64ad\u653e\u529f\u80fd\u5f00\u5173\uff0c\u5173\u95ed\u5219\u4e0d\u5bf9\u7528\u6237\u5f00\u653e\u540e\u53f0\u64ad\u653e\u529f\u80fd")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    private IntItem mBackgroundPlay;

    /**
     * The server-side and user-side button values are two independent IntItems. Changing one never
     * changes the other.
     */
    @SettingsDesc("\u540e\u53f0\u64ad\u653e\u6309\u94ae\u662f\u5426\u6253\u5f00\uff08\u670d\u52a1\u7aef\u4e0b\u53d1\u503c\uff09")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    private IntItem mBackgroundPlayButtonServer;

    @SettingsDesc("\u540e\u53f0\u64ad\u653e\u6309\u94ae\u662f\u5426\u6253\u5f00\uff08\u7528\u6237\u63a7\u5236\u503c\uff0c\u8be5\u503c\u4f18\u5148\u7ea7\u6bd4\u670d\u52a1\u7aef\u4e0b\u53d1\u503c\u9ad8\uff09")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    private IntItem mBackgroundPlayButtonUser;

    @SettingsDesc("\u540e\u53f0\u64ad\u653efeed\u6d88\u91cd\u9608\u503c\uff0c\u5c06\u503c\u8bbe\u4e3an\u8868\u793a\u786e\u4fddfeed\u5361\u7247\u524d\u540en\u4e2a\u4e0d\u4f1a\u51fa\u73b0\u8fc7\u76f8\u540c\u7684\u89c6\u9891\uff0c\u8be5\u503c\u5927\u4e8e1000\u5c06\u8fdb\u884c\u5168\u5c40\u6d88\u91cd")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    public IntItem mBackgroundPlayFeedCleaningThreshold;

    @SettingsDesc("\u540e\u8fb9\u64ad\u653e\u5f00\u542f\u5f15\u5bfc\u5f39\u7a97\u65b9\u6848")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    public IntItem mBackgroundPlayGuideType;

    @SettingsDesc("\u540e\u53f0\u64ad\u653e\u6570\u636e\u7ba1\u7406\u5668\u6700\u591a\u7f13\u5b58\u591a\u5c11\u4e2a\u89c6\u9891\u4fe1\u606f\uff08\u5f71\u54cd\u540e\u53f0\u64ad\u653e\u65f6\u300e\u4e0a\u4e00\u66f2\u300f\u6700\u591a\u80fd\u56de\u6eaf\u591a\u5c11\u4e2a\u89c6\u9891\uff09")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    public IntItem mBackgroundPlayMaxVideoCache;
    public IntItem mBackgroundPlayRegisterOnResume;

    @SettingsDesc("\u540e\u53f0\u64ad\u653e\u662f\u5426\u5f00\u542fengine\u7684RADIO_MODE")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    public IntItem mBackgroundPlayUseRadioMode;

    @SettingsDesc("\u540e\u53f0\u64ad\u653e\u4e8c\u671f\u529f\u80fd\u63a7\u5236\u5f00\u5173")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u540e\u53f0\u64ad\u653e")
    public IntItem mBackgroundPlayV2;
    public IntItem mBanDownloadShareOptEnable;

    @SettingsDesc("\u975e\u53d1\u5e03\u72b6\u6001\u8fdb\u89c6\u9891\u8be6\u60c5\u9875\uff0c1\u8868\u793a\u6253\u5f00\uff0c0\u8868\u793a\u5173\u95ed")
    @SettingsScope(business = "\u4f5c\u8005\u4fa7", modules = "\u4f5c\u8005\u670d\u52a1")
    public IntItem mBanVideoToDetailView;

    @SettingsDesc("bashMp4Abr, 0:\u4e0d\u6253\u5f00, 1: \u6253\u5f00")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "bashMp4")
    public IntItem mBashMp4SupportAbr;

    @SettingsDesc("bashMp4\u7a84\u5c4f, 0:\u4e0d\u6253\u5f00, 1: \u6253\u5f00")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "bashMp4")
    public IntItem mBashMp4SupportListLowResolution;

    @SettingsDesc("\u5927\u8868\u60c5\u5b9e\u9a8c\u5f00\u5173 0 \u5173\uff0c1 \u5f00")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8868\u60c5\u9762\u677f")
    public IntItem mBigEmoticonEnable;
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u624b\u52bf")
    public IntItem mBitMaskConfig;
    public IntItem mBottomPublishTabExperiment;
    public IntItem mBottomTabIconAlpha;
    public IntItem mBrightnessHigher;
    @SettingsDesc("\u65b0\u4eae\u5ea6\u7684\u8ddf\u624b\u7cfb\u6570")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u65b0UI")
    public StringItem mBrightnessRatio;

    @SettingsDesc("\u76d1\u6d4bSDK\u7684\u53c2\u6570")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u76d1\u6d4bSDK")
    public StringItem mByteAdTrackerConfig;
    public IntItem mBytvc2Switch;

    @SettingsDesc("\u8fb9\u4e0b\u8fb9\u64ad\u5f00\u5173")
    public IntItem mCacheFileEnable;

    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u7f13\u5b58")
    public IntItem mCacheViewHolderSwitch;

    @SettingsDesc("feed\u89c6\u9891\u8f6f\u5e7f\u662f\u5426\u81ea\u52a8\u64ad\u653e")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "feed\u8f6f\u5e7f")
    public BooleanItem mCanFeedSoftAdVideoAutoPlay;

    @SettingsDesc("feed\u89c6\u9891\u8f6f\u5e7f\u70b9\u51fb\u662f\u5426\u73b0\u5b9e\u64ad\u63a7")
    public BooleanItem mCanFeedSoftAdVideoShowToolbar;
    public IntItem mCategoryRefreshInterval;

    @SettingsScope(business = "\u6548\u7387\u5de5\u5177", modules = "Catower")
    public IntItem mCatowerFloatWindowEnable;

    @SettingsDesc("\u662f\u5426\u5141\u8bb8\u5e7f\u544abanner\u4f4d\u53d8\u66f4\u72b6\u6001\u680f\u989c\u8272")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5e7f\u544abanner\u4f4d")
    public BooleanItem mChangeAdBannerColorEnable;
    public IntItem mChineseChannel;

    @SettingsDesc("\u65b0\u7684\u6e05\u6670\u5ea6\u515c\u5e95\u7b56\u7565\u5f00\u5173")
    public IntItem mClarityFallbackEnable;

    @SettingsDesc("\u662f\u5426\u5f00\u542f\u9000\u51fa\u767b\u9646\uff0c\u6e05\u9664article\u7f13\u5b58 0: \u4e0d\u5f00\u542f 1: \u5f00\u542f")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u9000\u51fa\u767b\u9646\uff0c\u6e05\u9664article\u7f13\u5b58")
    public IntItem mClearArticleCacheEnable;
    public IntItem mClickAuthorInfoNotJumpDetailPageEnbale;
    public IntItem mCloseNpthLooperMonitorEnabled;
    public IntItem mColdLaunchRefreshInterval;
    public IntItem mColdLaunchUserType;
    public IntItem mColdLuanchForceClose;
    public IntItem mCollectLVOnFeedCard;
    public IntItem mCollectLVOnFeedWidget;
    public IntItem mCombineOptAbClientUserType;
    public IntItem mCombineOptForbid;
    public IntItem mComment2EnterOpt;
    public StringItem mComment2InputHint;

    /**
     * A LongItem, while most numeric items here are IntItems. It can hold values past the int
     * limit of 2147483647; for example, 3000000000 fits here but not in an IntItem.
     */
    @SettingsDesc("\u8be6\u60c5\u9875\u8bc4\u8bba\u9884\u52a0\u8f7d\u65f6\u95f4 ms")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8bc4\u8bba")
    public LongItem mCommentDetailPreloadTime;
    public IntItem mCommentFSLoadFirstCount;
    public IntItem mCommentFSLoadNextCount;

    @SettingsDesc("feed\u8bc4\u8bba\u9884\u52a0\u8f7d\u5f00\u5173, 0:\u5173\u95ed\uff0c1:\u5f00\u542f")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8bc4\u8bba")
    public IntItem mCommentFeedPreloadEnable;

    @SettingsDesc("feed\u8bc4\u8bba\u9884\u52a0\u8f7d\u8fdb\u5ea6\u767e\u5206\u6bd4 %")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8bc4\u8bba")
    public IntItem mCommentFeedPreloadPct;

    /**
     * A LongItem for the same reason as mCommentDetailPreloadTime. Code that copies it into an int
     * loses values above 2147483647.
     */
    @SettingsDesc("feed\u8bc4\u8bba\u9884\u52a0\u8f7d\u65f6\u95f4 ms")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8bc4\u8bba")
    public LongItem mCommentFeedPreloadTime;

    @SettingsDesc("\u8bc4\u8bba\u9996\u5237\u5217\u8868\u4e2a\u6570")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8bc4\u8bba")
    public IntItem mCommentFirstLoadCount;
    public IntItem mCommentImageInflateOpt;

    @SettingsDesc("\u56fe\u7247\u5165\u53e3\u662f\u5426\u5916\u653e")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u53d1\u56fe\u5165\u53e3\u5916\u653e")
    public IntItem mCommentImageOnToolbar;
    public IntItem mCommentLoadFirstCount;
    public IntItem mCommentLoadNextCount;
    /**
     * Declared as an ItemGroup, not a single item. The comment load counts just above it are
     * declared as separate IntItems.
     */
    public ItemGroup mCommentLoadOpt;

    @SettingsScope(business = "\u57fa\u7840\u4e1a\u52a1", modules = "\u7528\u6237\u4fe1\u606f")
    public IntItem mCommentModifyUserInfoTipsCount;
    public IntItem mCommentPicCount;
    public IntItem mCommentPicType;
    public IntItem mCommentPopupOnFollowList;
    public IntItem mCommentPopupOnStoryList;
    public IntItem mCommentPopupOnUserHomeList;
    public IntItem mCommerceExtensionUseViewPool;
    public StringItem mCommodityAuthorIcon;
    public IntItem mCommodityCardStyle;
    public IntItem mCommodityHideAuthorImg;
    public StringItem mCommodityRecommendIcon;

    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u7279\u5356")
    public IntItem mCommodityShowStyle;

    @SettingsDesc("\u8fde\u7eed\u5b8c\u64ad\u9875\u5012\u8ba1\u65f6\u8bbe\u7f6e\uff0c\u9ed8\u8ba43\u79d2")
    @SettingsScope(business = "\u8be6\u60c5\u9875", modules = "\u8be6\u60c5\u9875")
    public IntItem mContinuousPlayOptSeconds;
    /**
     * An ItemGroup. mCoreSceneLoginGuideEnableColdStart below it is declared as its own IntItem.
     */
    public ItemGroup mCoreSceneLoginGuide;

    @SettingsDesc("\u51b7\u542f\u52a8\u767b\u5f55\u5f15\u5bfc\u5f00\u5173 1-\u5f00(\u9ed8\u8ba4) 0-\u5173")
    @SettingsScope(business = "\u5e10\u53f7", modules = "\u6838\u5fc3\u573a\u666f\u767b\u5f55\u5f15\u5bfc")
    public IntItem mCoreSceneLoginGuideEnableColdStart;
    /**
     * Once this many guides have been shown, the login guide does not show again.
     */
    @SettingsScope(modules = {"核心场景登录引导"}, business = "帐号")
    @SettingsDesc("引导次数上限，超过上限不再弹出登录引导")
    public IntItem mCoreSceneLoginGuideLimit;
    /**
     * The interval is counted in days, not milliseconds.
     */
    @SettingsScope(modules = {"核心场景登录引导"}, business = "帐号")
    @SettingsDesc("两次引导的最小时间间隔，单位'日'")
    public IntItem mCoreSceneLoginGuideMinIntervalDays;
    /**
     * This is read only when the last guide time cannot be found and the minimum interval cannot
     * be checked. It decides whether the guide may show anyway.
     */
    @SettingsScope(modules = {"核心场景登录引导"}, business = "帐号")
    @SettingsDesc("未读取到上次的时间，无法判断时间间隔时，是否允许弹出")
    public IntItem mCoreSceneLoginGuideFirstTimeEnable;
    public LongItem mCrashHandlerLastInterceptTime;
    /**
     * The interval is in milliseconds. The default of 10 minutes is 600000 ms. It is the retry
     * delay after a failed request, and each successful request replaces it with the interval that
     * response delivers.
     */
    @SettingsDesc("默认的下一次请求的时间，单位ms，默认10分钟，用于请求失败时的重试，随成功请求下发的时间间隔更新")
    @SettingsScope(modules = {"西瓜活动运营位"})
    public LongItem mDefaultQueryFloatEntranceInterval;
    /**
     * A single long holds only one dismissed id, so dismissing a second entrance overwrites the
     * first.
     */
    @SettingsDesc("手动关闭掉的活动运营位，记录下id，关闭后不再出现")
    @SettingsScope(modules = {"西瓜活动运营位"})
    public LongItem mDismissFeedFloatEntranceId;
    public StringItem mDeleteModuleName;
    public StringItem mDeleteRelativelyInside;
    public StringItem mDeleteRelativelyOutside;

    public ItemGroup mEmoticonConfig;
    @SettingsDesc("表情联想词表")
    @SettingsScope(business = "关注与互动", modules = {"表情面板"})
    public StringItem mEmoticonAssociateKeyWords;
    @SettingsDesc("表情搜索提示文案")
    @SettingsScope(business = "关注与互动", modules = {"表情面板"})
    public StringItem mEmoticonSearchHint;
    public IntItem mDisableOneKeyLogin;
    public IntItem mDisableDuplicateSplash;
    @SettingsDesc("系统emoji解析正则")
    @SettingsScope(business = "关注与互动", modules = "弹幕支持emoji")
    public StringItem mEmojiPattern;
    /**
     * 1 selects the experiment group and 0 the control group. The same encoding is used by the
     * phase 2 switch below.
     */
    @SettingsDesc("表情面板替换实验, 1:实验组，0:对照组")
    @SettingsScope(business = "关注与互动", modules = {"表情面板"})
    public IntItem mEmojiReplaceSwitch;
    @SettingsDesc("表情面板替换实验二期, 1:实验组，0:对照组")
    @SettingsScope(business = "关注与互动", modules = {"表情面板"})
    public IntItem mEmojiReplaceSwitchPhase2;
    public StringItem mDeviceScore;
    public IntItem mDensityCompatEnabled;

    public IntItem mDisableResetSystemVolume;
    public IntItem mEnableShortVideoToPSeries;

    public IntItem mDisableImmersiveAutoNext;
    public IntItem mEnableEngineLooper;

    @SettingsScope(modules = {"后台播放"}, business = "播放器")
    @SettingsDesc("是否开启后台播放引导弹窗实验")
    public IntItem mEnableBackgroundPlayGuide;

    @SettingsScope(modules = {"横屏内流"}, business = "横屏内流")
    @SettingsDesc("是否使用横屏内流重构逻辑")
    public IntItem mEnableRefactorImmersiveFlow;

    /**
     * With 1, the previous and next callbacks are set only after the toolbar has been added. With
     * 0, the existing order is kept.
     */
    @SettingsScope(modules = {"首帧优化"}, business = "播放器")
    @SettingsDesc("详情页设置上一个下一个优化, 0:保持原有逻辑, 1: toolbar 添加后才设置toolbar 上一个和下一个的回调")
    public IntItem mDetailToolbarPreNextOpt;

    /**
     * With 1, every layer is set inactive after release. With 0, the existing behaviour is kept.
     */
    @SettingsScope(modules = {"首帧优化"}, business = "播放器")
    @SettingsDesc("首帧优化, 0:保持原有逻辑, 1: release后设置所有layer为deactive")
    public IntItem mDeactiveLayerWhenRelease;

    public IntItem mEnableDataLoader;
    public IntItem mEnableMutiProcessDownload;
    public IntItem mEnableColdBootReport;

    public IntItem mDataLoaderEnableIpBucket;
    public IntItem mDataLoaderMaxIpCount;
    public IntItem mDataLoaderHeartBeatInterval;
    public IntItem mDataLoaderMaxIdleTimeSec;
    public IntItem mEnableServerCacheSize;
    public IntItem mDataLoaderRingBufferSize;
    public IntItem mDataLoaderIoWriteTh1;
    public IntItem mDataLoaderIoWriteTh2;
    public IntItem mDataLoaderOnlyUseCdn;
    public IntItem mDataLoaderEnableStroageModule;
    public IntItem mDataLoaderErrorStateTrustTime;
    public IntItem mDataLoaderPlayDldSizeNM;
    public IntItem mDataLoaderPlayDldSizeLS;

    public IntItem mEnableLightMira;

    public IntItem mDanmakuShowDebugLayoutBounds;
    public IntItem mDanmakuAlpha;
    public IntItem mDanmakuAvatar;
    public IntItem mDanmakuBottom;
    public IntItem mDanmakuColours;
    /**
     * Each step widens the danmaku area by a quarter of the screen: value n covers (n + 1) / 4, so
     * 0 is 1/4, 1 is 1/2, 2 is 3/4 and 3 is the full screen. Values outside 0 to 3 have no
     * described meaning.
     */
    @SettingsDesc("弹幕展示区域控制： 0：默认1/4展示区域 1：默认1/2展示区域 2：默认3/4展示区域 3：默认全屏展示区域")
    @SettingsScope(business = "关注与互动", modules = {"弹幕展示区域控制"})
    public IntItem mDanmakuDisplayAreaConfig;
    public IntItem mDanmakuDisplayAreaType;
    public IntItem mDanmakuEmoji;
    public ItemGroup mDanmakuEmojiConfig;
    /**
     * This is a three-state value, not a boolean. A value of 2 parses emoji in incoming danmaku
     * but does not allow sending them, so a plain nonzero check would wrongly enable sending.
     */
    @SettingsDesc("弹幕支持emoji 0: 不开启 1: 开启 2: 只做解析，不可发")
    @SettingsScope(business = "关注与互动", modules = {"弹幕支持emoji"})
    public IntItem mDanmakuEnableEmoji;
    @SettingsDesc("弹幕支持热词 0: 不开启 1: 开启")
    @SettingsScope(business = "关注与互动", modules = {"弹幕发布样式"})
    public IntItem mDanmakuEnableHotWords;
    @SettingsDesc("弹幕支持发布样式 0: 不开启 1: 开启")
    @SettingsScope(business = "关注与互动", modules = {"弹幕发布样式"})
    public IntItem mDanmakuEnablePublishStyle;
    public IntItem mDanmakuMaskSettingEnable;
    public IntItem mDanmakuMaskUserEnable;
    public IntItem mDanmakuShowIdentityChecked;
    public IntItem mDanmakuSpeedType;
    public IntItem mDanmakuTextSizeType;
    public IntItem mDanmakuTop;
    public IntItem mDanmakuUserDisabled;
    public IntItem mDanmakuUserOperated;
    public BooleanItem mEnableResetDomready;

    public IntItem mDisableVideoPauseOnPause;

    /**
     * 0 turns resuming off and 1 turns it on. The description gives on as the default.
     */
    @SettingsDesc("0 关闭，1打开，默认打开")
    @SettingsScope(business = "商业化", modules = {"feed广告返回续播"})
    public IntItem mEnableAdVideoResumeFromDetail;
    public IntItem mEnableIsUploadGPS;
    @SettingsDesc("开启内容挂件广告 0:关闭, 1:开启")
    @SettingsScope(business = "商业化", modules = {"广告"})
    public IntItem mEnableAttachmentAd;
    public IntItem mDumpHprofUseTailorEnabled;

    public IntItem mDisableDebugPage;

    public BooleanItem mDexProfileChanged;
    public BooleanItem mDex2OptEnable;

    public IntItem mDisableClassVerifyEnabled;

    public IntItem mEasterEggSwtich;
    public IntItem mEcImIsEnable;
    public IntItem mEcommerceLogEnabled;

    public BooleanItem mEnableResearchTTNet;

    public BooleanItem mEnableResearchLoadUrl;

    public BooleanItem mEnableResearchClear;

    public IntItem mDismissSurfaceViewUseDelay;

    public BooleanItem mEnableForceLoadingFlutterPlugin;

    public IntItem mDelayCategoryStripNotify;

    public BooleanItem mEnableExpandChannel;

    public IntItem mDelayCategoryStripNotifyTime;
    public IntItem mDelayTaskOptAbClientUserType;

    public IntItem mDouyinEntryEnable;

    public IntItem mDeepLinkDialogInterceptEnable;

    @SettingsDesc("是否支持修改播放器的音量，0是不支持，1是支持")
    @SettingsScope(business = "关注与互动", modules = {"强推音效"})
    public IntItem mEnableAdjustPlayerVolume;

    @SettingsDesc("创作助手二期改版实验")
    @SettingsScope(business = "详情页", modules = {"创作助手二期改版实验"})
    public BooleanItem mDetailAnalyzeSecondRevisionExperiment;
    @SettingsDesc("创作助手显示检测")
    @SettingsScope(business = "详情页", modules = {"创作助手显示检测"})
    public BooleanItem mDetailAnalyzeViewMyVideoCheck;
    public IntItem mDetailFlexbileProportionEnabled;
    @SettingsDesc("详情页前贴开关")
    @SettingsScope(business = "商业化", modules = {"前贴"})
    public IntItem mDetailFrontPatchEnable;
    @SettingsScope(business = "商业化", modules = {"特卖"})
    public IntItem mDetailHideCommodityInPlay;
    @SettingsDesc("详情页下拉返回开关")
    @SettingsScope(business = "详情页", modules = {"详情页下拉返回"})
    public IntItem mDetailPagePullEnable;
    @SettingsDesc("详情页下拉返回速度阈值")
    @SettingsScope(business = "详情页", modules = {"详情页下拉返回"})
    public IntItem mDetailPagePullSpeed;
    @SettingsDesc("默认资料用户评论弹幕成功后修改资料实验")
    @SettingsScope(business = "帐号", modules = {"互动修改资料"})
    public IntItem mEditDefaultProfileExperiment;
    public ItemGroup mEditProfileDialogControl;
    @SettingsDesc("默认资料用户评论弹幕成功后修改资料的频控")
    @SettingsScope(business = "帐号", modules = {"互动修改资料"})
    public StringItem mEditProfileDialogControlPeriod;
    public IntItem mEditUserProfileDialog;
    public IntItem mEditorrHardwareDecode;
    public IntItem mEffectRetryCnt;
    public IntItem mDefaultOfflineClarity;
    public IntItem mDefaultOfflineClarityNew;
    public IntItem mDefaultDownloadClarity;
    public IntItem mDefaultOpenFillScreenForSmartScreen;
    @SettingsDesc("创作插件实验，0【无插件】，1【1min下载】，2【和VE一致】")
    @SettingsScope(business = "作者侧", modules = {"创作工具"})
    public BooleanItem mCreatePlugin;
    @SettingsDesc("加载lens系统版本")
    @SettingsScope(business = "作者侧", modules = {"创作首页"})
    public StringSetItem mCreateLoadSoVersionList;

    @SettingsDesc("西瓜抖音账号共享登录方式setting开关")
    public IntItem mDouyinAccountSharedOpt;
    public IntItem mEnableBackPressRefresh;
    public IntItem mEnableRepeatGuide;

    @SettingsDesc("抖音一步授权方式登录setting开关")
    public IntItem mDouyinOneKeyLoginOpt;
    @SettingsDesc("侧边栏离线缓存引导")
    public BooleanItem mDrawerOfflineGuideShow;
    @SettingsDesc("侧边栏离线缓存tip展示flag")
    public BooleanItem mDrawerOfflineTipShown;

    public StringItem mDynamicCommentForwardURL;
    public StringItem mDynamicDraftDelete;
    public StringItem mDynamicDraftList;
    public StringItem mDynamicDraftSave;
    public StringItem mDynamicForwardUrl;
    public StringItem mDynamicGifImageUpload;
    public StringItem mDynamicImageUpload;
    public StringItem mDynamicMentionContract;
    public StringItem mDynamicMentionSuggest;
    public IntItem mDynamicPostGuideShow;
    public StringItem mDynamicPostURL;
    /**
     * Strength rises with the value, from 0 (no vibration) through light and medium to 3 (heavy).
     */
    @SettingsDesc("点赞震动强度 0: 无震动 1: light 2: medium 3: heavy")
    @SettingsScope(business = "关注与互动", modules = {"点赞震动"})
    public IntItem mDiggHapticStrengthType;

    public BooleanItem mDetailPageSearchIconEnable;

    public IntItem mEnableAsyncInflateView;
    public BooleanItem mEnableAutoTrans;
    /**
     * A fallback that corrects the position of the search suggestion list when it is placed
     * wrongly.
     */
    @SettingsDesc("924加兜底策略解决sug位置不正确问题")
    @SettingsScope(business = "基础业务", modules = {"搜索"})
    public BooleanItem mEnableCheckSugLocation;
    public BooleanItem mEnableCommentTimestamp;
    public IntItem mEnableDiskMonitor;
    public IntItem mEnableFillScreen;
    public IntItem mEnableFullScreenImmersive;
    @SettingsDesc("天窗热门直播开关")
    public IntItem mEnableHotLive;
    @SettingsDesc("是否开启冷启动跳转直播广场, 0表示不开启，1表示开启")
    public IntItem mEnableLaunchSwitchLiveSquare;
    public IntItem mEnableLocationUpload;
    @SettingsDesc("广告V3埋点迁移")
    @SettingsScope(business = "商业化", modules = {"广告埋点"})
    public StringItem mEnableSendStagingAdLog;
    /**
     * The two values, 0 and 1, are read as an int. Values other than 0 and 1 are not described.
     */
    @SettingsDesc("\u662f\u5426\u5c55\u793a\u8bc4\u8bba\u8bbe\u7f6e\u5165\u53e3\u4ee5\u53ca\u662f\u5426\u8fdb\u884c\u56de\u626b, 0:\u5173,1:\u5f00")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u8bc4\u8bba")
    public IntItem mEnableShowCommentShieldSwitch;
    public IntItem mEnableSmartFillScreen;
    public IntItem mEnableSmartFillScreenToast;
    @SettingsDesc("\u662f\u5426\u542f\u7528\u5f00\u5c4f\u5d29\u6e83\u4fdd\u62a4\u8bbe\u7f6e, 0:\u5173\u95ed, 1:\u5f00\u542f")
    public IntItem mEnableSplashCrashProtect;
    @SettingsDesc("\u662f\u5426\u542f\u7528\u5f00\u5c4f\u7684sdk\u76d1\u63a7\u529f\u80fd, 0:\u5173\u95ed, 1:\u5f00\u542f")
    public IntItem mEnableSplashSdkmoniter;
    public BooleanItem mEnableTTNetAll;
    public IntItem mEnableTTplayer;
    public IntItem mEnableTTplayerIP;
    /**
     * This item and mEnableTelephonyManagerHelperLocalCheck share a scope. The local check is
     * listed under the same module as this master switch.
     */
    @SettingsDesc("TelephonyManagerHelper hook \u603b\u5f00\u5173\u30020\uff1a\u5173\u95ed\uff0c\u9ed8\u8ba41\uff1a\u5f00\u542f")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "TelephonyManagerHelper hook \u5f00\u5173")
    public IntItem mEnableTelephonyManagerHelper;
    /**
     * The description mentions true, but this is an IntItem and only takes the 0/1 values the
     * description lists. Writing a boolean form will not match it.
     */
    @SettingsDesc("TelephonyManagerHelper \u672c\u5730\u6821\u9a8c\u5f00\u5173\uff0ctrue\u5219\u5bf9\u7f13\u5b58\u7f51\u7edcType\u4e0e\u7cfb\u7edfApi\u5b9e\u9645\u7ed3\u679c\u4f5c\u5bf9\u6bd4\u3002\u9ed8\u8ba40\uff1a\u5173\u95ed\uff0c1\uff1a\u5f00\u542f")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "TelephonyManagerHelper hook \u5f00\u5173")
    public IntItem mEnableTelephonyManagerHelperLocalCheck;
    public IntItem mEnableUgcUpload;
    public IntItem mEnableUploadBaseSite;
    public IntItem mEnableUploadDiskData;
    public IntItem mEnableUploadMccAndSystemRegionInfo;
    public IntItem mEnableUploadPoi;
    public IntItem mEnableUploadWIFI;
    @SettingsDesc("\u975eABR\u6e05\u6670\u5ea6\u964d\u7ea7\u5f00\u5173")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u975eABR\u6e05\u6670\u5ea6\u964d\u7ea7")
    public IntItem mEnableVideoDowngradeResolution;
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u7f13\u5b58")
    public IntItem mEnableVideoLogCache;
    public IntItem mEnableVideoQosReport;
    public IntItem mEnableVideoQosReportForVC;
    @SettingsDesc("webView \u76d1\u63a7\u5f00\u5173, 0\uff1a\u5173\u95ed\uff0c1\uff1a\u5f00\u542f")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "webView \u76d1\u63a7\u5f00\u5173")
    public IntItem mEnableWebViewMonitor;
    public IntItem mEnablexyP2p;
    public IntItem mEngineALogEnable;
    /**
     * The host string is paired with the LongItem that follows. The two are kept as separate
     * items, so code that updates one must update the other.
     */
    public StringItem mEventSenderHost;
    public LongItem mEventSenderHostRecordTime;
    /**
     * The three items from here to mExectingEnable share one scope. The last is spelled Execting
     * while the other two are Exceting, so a search on one prefix misses the rest of the group.
     */
    @SettingsDesc("\u6fc0\u52b1\u89c6\u9891\u51e0\u4e2a\u5e7f\u544a\u6ca1\u70b9\u51fb\u5237\u51fa\u6fc0\u52b1\u51fa\u53e3")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u6fc0\u52b1\u514d\u5e7f")
    public IntItem mExcetingNoneClickGap;
    @SettingsDesc("\u6fc0\u52b1\u89c6\u9891\u51e0\u4e2a\u5e7f\u544a\u5237\u51fa\u6fc0\u52b1\u51fa\u53e3")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u6fc0\u52b1\u514d\u5e7f")
    public IntItem mExcetingShowGap;
    @SettingsDesc("\u6fc0\u52b1\u89c6\u9891\u603b\u5f00\u5173")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u6fc0\u52b1\u514d\u5e7f")
    public IntItem mExectingEnable;
    public BooleanItem mExitAppFromLive;
    public FakeIconWidgetConfig mFakeIconWidgetSettings;
    public IntItem mFastTraceEnabled;
    /**
     * This is a BooleanItem, so its description speaks in false/true rather than the 0/1 codes the
     * IntItem switches around it use.
     */
    @SettingsDesc("\u662f\u5426\u663e\u793a\u6536\u85cf\u89c6\u9891\u641c\u7d22\u7ed3\u679c\u9875\u7684\u7efc\u641c\u5165\u53e3, false:\u4e0d\u663e\u793a, true:\u663e\u793a")
    @SettingsScope(business = "\u641c\u7d22", modules = "\u6211\u7684")
    public BooleanItem mFavoriteSearchIconEnable;
    @SettingsDesc("\u8be6\u60c5\u9875\u524d\u8d34\u5141\u8bb8\u8bf7\u6c42\u7684\u6700\u5c0f\u89c6\u9891\u957f\u5ea6")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u524d\u8d34")
    public IntItem mFeed2DetailFrontPatchDurationThreshold;
    public BooleanItem mFeedAiAdvancePredictEnable;
    public BooleanItem mFeedAiVideoPreloadEnabled;
    public BooleanItem mFeedAiVideoPreloadNewUserEnable;
    public BooleanItem mFeedAiVideoPreloadVideoNewOnly;
    public BooleanItem mFeedAiVideoUpglidePreloadEnable;
    public BooleanItem mFeedAiWithVCloudEnabled;
    public IntItem mFeedAppendNum;
    public BooleanItem mFeedAutoPlayEnbale;
    /**
     * The 0 and 1 labels here are swapped compared with mEnableSplashCrashProtect: the text after
     * "0:" is the text that follows "1:" there. Don't assume 1 turns this item on.
     */
    @SettingsDesc("feed \u8fde\u7eed\u64ad\u653e \u7684\u89c6\u9891\uff0c\u5e38\u9a7b\u5728feed\u5217\u8868\u91cc\uff0c\u5212\u51fa\u540e\u5212\u56de\u80fd\u591f\u4fdd\u7559\u7684\u5f00\u5173, 0:\u5f00\u542f, 1:\u5173\u95ed")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u8fde\u7eed\u64ad\u653e")
    public IntItem mFeedAutoPlayNextItemStay;
    /**
     * Like mFeedAutoPlayNextItemStay, this item's description gives its 0 and 1 labels in the
     * reverse order of the splash switches. Check the description before flipping it.
     */
    @SettingsDesc("feed\u9875 \u8fde\u7eed\u64ad\u653e \u65b0\u7b56\u7565\uff0c\u8fde\u7eed\u64ad\u653e\u65f6\uff0c\u6bcf\u6b21\u64ad\u653e\u90fd\u91cd\u65b0\u8bf7\u6c42\u4e00\u6b21\u76f8\u5173\u89c6\u9891, 0:\u5f00\u542f, 1:\u5173\u95ed")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u8fde\u7eed\u64ad\u653e")
    public IntItem mFeedAutoPlayNextRecommendStrategy;
    public BooleanItem mFeedAutoPlayPrepareRangeSizeEnable;
    public IntItem mFeedAutoPlayType;
    /**
     * This switch and mFeedBanContinuousCategories carry the same scope. The switch is an IntItem,
     * while the categories are a StringSetItem of category names, possibly empty.
     */
    @SettingsDesc("feed\u53bb\u5426\u5f00\u542f\u5e7f\u544a\u53bb\u91cd")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "feed")
    public IntItem mFeedBanContinuousAdEnable;
    /**
     * The set may be empty. Code that iterates it must not assume at least one category.
     */
    @SettingsDesc("feed\u5e7f\u544a\u53bb\u91cd\u9891\u9053\u4e0b\u53d1")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "feed")
    public StringSetItem mFeedBanContinuousCategories;
    public IntItem mFeedBannerVideoMute;
    public StringItem mFeedCategoryRefreshTime;
    @SettingsDesc("\u662f\u5426\u4f7f\u7528\u91cd\u6784\u540e\u7684\u6570\u636e\u6d41\uff0c\u9ed8\u8ba4\u503c\uff1afalse")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "feed\u6570\u636e\u6d41\u91cd\u6784")
    public BooleanItem mFeedDataFlowEnable;
    /**
     * The description says BOOL, but the item is an IntItem read as 1 or 0, not a BooleanItem.
     * Other code must compare it as an int.
     */
    @SettingsDesc("\u897f\u74dc\u4e3bFeed\u76f4\u64ad\u5361\u7247\u9884\u89c8\uff0cBOOL\u30021 \u8868\u793a\u5f00\u542f\u9884\u89c8\uff0c0\u8868\u793a\u5173\u95ed\u9884\u89c8")
    public IntItem mFeedEnableLivePreview;
    public IntItem mFeedExperimentUserType;
    public IntItem mFeedFPSOptimize;
    /**
     * The description gives 1 before 0. Read each label by its number, not by its position.
     */
    @SettingsDesc("\u603b\u5f00\u5173\uff0c1-\u6253\u5f00\uff0c\u9ed8\u8ba40-\u5173\u95ed")
    @SettingsScope(modules = "\u897f\u74dc\u6d3b\u52a8\u8fd0\u8425\u4f4d")
    public IntItem mFeedFloatEntranceEnable;
    public IntItem mFeedFollowedContentShowNewWriting;
    @SettingsDesc("\u4e3bFeed\u6a2a\u6ed1\u5361\u7247\u5168\u5c4f\u9884\u89c8\uff0c1\u8868\u793a\u5168\u5c4f\u9884\u89c8\uff0c0\u8868\u793a\u4f7f\u7528\u9ed8\u8ba4\u9884\u89c8")
    public IntItem mFeedFullscreenLivePreview;
    @SettingsDesc("feed\u589e\u5f3a\u4e92\u52a8\u5361\u7247\u8bc4\u8bba\u7701\u7565\u53f7\u5904\u7406,0: \u7b80\u5355\u5904\u7406, 1: \u4f18\u5316\u5904\u7406")
    public IntItem mFeedInteractionEllipsisOptimizelEnable;
    @SettingsDesc("\u4fdd\u7559\u8fc7\u65f6\u5361\u7247")
    @SettingsScope(business = "\u57fa\u7840\u4e1a\u52a1", modules = "feed\u81ea\u52a8\u64ad\u653e")
    public IntItem mFeedKeepOldOldCard;
    public IntItem mFeedMaskAnimatorOpt;
    public IntItem mFeedOptPullPreload;
    public BooleanItem mFeedParseOptExpEnable;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "FeedPreload\u56fe\u7247\u9884\u52a0\u8f7d")
    public IntItem mFeedPreloadImagePreload;
    public IntItem mFeedPresetWordScenarioUpdateSwitch;
    public IntItem mFeedPreviewOpt;
    public IntItem mFeedQueryRetryTimes;
    public IntItem mFeedQueryTimeOutDuration;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "Feed\u4e0b\u62c9\u5237\u65b0\u56fe\u7247\u9884\u52a0\u8f7d")
    public IntItem mFeedRefreshImagePreload;
    @SettingsDesc("\u4fe1\u606f\u6d41\u5408\u89c4\u4fe1\u606f\u5c55\u793a\u6837\u5f0f\uff0c\u4e3a0\u5206\u5f00\u5c55\u793a\uff0c\u4e3a1\u96c6\u4e2d\u5c55\u793a")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5e7f\u544a")
    public IntItem mFeedRegulationShowType;
    @SettingsDesc("\u6392\u67e5feed\u6570\u636e\u53bb\u91cd\u95ee\u9898\uff0c\u5e76\u5bf9\u6570\u636e\u8fdb\u884c\u4e86\u53bb\u91cd")
    @SettingsScope(business = "\u57fa\u7840\u4e1a\u52a1", modules = "feed")
    public BooleanItem mFeedRemovalDuplicateData;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "Feed \u5feb\u901f\u51b7\u542f\u52a8\u5b9e\u9a8c")
    public IntItem mFeedRequestOpt;
    @SettingsDesc("feed\u89c6\u9891\u8f6f\u5e7f\u70b9\u51fb\u4e0a\u62a5\u51e0\u6b21click")
    public IntItem mFeedSoftAdVideoShowToolbarClickCount;
    public IntItem mFeedStorySwitch;
    public IntItem mFeedVideoPreloadFalseCount;
    public IntItem mFeedVideoRefreshPresetWordPercent;
    public IntItem mFeedVideoRefreshPresetWordPlayTime;
    public StringItem mFeedbackContactInfo;
    public IntItem mFillScreenGestureEnable;
    public IntItem mFillScreenInheritMode;
    public IntItem mFillScreenOptimizeBlackSide;
    public IntItem mFillScreenSwitchUserClick;
    public BooleanItem mFirstFrameOptEnable;
    public IntItem mFirstFrameOptExpUserType;
    public LongItem mFirstInstallTime;
    public LongItem mFirstLoadTime;
    public IntItem mFirstVisitNewFollow;
    public IntItem mFixFragmentIndexCrashEnabled;
    public IntItem mFixedVideoSpeedExtend;
    public BooleanItem mFlutterEngineLazyInit;
    @SettingsDesc("flutter \u534a\u5c4f\u843d\u5730\u9875\u5f00\u5173")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5e7f\u544aflutter")
    public IntItem mFlutterHalfLandingPageEnable;
    public FlutterOfflineConfig mFlutterOfflineConfig;
    public BooleanItem mFlutterSchemaRedirectSupported;
    /**
     * The description maps false and true directly, as a BooleanItem stores them. No numeric code
     * applies here.
     */
    @SettingsDesc("\u662f\u5426\u5f00\u542f\u5173\u6ce8\u6309\u94ae\u7edf\u4e00 false: \u4e0d\u5f00\u542f true: \u5f00\u542f")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u5173\u6ce8")
    public BooleanItem mFollowBtnUpgrade;
    /**
     * This takes three values, 0, 1 and 2, each a different display. Any value above 1 is not a
     * plain "on".
     */
    @SettingsDesc("\u5173\u6ce8\u9891\u9053\u63d0\u793a, 0:\u4e0d\u663e\u793a\uff0c1: \u7ea2\u70b9\uff0c2: \u6570\u5b57")
    @SettingsScope(business = "\u57fa\u7840\u4e1a\u52a1", modules = "\u4e92\u52a8\u5173\u6ce8")
    public IntItem mFollowCategoryTips;
    /**
     * The value picks the page implementation, 1 for native and 0 for flutter. So a 0 here still
     * shows a page, despite the Enable in the name.
     */
    @SettingsDesc("\u5173\u6ce8\u7c89\u4e1d\u843d\u5730\u9875 1: native  0: flutter")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u4e92\u52a8\u5173\u6ce8")
    public IntItem mFollowFansLandingPageNativeEnable;
    /**
     * This is a three-way choice (0, 1, 2), not a switch. Code that tests only for nonzero treats
     * 1 and 2 the same.
     */
    @SettingsDesc("\u5173\u6ce8\u9891\u9053\u65f6\u95f4\u5e8f\u5f00\u5173 0-\u5173\u95ed 1-\u7edd\u5bf9\u65f6\u95f4\u5e8f 2-\u4f2a\u65f6\u95f4\u5e8f")
    public IntItem mFollowFeedSortingType;
    @SettingsDesc("\u5173\u6ce8\u6d6e\u5c42\u63d0\u793a, 0:\u4e0d\u663e\u793a\uff0c1: \u663e\u793a")
    @SettingsScope(business = "\u57fa\u7840\u4e1a\u52a1", modules = "\u4e92\u52a8\u5173\u6ce8")
    public IntItem mFollowFloatTips;
    @SettingsDesc("feed/detail/\u6a2a\u5c4f\u7684\u5f3a\u70c8\u63a8\u8350\u540e\u51fa\u5173\u6ce8\u5f15\u5bfc\u6bcf\u5929\u6700\u591a\u53ef\u5c55\u793a\u6b21\u6570\uff0c\u9ed8\u8ba40")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "feed/detail/\u6a2a\u5c4f\u7684\u5f3a\u70c8\u63a8\u8350\u540e\u51fa\u5173\u6ce8\u5f15\u5bfc")
    public IntItem mFollowGuidanceMaxShowCountPerDay;
    public IntItem mFollowImmersiveUseRec;
    public IntItem mFollowInBottomAbClientUserType;
    public LongItem mFollowNewVideoContentId;
    public IntItem mFollowNewVideoContentType;
    public BooleanItem mFollowNewVideoForceRefresh;
    @SettingsDesc("\u5173\u6ce8\u4e0a\u9891\u9053\u6d4b\u8bd5\u5f00\u5173")
    public IntItem mFollowTabInFeed;
    public IntItem mFontSizePref;
    public IntItem mForbidFlutterAdLandingPage;
    @SettingsDesc("\u4fa7\u8fb9\u680f\u5f3a\u5236\u4e0d\u5c55\u793a\u7ea2\u70b9")
    public BooleanItem mForceNotShowRedDotOnDrawer;
    public IntItem mForceUseLocalTime;
    public IntItem mFpsMonitorSamplePercent;
    public BooleanItem mFpsOptClose;
    @SettingsDesc("h5 fragment\u5728destory\u65f6\u662f\u5426\u4e3b\u52a8release scene, \u9ed8\u8ba4\u5f00")
    @SettingsScope(business = "\u57fa\u7840\u4e1a\u52a1", modules = "H5\u9891\u9053")
    public IntItem mFragmentReleaseSceneOpt;
    public IntItem mFrcLevel;
    public IntItem mFreeRateToAutoDelete;
    public IntItem mFrescoCacheKeyOpt;
    public IntItem mFrescoContentCheckEnabled;
    public IntItem mFrescoPauseThreshold;
    public IntItem mFrescoResumeThreshold;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "fresco sr\u4f18\u5316")
    public IntItem mFrescoSROpt;
    @SettingsDesc("Fresco \u91c7\u6837\u4f18\u5316")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "fresco \u91c7\u6837\u4f18\u5316")
    public IntItem mFrescoSampleOpt;
    /**
     * This uses the same 0 and 1 labels as mEnableShowCommentShieldSwitch.
     */
    @SettingsDesc("\u4ece\u641c\u7d22\u7ed3\u679c\u9875\u8fdb\u5165\u5185\u6d41\u65f6\u7684\u9ed1\u8272\u6a21\u5f0f\u63a7\u5236\u5f00\u5173, 0:\u5173, 1:\u5f00")
    @SettingsScope(business = "Feed\u63a2\u7d22", modules = "\u9ed1\u8272\u6a21\u5f0f")
    public IntItem mFromSearchSceneDarkModeEnable;
    public ItemGroup mFrontLoginControl;
    public IntItem mFrontPatchFirstFrameTimeThreshold;
    @SettingsDesc("\u524d\u8d34\u8bf7\u6c42\u65f6\u95f4\u9608\u503c")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u524d\u8d34")
    public IntItem mFrontPatchRequestTimeThreshold;
    public IntItem mFullScreenImmersiveVertical;
    public IntItem mFullScreenRefactor;
    @SettingsDesc("\u6a2a\u5c4f\u5185\u6d41\u6ed1\u52a8\u5408\u96c6\u89c6\u9891bugfix")
    @SettingsScope(business = "\u6a2a\u5c4f\u63a2\u7d22", modules = "bugfix\u515c\u5e95\u5f00\u5173")
    public IntItem mFullScreenSwipeBindSerialBugfixEnable;
    public IntItem mFullscreenFunctionStyle;
    public IntItem mFullscreenOperatorInterval;
    public IntItem mGTmaPreloadMiniAppCard;
    public StringItem mGameCenterConfig;

    @SettingsScope(business = "基础能力", modules = "WebView")
    public StringSetItem mJsBridgeWhiteList;
    @SettingsScope(business = "基础能力", modules = "第三方APP")
    public StringSetItem mLandingPageAllowedAutoJumpList;
    @SettingsScope(business = "基础能力", modules = "第三方APP")
    public StringSetItem mLandingPageInterceptClickJumpList;

    @SettingsDesc("Goofy演练开关")
    public IntItem mGoofyTestEnable;

    @SettingsDesc("Goofy演练weburl")
    public StringItem mGoofyWebPageUrl;

    @SettingsDesc("直播特定渠道包，是否已跳转到直播Tab，首次生效")
    public IntItem mHasLiveChannelSwitchToLiveSquare;

    @SettingsDesc("feed卡片优化, 0:旧UI，1: 新UI")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    public IntItem mIsShowFeedStructOpt;
    public IntItem mImageCombineExp;

    @SettingsScope(business = "基础能力", modules = "WebView")
    public StringSetItem mGoHttpBlackList;

    @SettingsDesc("主Feed提前loadmore个数")
    public IntItem mHomeFeedPreLoadThreshold;
    public BooleanItem mLittleVideoGuideForFeed;
    public BooleanItem mLittleVideoGuideForOther;
    public IntItem mLittleVideoGuideStyle;

    @SettingsDesc("上一次后台预加载的时间")
    @SettingsScope(business = "基础能力", modules = "预加载")
    public LongItem mLastBgPreloadTime;
    public IntItem mLastUserShowGuideTimes;

    public StringItem mJumpSchemeUrl;

    @SettingsDesc("是否允许启播时使用降级过的清晰度")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mInitUseDowngradeResolution;
    public IntItem mLastUpdateVersionCodeItem;

    public BooleanItem mIsShowOuterTestGuideDialog;

    public IntItem mLagSwitchOpt;
    public IntItem mIsSearchWapMode;

    /**
     * This small-window switch is a BooleanItem, while most switches in this class are IntItem
     * with 0/1 values. A caller must use the matching item type.
     */
    @SettingsDesc("用户是否开启小窗功能, false:不开启, true:开启")
    @SettingsScope(business = "播放器", modules = "小窗模式")
    public BooleanItem mIsOpenSmallWindowFeature;

    @SettingsDesc("用户是否展示过小窗的关闭提示弹窗, false:没展开过, true:展开过")
    @SettingsScope(business = "播放器", modules = "小窗模式")
    public BooleanItem mIsShowSmallWindowCloseTipsDialog;

    public IntItem mLittleVideoAsyncRelease;
    public BooleanItem mInnerFeedSearchIconEnable;
    public IntItem mHideThirdLoginEntrance;

    public IntItem mLastStayCategoryInLiveChannel;

    public IntItem mLastStayPageInLiveSquare;

    @SettingsDesc("冷启动跳转直播广场参数")
    private ItemGroup mLaunchSwitchLiveSquareParam;
    @SettingsDesc("冷启动跳转tab")
    public IntItem mLaunchSwitchLiveSquareTab;
    @SettingsDesc("冷启动跳转tab的category")
    public StringItem mLaunchSwitchLiveSquareTabCategory;
    @SettingsDesc("冷启动根据策略跳转直播Tab或者首页直播顶tab")
    public IntItem mLaunchSwitchLiveTabOrChannel;
    public BooleanItem mIsEnableExceptionCatchOnOperationCallback;
    public IntItem mLazyLoadPolicy;
    public StringItem mH5SearchABParams;
    public IntItem mImIsEnable;
    /**
     * Like the other LongItem fields named for a time, this holds a single long value for a
     * timestamp. The shown code does not fix its unit.
     */
    public LongItem mLastShowEditProfileTimestamp;

    @SettingsDesc("feed/detail的点赞关注引导动画开关 0:关闭 1:打开")
    @SettingsScope(business = "关注与互动", modules = "feed/detail的点赞关注引导动画开关")
    public IntItem mInteractiveGuideAnimEnable;

    @SettingsDesc("feed/detail的关注引导动画最多显示次数")
    public IntItem mInteractiveGuideFollowMaxShowCount;

    @SettingsDesc("feed/detail的关注引导动画显示间隔")
    public IntItem mInteractiveGuideFollowShowInterval;

    @SettingsDesc("feed/detail的点赞引导动画最多显示次数")
    public IntItem mInteractiveGuideLikeMaxShowCount;

    @SettingsDesc("feed/detail的点赞引导动画显示间隔")
    public IntItem mInteractiveGuideLikeShowInterval;

    @SettingsDesc("feed/detail的关注引导动画频率控制开关")
    public IntItem mInteractiveGuideFrequencyControl;
    @SettingsDesc("是否开启特色互动 0: 不开启 1: 开启")
    @SettingsScope(business = "关注与互动", modules = "特色互动")
    public IntItem mInteractionSuperDiggEnable;
    public IntItem mIsUserPlayVideoBefore;

    @SettingsDesc("是否开启高帧率倍速丢帧")
    @SettingsScope(business = "播放器", modules = "播放")
    public IntItem mHfrXSpeedDropFrames;

    @SettingsDesc("这个key只记录用户是否使用过封面编辑，不要修改!")
    @SettingsScope(business = "作者侧", modules = "用户行为")
    public StringItem mHasUseCoverEditUid;

    @SettingsScope(business = "帐号", modules = "登录面板标题")
    public StringItem mHalfLoginTitle;
    public StringItem mLastLoginMobile;

    @SettingsDesc("开屏实时接口请求开关")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mIsSplashSupportRealTime;

    public StringItem mIgnoreStoragePath;

    /**
     * Per its description, this is read as a threshold and not as a 0/1 switch. Any value above 0
     * means the dialog has been shown, so a check for equality with 1 would miss a stored 2.
     */
    @SettingsDesc("记录自动横竖屏切换的弹窗是否被用户消费过，以设备为粒度，大于0为展现过")
    @SettingsScope(business = "播放器", modules = "旋转进横屏")
    public IntItem mHasShowAutoEnterFullScreenDialog;

    @SettingsDesc("是否使用最新抖音小程序版本（仅内测包生效）")
    @SettingsScope(business = "基础业务", modules = "抖音小程序")
    public BooleanItem mIsUseLastedVersionOfAwemeMiniApp;

    /**
     * This decoder switch is an IntItem with no documented values. Its meaning is set by whatever
     * code reads it, not by this declaration.
     */
    @SettingsDesc("金山解码器开关")
    public IntItem mKSYDecoderEnable;

    @SettingsDesc("是否已显示后台播放开启引导弹窗")
    @SettingsScope(business = "播放器", modules = "后台播放")
    public IntItem mHasShownBackgroundPlayGuide;

    public StringItem mInternalTestApkPath;

    public IntItem mImmersiveEnableFirstFrameImg;

    @SettingsDesc("用户举报入口, 0:不显示，1: 显示")
    @SettingsScope(business = "关注与互动", modules = "个人页面")
    public IntItem mIsShowUserReport;

    public StringItem mGreyLoadingLottieUrl;

    public IntItem mIsHideCreateRedPoint;

    public IntItem mImmersiveEnablePlayOnRelease;

    @SettingsDesc("横屏内流是否出前贴")
    @SettingsScope(business = "商业化", modules = "内容广告")
    public IntItem mImmersiveFrontPatchEnable;
    public IntItem mImmersiveEnablePreloadNextImage;

    public IntItem mLittleVideoCheckHijack;

    @SettingsDesc("横屏沉浸流内容广告互斥时间")
    @SettingsScope(business = "商业化", modules = "内容广告")
    public IntItem mImmersiveAttachmentAdBetweenGap;

    /**
     * This field has the same description as mImmersiveFpsOptType, but the two are separate keys.
     * Tell them apart by field name when reading or writing either one.
     */
    @SettingsDesc("横屏fps优化开关")
    public IntItem mImmersiveFpsOptClose;

    @SettingsDesc("横屏沉浸流内容广告多久后不出中插")
    @SettingsScope(business = "商业化", modules = "内容广告")
    public IntItem mImmersiveAttachmentAdGap;
    public IntItem mImmerseAdAvatarEnable;

    @SettingsDesc("横屏沉浸流内容广告总开关")
    @SettingsScope(business = "商业化", modules = "内容广告")
    public IntItem mImmersiveAttachmentAdEnable;
    public IntItem mHorizontalCountDecodeImg;
    public IntItem mIsAdVideoAutoPlayAllowed;
    public IntItem mImmerseHideProgressBarSinceInit;

    @SettingsDesc("离线缓存数据库迁移")
    public IntItem mIsMigrationFinish;

    public IntItem mLastDex2OptUpdateVersion;

    @SettingsDesc("优化内流滑动替换cell 的逻辑, 0:保持原有逻辑, 1: 优化耗时调用的方法")
    @SettingsScope(business = "播放器", modules = "首帧优化")
    public IntItem mImmersiveReplaceCellOpt;

    @SettingsDesc("消费侧展现@的效果, 0:不展示，1: 展示")
    @SettingsScope(business = "基础业务", modules = "消费侧展现@")
    public IntItem mIsShowMention;

    /**
     * This is a config object, not a single-value item. It is not read like the IntItem or
     * BooleanItem fields around it.
     */
    public HapticAndVibrateConfig mHapticAndVibrateSettings;
    public LongItem mLastGetAllFeedbackTime;
    public LongItem mLastJumpTime;
    public IntItem mJumpEveryTimeInDays;
    public IntItem mJumpFirstTimeInDays;
    public IntItem mJumpConfVersion;

    public IntItem mIsLoginOnSubscribeListPage;
    public LongItem mLastHintVersionTime;
    public IntItem mGetFullscreenOrientationOptions;

    public IntItem mIsCommodityRecommendIconHide;

    public IntItem mLastHintVersion;
    public IntItem mLastNextBtnEnabled;
    @SettingsDesc("小视频是否开启服务端硬解")
    @SettingsScope(business = "播放器", modules = "硬解码")
    public IntItem mLittleVideoHardwareDecodeServerMode;

    public ItemGroup mGreyStyleConfig;
    public IntItem mGreyStyleEnable;

    public IntItem mHintVersionDelayDays;
    public ItemGroup mLearningVideoPreloadConfig;
    public BooleanItem mLearningVideoPreloadSwitchOn;
    public IntItem mLearningVideoPreloadSizePrMinute;
    public IntItem mLearningVideoPreloadCacheSize;
    public LongItem mLastCleanCacheTime;

    public IntItem mLittleVideoAutoRefreshForegroundInterval;
    public LongItem mLittleVideoAutoRefreshTime;

    /**
     * This field has the same description as mImmersiveFpsOptClose, although its module scope
     * differs. Changing one key does not affect the other.
     */
    @SettingsDesc("横屏fps优化开关")
    @SettingsScope(business = "基础业务", modules = "横屏优化")
    public IntItem mImmersiveFpsOptType;
    public IntItem mLittleVideoAutoRefreshBackgroundInterval;

    public IntItem mLittleVideoDetailActivityUseOwnStream;
    public IntItem mLittleVideoDetailActivityTransNum;
    public IntItem mLittleVideoCategoryAnimatedImage;
    public IntItem mLittleVideoFeedCardAnimatedImage;

    public IntItem mJatoSwitch;
    public IntItem mInstancePreloadEnabled;
    public StringItem mHadClickExtensionGid;
    @SettingsScope(business = "基础业务", modules = "互动关注")
    public StringItem mInstalledShareOrder;

    public IntItem mH265Switch;

    public IntItem mHwuiFixEnabled;
    public IntItem mHwuiFix56Enabled;
    public IntItem mHwuiFix7Enabled;

    public IntItem mH265SwitchLittleVideo;

    public StringSetItem mHideSearchHintChannels;

    public IntItem mHotLaunchRefreshInterval;
    public StringItem mImageControlDetail;
    public StringItem mImageControlFeed;
    @SettingsScope(business = "详情页", modules = "详情页view缓存")
    public IntItem mGlobalViewCacheEnable;
    public IntItem mInitTTWebviewOnCookieEnabled;

    @SettingsDesc("新UI,旧音量亮度场景下的音量亮度可操作区域宽度")
    @SettingsScope(business = "播放器", modules = "新UI")
    public IntItem mGestureAreaWidth;
    /**
     * This is also a config object rather than a single-value item.
     */
    public XiguaGrSettings mGrSettings;
    public IntItem mHasReportPreinstallChannel;
    public BooleanItem mHasShowColdStartDialog;
    public IntItem mHasShowOpenMeteorGuide;
    public IntItem mHeadsetButtonEnable;
    public IntItem mHeadsetEventEnable;
    public IntItem mHeifWppEnabled;

    @SettingsDesc("是否显示观看历史搜索结果页的综搜入口, false:不显示, true:显示")
    @SettingsScope(business = "搜索", modules = "我的")
    public BooleanItem mHistorySearchIconEnable;
    public IntItem mHomePageSearchBlockWordRefreshSwitch;
    public IntItem mHwuiFix56Config;

    @SettingsScope(business = "基础能力", modules = "第三方APP")
    public IntItem mLandingPageAutoOpenThirdAppEnable;
    @SettingsScope(business = "基础能力", modules = "落地页")
    public LongItem mLandingPageClickJumpTimeInterval;
    @SettingsScope(business = "基础能力", modules = "第三方APP")
    public IntItem mLandingPageClickOpenThirdAppEnable;

    /**
     * Only 0 and 1 are given meanings for this switch. The HDR switch below carries the same
     * module scope and the same 0/1 meanings.
     */
    @SettingsDesc("窄屏低清总开关, 0:不打开, 1: 打开")
    @SettingsScope(business = "播放器", modules = "窄屏低清")
    public IntItem mListLowResolution;
    @SettingsDesc("窄屏低清HDR, 0:不打开, 1: 打开")
    @SettingsScope(business = "播放器", modules = "窄屏低清")
    public IntItem mListLowResolutionSupportHDR;

    @SettingsScope(business = "基础业务", modules = "小视频")
    public IntItem mLittleVideoDetailStyle;
    public IntItem mLittleVideoHardwareDecode;
    public IntItem mLittleVideoHardwareDecodeAsyncInit;

    @SettingsDesc("小视频开启服务端硬解后是否关闭本地硬解")
    @SettingsScope(modules = "硬解码", business = "播放器")
    public IntItem mLittleVideoHardwareDecodeServerModeCloseLocal;

    public IntItem mLittleVideoHorizontalCardMaxLoadMoreCount;

    /**
     * Only 0 and 1 are described, with 0 as the default. A value outside those has no meaning
     * given by this declaration.
     */
    @SettingsDesc("用户上一次停留页面是小视频列表页或详情页，下一次冷启动打开 0: 进入主Feed 1:进入小视频Tab 默认0")
    public IntItem mLittleVideoLastPage;
    public IntItem mLittleVideoLastStayPageInLittleVideoTab;
    public ItemGroup mLittleVideoLaunchConfig;
    public IntItem mLittleVideoNetLevelMaxSampleCount;
    public IntItem mLittleVideoNetLevelSampleInterval;
    @SettingsScope(modules = "小视频", business = "基础业务")
    public IntItem mLittleVideoNewUIStyle;
    public IntItem mLittleVideoPlayerNetWorkTimeout;
    public IntItem mLittleVideoPlayerRenderType;
    public IntItem mLittleVideoScrollStyle;
    public IntItem mLittleVideoTabUseAnimatedImage;
    public IntItem mLittleVideoUseVideoId;
    private ItemGroup mLiveConfig;
    @SettingsDesc("西瓜预览卡样式")
    public IntItem mLivePreviewStyle;
    @SettingsScope(modules = "短视频水位", business = "播放器")
    public IntItem mLoadControlTimeout;
    public IntItem mLoadingSpeed;
    public IntItem mLoadp2pLib;
    /**
     * The interval is a LongItem but the last trigger time is a StringItem. Comparing the two
     * needs the stored string turned into a number first, and an empty string gives no time to
     * compare.
     */
    @SettingsDesc("地理位置权限请求间隔时间")
    public LongItem mLocationPermissionDuration;
    @SettingsDesc("地理位置权限请求上次触发时间")
    public StringItem mLocationPermissionSettings;
    @SettingsScope(modules = "登录开关", business = "帐号")
    public StringItem mLoginSwitchControl;
    public LongPanguConfig mLongPanGuConfigSettings;
    public IntItem mLongPressGestureEnable;
    public IntItem mLongVideoMediaBannerSoundEnable;
    public IntItem mLongVideoSceneEnable;
    public IntItem mLottieOptStrategy;
    public IntItem mLottieOptTotalSwitch;
    @SettingsDesc("Lynx Gecko Channel配置")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringSetItem mLynxChannelsList;
    @SettingsDesc("是否开启Lynx调试模式")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public IntItem mLynxDebugEnable;
    /**
     * The path and type keys below only describe the forced online template that this switch turns
     * on. Read the three together.
     */
    @SettingsDesc("是否开启强制在线模板")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public IntItem mLynxDebugForceOnlineTemplate;
    @SettingsDesc("强制在线模板path")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringItem mLynxDebugForceOnlineTemplatePath;
    @SettingsDesc("强制在线模板的方式")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public IntItem mLynxDebugForceOnlineTemplateType;
    @SettingsDesc("lynx 全屏落地页开关")
    public IntItem mLynxFullLandingPageEnable;
    @SettingsDesc("Lynx Gecko配置")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringItem mLynxGeckoConfig;
    @SettingsDesc("Lynx Gecko资源匹配前缀")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringSetItem mLynxGeckoPrefixList;
    @SettingsDesc("是否开启LynxGeckoX")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public IntItem mLynxGeckoXEnable;
    @SettingsDesc("lynx 半屏落地页开关")
    public IntItem mLynxHalfLandingPageEnable;
    @SettingsDesc("Lynx 数据预取配置的channel")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringSetItem mLynxPrefetchChannelList;
    @SettingsDesc("URL match 情况下 预加载的gecko列表")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringSetItem mLynxPreloadChannelList;
    @SettingsDesc("Lynx 可加载的安全域名")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringSetItem mLynxSafeDomainList;
    @SettingsDesc("搜索Lynx资源域名")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringItem mLynxSearchLynxTpDomain;
    @SettingsDesc("切换成Lynx贴纸的type list")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringSetItem mLynxStickerTypesList;
    @SettingsDesc("头条Lynx资源域名")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringItem mLynxTTMainLynxTpDomain;
    @SettingsDesc("热点时间线Lynx资源域名")
    @SettingsScope(modules = "Lynx", business = "基础业务")
    public StringItem mLynxTimelineTpDomain;
    @SettingsScope(modules = "TTM-数据模块", business = "播放器")
    public XgMediaLoaderConfig mMDLSettingForTTM;
    public IntItem mMakeUpShareEntranceEnable;
    public IntItem mMaxImgNumPerSpriteV2;
    /**
     * Its description defines this as a maximum count of ads for one gid, so treat the value as a
     * count, whatever the field name suggests.
     */
    @SettingsDesc("同一个gid可以展示的最大内容广告数")
    @SettingsScope(modules = "内容广告", business = "商业化")
    public IntItem mMaxImmersiveAttachmentAdGap;
    public IntItem mMaxLocationTimeMs;
    public IntItem mMaxThumbDirNum;
    @SettingsDesc("主Feed媒体直播预览，1开启预览，0关闭预览")
    public IntItem mMediaLivePreview;
    public IntItem mMeizuFenceTimeoutFixEnabled;
    public StringItem mMesageNewCommentCount;
    @SettingsDesc("消息进底TAB")
    @SettingsScope(modules = "私信")
    public IntItem mMessageAtTab;
    @SettingsDesc("消息骨架图图样式")
    @SettingsScope(modules = "私信")
    public IntItem mMessageEmptyViewStyle;
    @SettingsDesc("是否可以发送图片")
    @SettingsScope(modules = "私信")
    public IntItem mMessageEnableSendImage;
    @SettingsDesc("消息主页加载耗时优化")
    @SettingsScope(modules = "消息")
    public IntItem mMessagePageLoadOpt;
    /**
     * This key and the next share the same description and scope. Only the field names tell the
     * group ids apart from the redirect URL, so keep both names when changing either.
     */
    @SettingsDesc("通知Push跳转兜底")
    @SettingsScope(modules = "私信")
    public StringItem mMessageWebMsgGroupIds;
    @SettingsDesc("通知Push跳转兜底")
    @SettingsScope(modules = "私信")
    public StringItem mMessageWebMsgRedirectUrl;
    @SettingsDesc("中插拖动进度条、暂停继续播放、续播等n秒")
    @SettingsScope(modules = "短视频中插", business = "商业化")
    public IntItem mMidPatchRequestTimeGap;
    private StringItem mMiddleTabList;
    public IntItem mMinFreeMemoryDecode;
    public IntItem mMinVideoViewCount;
    public LongItem mMinViewDuration;
    @SettingsDesc("新版我的tab侧边栏")
    public BooleanItem mMineTabDrawerGuideShow;
    /**
     * The same 0, 1 and 2 scheme is used by the new-user key that follows. Changing the meaning of
     * a value here without changing it there splits old and new users onto different layouts. This
     * key is why these switches stay IntItem: a boolean cannot hold state 2.
     */
    @SettingsDesc("老用户我的tab改版 0:旧版我的tab 1：新版我的tab，默认进入「作品」tab 2：新版我的tab，有作品进入「作品」tab，无作品进入「看过」tab")
    @SettingsScope(modules = "我的tab", business = "关注与互动")
    public IntItem mMineTabEnableProfile;
    @SettingsDesc("新用户我的tab改版 0:旧版我的tab 1：新版我的tab，默认进入「作品」tab 2：新版我的tab，有作品进入「作品」tab，无作品进入「看过」tab")
    @SettingsScope(modules = "我的tab", business = "关注与互动")
    public IntItem mMineTabEnableProfileForNewUser;
    public IntItem mMineTabLoginType;
    @SettingsDesc("我的tab离线缓存tip展示flag")
    public BooleanItem mMineTabOfflineTipShown;
    public IntItem mMiniAppPreloadProcess;
    public IntItem mMinorsProtectionSwitch;
    public StringItem mMobileDefinitionStr;
    public IntItem mMonitorSwitchFps;
    public IntItem mNativeCrashDumpHprofEnabled;
    public IntItem mNeedShowPerfectUserInfoTipsOnMineTab;
    public IntItem mNetworkListenerKeyNetLevelMaxCount;
    public IntItem mNetworkListenerKeyTimerTaskInterval;
    public NewAgeExperimentConfig mNewAgeConfig;
    public IntItem mNewAgeTestSwitch;
    @SettingsDesc("是否开启新版鉴权")
    @SettingsScope(modules = "jsbridge", business = "落地页")
    public IntItem mNewAuthRequestEnable;
    @SettingsDesc("是否开启新版bridge")
    @SettingsScope(modules = "jsbridge", business = "落地页")
    public IntItem mNewBridgeSwitch;
    public IntItem mNewConcernRecommendStyle;
    public IntItem mNewFeedAutoPlayAdEnable;
    @SettingsDesc("自动播封面消失动画时间")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayCoverAnimatorTime;
    @SettingsDesc("是否开启封面优化")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayCoverOpt;
    /**
     * The delay is in milliseconds, so 500 waits half a second before autoplay starts.
     */
    @SettingsDesc("自动播放的延时，单位毫秒")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayDelayTime;
    public IntItem mNewFeedAutoPlayEnable;
    @SettingsDesc("feed自动播放feature开关")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayFeatureEnable;
    public IntItem mNewFeedAutoPlayForbid;
    @SettingsDesc("关注频道小视频自动播放feature开关")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayLittleEnable;
    @SettingsDesc("自动播放是否允许低版本运行的开关")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayLowOsEnable;
    public IntItem mNewFeedAutoPlayNeedShowToastOnAutoPlay;
    @SettingsDesc("视频自动播下一个开关")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayNext;
    @SettingsDesc("自动播首启优化-加载默认layer")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayStartUpPreLoadLayer;
    @SettingsDesc("自动播首启优化-预prepare")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayStartUpPrepare;
    @SettingsDesc("自动播生效埋点上报时间")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public LongItem mNewFeedAutoPlayStatusEventDay;
    @SettingsDesc("视频release时机优化")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedAutoPlayVideoReleaseTimingOpt;
    @SettingsDesc("关注频道自动播放feature开关")
    @SettingsScope(modules = "feed自动播放", business = "基础业务")
    public IntItem mNewFeedFollowChannelAutoPlayFeatureEnable;
    public IntItem mNewFollowColdLaunchEnable;
    @SettingsDesc("新UI总体开关")
    @SettingsScope(modules = "新UI", business = "播放器")
    public IntItem mNewUIEnable;
    public IntItem mNewUserFirstFeedOptAndroidQExpUserType;
    public IntItem mNewUserFirstFeedOptExpUserType;
    public IntItem mNewUserGoRegisterPage;
    public IntItem mNewUserNetworkClientUserType;
    @SettingsDesc("是否已点击过隐私弹窗")
    public IntItem mNewUserPrivacyDialogClickKnown;
    public IntItem mNewUserTaskOptExpUserType;
    /**
     * By its description this works apart from mNewUIEnable. All four on/off combinations of the
     * two keys are valid, so no code should assume one implies the other.
     */
    @SettingsDesc("新音量亮度开关，并不受总开关控制，可与总开关组合")
    @SettingsScope(modules = "新UI", business = "播放器")
    public IntItem mNewVolumeBrightnessEnable;
    public IntItem mNormalExtensionUseViewPool;
    public PushGuideSettings mNotificationSwitchGuideSettings;
    /**
     * 0 keeps the original layer event handling and 1 uses the version that optimises slow calls.
     * Any other value is not covered by the description.
     */
    @SettingsDesc("优化layer 处理event的逻辑, 0:保持原有逻辑, 1: 优化耗时调用的方法")
    @SettingsScope(modules = "首帧优化", business = "播放器")
    public IntItem mNotifyLayerEventOpt;
    public IntItem mObserveScreenShot;
    public IntItem mOfflineStatus;
    public IntItem mOneKeyBindEnable;
    public StringItem mOneKeyLoginPlatformConfig;
    public IntItem mOnlyHDRUseSurfaceViewEnable;

    public IntItem mRiskPreventionOfClipboard;

    public IntItem mRiskPreventionOfAlbum;


    /**
     * A few switches are BooleanItem, but most are IntItem, so the type alone does not hold them
     * to 0 or 1. Checks written as "== 1" and as "!= 0" agree only while the stored value stays
     * within 0 and 1; a value such as 2 splits them.
     */
    public BooleanItem mPostArticleFeedUrl;

    public IntItem mRecorderHardwareEncoder;

    public IntItem mReuseSurfaceTexture;

    public IntItem mOptLiveSettingEnabled;

    public IntItem mPlayWithPreloadEnable;

    public IntItem mReportHprofOnOOMEnabled;

    public IntItem mReportLogNum;
    public StringItem mPluginPriority;

    @SettingsDesc("\u6700\u8fd1\u4f7f\u7528\u8868\u60c5\u5916\u653e\u5b9e\u9a8c\uff0c 0:\u5bf9\u7167\u7ec4, 1: \u5b9e\u9a8c\u7ec41-\u82e5\u6700\u8fd1\u4f7f\u7528\u8868\u60c5\u4e0d\u8db3\uff0c\u8865\u9f50\u4e14\u5916\u653e 2\uff1a\u5b9e\u9a8c\u7ec42-\u82e5\u6700\u8fd1\u4f7f\u7528\u8868\u60c5\u4e0d\u8db3\uff0c\u4e0d\u5916\u653e\u5916\u653e")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u6700\u8fd1\u4f7f\u7528\u8868\u60c5\u5916\u653e")
    public IntItem mRecentEmojiOutsideConfig;

    public StringItem mScanLoginPath;

    public IntItem mRefreshListWhenLaunchFromPush;

    public IntItem mSSREnable;

    public StringItem mSSRDomain;

    public StringItem mSSRPath;

    /**
     * Enabling retry and the retry count are separate items. Nothing here ties the count below to
     * this flag, so either one can be set without the other.
     */
    public BooleanItem mSSRRetryEnable;

    public BooleanItem mSSRFilterUrlEnable;

    public StringItem mSSRResearchParams;

    public IntItem mSSRRetryTime;

    public BooleanItem mSSRLoadingViewEnable;

    public IntItem mSearchMiddlePageBackRefreshSwitch;

    public IntItem mSearchMiddlePageBackABTestSwitch;

    public IntItem mSearchBackRefreshMaxCount;

    public StringItem mSearchMiddlePageOrder;

    public IntItem mReportVideoStreamInfoEventEnable;

    @SettingsDesc("\u662f\u5426\u5f00\u542f\u9884\u89c8\u56fe\u7247\u4f18\u5316 0: \u4e0d\u5f00\u542f 1: \u5f00\u542f")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u9884\u89c8\u56fe\u7247")
    public IntItem mOptImagePreview;

    public IntItem mPublishDynamicSendEnable;

    public IntItem mPublishShareToWTTEnable;

    public IntItem mOptimizeNormalFillScreen;

    public BooleanItem mSearchErrorNetChange;

    @SettingsDesc("贴片适配搜索结果页")
    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mSearchNativePatchEnabled;

    @SettingsDesc("\u8d34\u7247\u4f53\u9a8c\u4f18\u5316\u5f00\u5173")
    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mPatchExperienceOptimizeEnable;

    @SettingsScope(business = "商业化", modules = "\u6fc0\u8fdb\u7248\u662f\u5426\u8bf7\u6c42\u5e7f\u544a")
    public IntItem mRadicalAdCloseEnable;


    public IntItem mSearchH5QueryToNative;

    public BooleanItem mPreSearchEnable;

    public IntItem mPatchAdOptimizeEnable;

    public IntItem mOptimizeFullScreenCoverImage;

    public IntItem mPluginDex2oatOptEnabled;

    public IntItem mPluginActivityRecoverFixed;

    public IntItem mOpenFillScreen;

    public StringItem mSearchDomainOld;

    public IntItem mOpenFillScreenForLongVideo;

    @SettingsDesc("\u5e7f\u544aAPP\u662f\u5426\u5177\u6709\u8fd4\u56de\u897f\u74dc\u6309\u94ae")
    public BooleanItem mReplaceBackurlToAd;

    public IntItem mQZoneShareWithTitleAndUrl;

    public IntItem mQQShareWithTitleAndUrl;

    public IntItem mQQShareConfig;

    public IntItem mQzoneShareConfig;

    /**
     * The maximum height and the maximum width are independent ints. Changing one does not adjust
     * the other.
     */
    public IntItem mQRMaxHeight;

    public IntItem mQRMaxWidth;

    public IntItem mRemoveDuplicateCommonParams;

    public IntItem mOpenTextureAfterFirstFrame;

    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u7f13\u5b58")
    public IntItem mOpenSaveCameraFeature;

    public IntItem mOpenThumbSliderLottieImage;

    @SettingsDesc("\u5f3a\u63a8\u97f3\u6548\u64ad\u653e\u524d\uff0c\u64ad\u653e\u5668\u97f3\u91cf\u51cf\u5f31\u767e\u5206\u6bd4\uff0c\u533a\u95f4\u4e3a\u300c0\uff0c100\u300d")
    @SettingsScope(business = "\u5173\u6ce8\u4e0e\u4e92\u52a8", modules = "\u5f3a\u63a8\u97f3\u6548")
    public IntItem mPlayerVolumeWeakPercent;

    public BooleanItem mRedBadgeStartNotifyService;

    public IntItem mOuterTestLastHintVersion;

    public BooleanItem mQualityEnable;

    public BooleanItem mQualityErrorStatEnable;

    public IntItem mQualityErrorStatInterval;

    public StringSetItem mQualityErrorStatBlackList;

    public BooleanItem mQualityDoubleSend;

    public BooleanItem mQualityTimingStatEnable;

    public StringSetItem mQualityTimingStatBlackList;

    /**
     * The minimum and maximum durations are two independent items. Nothing in this class checks
     * that the minimum stays at or below the maximum, so a pair that crosses can only be caught
     * where the values are read.
     */
    public IntItem mQualityMinStatDuration;

    public IntItem mQualityMaxStatDuration;

    public IntItem mQualityFlushDuration;

    public IntItem mQualityMaxTimelineSize;

    @SettingsDesc("\u64ad\u5355\u603b\u5f00\u5173(1\uff1a\u9ed8\u8ba4\u64ad\u5355\u529f\u80fd\u5f00\u542f  0\uff1a\u5173\u95ed\u64ad\u5355\u529f\u80fd)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public IntItem mPlayListShowEnable;

    @SettingsDesc("\u64ad\u5355\u4e2a\u4eba\u4e3b\u9875\u5f00\u5173(1\uff1a\u9ed8\u8ba4\u5f00\u542f  0\uff1a\u5173\u95ed)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public IntItem mPlayListProfileShowEnable;

    @SettingsDesc("\u64ad\u5355\u6536\u85cf\u5f00\u5173(1\uff1a\u9ed8\u8ba4\u5f00\u542f  0\uff1a\u5173\u95ed)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public IntItem mPlayListFavoriteShowEnable;

    @SettingsDesc("\u64ad\u5355\u70ed\u95e8\u5f00\u5173(1\uff1a\u9ed8\u8ba4\u5f00\u542f  0\uff1a\u5173\u95ed)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public IntItem mPlayListHotShowEnable;

    @SettingsDesc("\u64ad\u5355\u70ed\u95e8\u6807\u9898(\u9ed8\u8ba4\u503c \u70ed\u95e8\u89c6\u9891)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public StringItem mPlayListTitleHot;

    @SettingsDesc("\u64ad\u5355\u6536\u85cf\u6807\u9898(\u9ed8\u8ba4\u503c \u6536\u85cf\u7684\u89c6\u9891)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public StringItem mPlayListTitleFavorite;

    @SettingsDesc("\u64ad\u5355\u8fdb\u5165\u8be6\u60c5\u9875\u5c55\u793a\u64ad\u5355\u5217\u8868(1\uff1a\u9ed8\u8ba4\u5c55\u5f00  0\uff1a\u5173\u95ed)")
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u64ad\u5355")
    public IntItem mPlayListImmediatelyShowEnable;

    public BooleanItem mSchemeLaxinEnable;

    public IntItem mPlatformSwitchTea;

    public IntItem mPlatformSwitchSlardar;

    public IntItem mSceneAnimationRenderThread;

    public StringItem mPlayerFeedbackQuickOptions;

    /**
     * This field and the other config-typed fields hold whole config objects rather than single
     * items. They follow the same null-until-assigned rule as the items.
     */
    public QingmingPreheatConfig mQingMingConfigSettings;

    @SettingsDesc("\u901a\u8fc7push\u542f\u52a8app\u65f6\uff0c\u5f00\u5c4f\u5c4f\u853d\u7b56\u7565\u7c7b\u578b")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u5f00\u5c4f")
    public IntItem mPushToSplashShieldType;

    public BooleanItem mPushRouteExpEnable;

    public IntItem mPlayerOptionRenderType;

    public IntItem mPlayerOptionSetMaxFPS;

    public IntItem mPlayerOptionThreadPriorityEnable;

    public IntItem mPlayerOptionThreadPriorityValue;
    @SettingsDesc("\u64ad\u653e\u5668\u4f7f\u7528SurfaceView")
    public IntItem mPlayerUseSurfaceView;

    public IntItem mPlayerOptionEnableNativeYv12Render;

    public IntItem mPlayerOptionEnableAudiotrackSmoothClock;

    public IntItem mPlayerOptionDRMRootCheck;

    /**
     * 获取播放时间是否跳过looper循环
     */
    @SettingsDesc("获取播放时间是否跳过looper循环")
    @SettingsScope(business = "播放器", modules = "engine")
    public IntItem mPlayerOptionGetPositionSkipLooper;

    /**
     * engine开启flush seek
     */
    @SettingsDesc("engine开启flush seek")
    @SettingsScope(business = "播放器", modules = "engine")
    public IntItem mPlayerOptionEnableFlushSeek;

    /**
     * engine开启classloader状态上报
     */
    @SettingsDesc("engine开启classloader状态上报")
    public IntItem mPlayerOptionEnableClassLoaderState;

    /**
     * 打开engine内部心跳，用于主动同步playinfo给pcdn
     */
    @SettingsDesc("打开engine内部心跳，用于主动同步playinfo给pcdn")
    @SettingsScope(business = "播放器", modules = "engine")
    public IntItem mPlayerOptionEnableHeartBeat;

    /**
     * engine心跳周期，单位MS
     */
    @SettingsDesc("engine心跳周期，单位MS")
    @SettingsScope(business = "播放器", modules = "engine")
    public IntItem mPlayerOptionHeartBeatInterval;

    public IntItem mPlayerOptionDisableSplitVoiceWrite;
    /**
     * 非精准API：是否开启
     */
    @SettingsDesc("是否开启非精准API")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncApi;

    /**
     * 非精准API：同步时间间隔
     */
    @SettingsDesc("非精准API同步时间间隔")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncApiUpdateInterval;
    /**
     * 非精准API: 是否在广告开启异步position获取
     */
    @SettingsDesc("是否在广告开启异步position获取")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncPositionAd;
    /**
     * 非精准API: 是否在核心埋点开启异步position获取
     */
    @SettingsDesc("是否在核心埋点开启异步position获取")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncPositionCoreEvent;

    /**
     * 非精准API : GestureDown未移除同步position bugfix
     */
    @SettingsDesc("非精准API GestureDown未移除同步position bugfix")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncPositionGestureDownBugfix;

    public IntItem mPlayerNativeRenderRotationadart;

    public IntItem mPlayerHttpDns;

    @SettingsDesc("\u65b0UI,\u64ad\u63a7\u81ea\u52a8\u6d88\u5931\u7684\u7684INTERVAL")
    @SettingsScope(business = "\u64ad\u653e\u5668", modules = "\u65b0UI")
    public IntItem mPlayControlAutoDismissInterval;

    public SearchSettings mSearchConfigSettings;

    public RealtimeFeedbackConfig mRealTimeSettings;

    public IntItem mPlayerOptionSendEngineMsgTimeout;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u8def\u7531\u8df3\u8f6c\u4f18\u5316")
    public IntItem mRouterOpt;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u8def\u7531\u8df3\u8f6c\u57cb\u70b9\u7edf\u8ba1")
    public IntItem mRouterCostTimeSample;
    @SettingsScope(business = "\u57fa\u7840\u80fd\u529b", modules = "\u8def\u7531\u8df3\u8f6c\u57cb\u70b9\u7edf\u8ba1\u5f00\u5173")
    public IntItem mRouterCostTimeSampleEnable;

    public IntItem mPSeriesAutoPlay;

    public IntItem mPSeriesEnable;

    public IntItem mPSeriesFeedExtensionShowDynamically;
    public IntItem mPerfectUserInfoTipsOnCommentDayShowCount;
    public IntItem mPerfectUserInfoTipsOnCommentEnable;
    /**
     * This item is a LongItem despite the "Is" in its name. Treat it as a number, not a flag; a
     * BooleanItem check does not apply to it.
     */
    public LongItem mPerfectUserInfoTipsOnCommentIsToday;
    public IntItem mPerfectUserInfoTipsOnCommentShowCount;

    @SettingsDesc("\u662f\u5426\u663e\u793a\u4e2a\u4eba\u4e3b\u9875\u7684\u7efc\u641c\u5165\u53e3, false:\u4e0d\u663e\u793a, true:\u663e\u793a")
    @SettingsScope(business = "\u641c\u7d22", modules = "\u4e2a\u4eba\u4e3b\u9875")
    public BooleanItem mPersonalHomepageSearchIconEnable;

    @SettingsDesc("\u8bbe\u7f6e-\u4e2a\u4eba\u4fe1\u606f\u67e5\u9605\u4e0e\u7ba1\u7406 \u53ef\u7528\u5f00\u5173")
    public IntItem mPersonalInformationEnable;

    /**
     * This is an ItemGroup rather than a single value. It sits next to the personal-information
     * switch and URL items but is a separate field from both of them.
     */
    @SettingsDesc("\u8bbe\u7f6e-\u4e2a\u4eba\u4fe1\u606f\u67e5\u9605\u4e0e\u7ba1\u7406")
    public ItemGroup mPersonalInformationSettings;

    @SettingsDesc("\u8bbe\u7f6e-\u4e2a\u4eba\u4fe1\u606f\u67e5\u9605\u4e0e\u7ba1\u7406url")
    public StringItem mPersonalInformationUrl;
    /**
     * The maximum and minimum dimensions are kept as separate items with no link between them. Any
     * ordering between the two has to be checked by the reader.
     */
    @SettingsDesc("\u73a9\u6cd5\u5e93\u56fe\u7247\u4e0a\u4f20\u6700\u5927\u5141\u8bb8\u5c3a\u5bf8")
    public IntItem mPlayLibraryImageMaxDimension;

    @SettingsDesc("\u73a9\u6cd5\u5e93\u56fe\u7247\u4e0a\u4f20\u6700\u5c0f\u5141\u8bb8\u5c3a\u5bf8")
    public IntItem mPlayLibraryImageMinDimension;

    @SettingsDesc("\u73a9\u6cd5\u5e93\u56fe\u7247\u8d85\u8fc7\u5206\u8fa8\u7387\u9650\u5236\u65f6\u7684\u63d0\u793a\u6587\u6848")
    public StringItem mPlayLibraryImageOutOfResolution;

    @SettingsDesc("\u73a9\u6cd5\u5e93\u89c6\u9891\u4e0a\u4f20\u7684\u65f6\u957f\uff0c\u5355\u4f4d\uff1a\u5206")
    public IntItem mPlayLibraryVideoMaxDuration;

    @SettingsDesc("\u73a9\u6cd5\u5e93\u89c6\u9891\u4e0a\u4f20\u6700\u5927\u5141\u8bb8\u5206\u8fa8\u7387\u7684\u9ad8")
    public IntItem mPlayLibraryVideoMaxHeight;

    @SettingsDesc("\u73a9\u6cd5\u5e93\u89c6\u9891\u4e0a\u4f20\u6700\u5927\u5141\u8bb8\u5206\u8fa8\u7387\u7684\u5bbd")
    @SettingsScope(business = "\u4f5c\u8005\u4fa7", modules = "\u73a9\u6cd5\u5e93\u89c6\u9891\u3001\u56fe\u7247\u8d44\u6e90\u4e0a\u4f20\u914d\u7f6e")
    public IntItem mPlayLibraryVideoMaxWidth;

    @SettingsDesc("\u73a9\u6cd5\u5e93\u89c6\u9891\u8d85\u8fc7\u5206\u8fa8\u7387\u9650\u5236\u65f6\u7684\u63d0\u793a\u6587\u6848")
    public StringItem mPlayLibraryVideoOutOfResolution;

    @SettingsDesc("\u8bd5\u73a9\u8499\u5c42\u3001\u6447\u4e00\u6447\u5f00\u5173, 0:\u5173\u95ed, 1:\u5f00\u542f")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u8bd5\u73a9\u624b\u52bf\u5f00\u5173")
    public IntItem mPlayableInteractMaskImmersePasterEnable;

    @SettingsDesc("\u8bd5\u73a9\u8499\u5c42\u3001\u6447\u4e00\u6447\u5c55\u793a\u95f4\u9694\uff0c\u9ed8\u8ba43h")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u8bd5\u73a9\u624b\u52bf\u95f4\u9694")
    public IntItem mPlayableInteractShowTimeGap;

    /**
     * The threshold is held as text rather than as a number. Any numeric use must parse it and
     * decide what an empty or non-numeric value means.
     */
    @SettingsDesc("\u8bd5\u73a9\u624b\u52bf\u9608\u503c \u8d8a\u9ad8\u8d8a\u4e25\u683c\uff0c-1\u4ee3\u8868\u4e0d\u6821\u9a8c")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u624b\u52bf\u9608\u503c")
    public StringItem mPlayableMaskRecogThreshold;

    @SettingsDesc("\u5f00\u542f\u5219\u4f7f\u7528\u4e92\u52a8sdk\uff0c\u5173\u95ed\u4f7f\u7528\u666e\u901a\u843d\u5730\u9875")
    @SettingsScope(business = "\u5546\u4e1a\u5316", modules = "\u8bd5\u73a9\u843d\u5730\u9875\u5f00\u5173")
    public IntItem mPlayableSdkEnable;

    public IntItem mPoiNum;

    /**
     * The day count is an IntItem, while the second count just below is a LongItem. Any code that
     * turns days into seconds must widen to long before multiplying. For example, 24856 * 86400 =
     * 2,147,558,400, which is past Integer.MAX_VALUE (2,147,483,647), so an int product would wrap
     * to a negative number.
     */
    public IntItem mPreDownloadDelayDays;

    public LongItem mPreDownloadDelaySecond;

    public LongItem mPreDownloadStartTime;

    public IntItem mPreDownloadVersion;

    public BooleanItem mPreloadFeedViewHolderEnable;
    public IntItem mPrivacyDialogDelayEnable;

    public StringItem mSVOfflineChooseDefinition;

    @SettingsDesc("\u662f\u5426\u5f00\u542f\u6761\u4ef6\u7ade\u4e89\u7ed5\u8fc7 JSB \u9274\u6743")
    @SettingsScope(business = "\u843d\u5730\u9875", modules = "jsbridge")
    public IntItem mSafeGetUrl;
    public IntItem mScoreDialogCalmDownPeriod;
    public IntItem mScoreDialogMaxShowtime;

    public StringSetItem mSearchGeckoPaths;

    public IntItem mSearchOfflineResourcePreload;
    public IntItem mSearchSameWordControlTime;
    public BooleanItem mSearchSkinEnable;
    public IntItem mSearchTrackFeedVideoOverInternal;
    public IntItem mSecLinkSwitch;
    public IntItem mSeekGestureMode;

    public LongItem mSegmentReportIntervalTime;

    public IntItem mSeriesNeedSectionSize;
    public IntItem mSeriesSectionSize;

    /**
     * This is the activation time as returned by the Settings platform, kept as a long so the full
     * value fits. It is separate from any locally recorded install time.
     */
    @SettingsDesc("在 Settings 平台中返回的激活时间")
    public LongItem mServerFirstInstallTime;

    public IntItem mSettingsEnable;
    public IntItem mShareDoneLogEnabled;
    public ShareGuideSettings mShareGuideSettings;
    public IntItem mShareHiddenWatermarkEnable;
    public StringItem mShareLinkFirstPattern;
    public StringItem mShareLinkSecondPattern;
    public IntItem mShareLoginTTLiteEnabled;
    public IntItem mSharePanelVideoDownloadEnable;
    public IntItem mSharePosterRadiusEnable;
    public IntItem mShareQRCodeScanSwitch;
    public IntItem mShareQRCodeScanVideo;
    public IntItem mShareSDKEnable;
    public IntItem mShareVideoDownloadSwitchPosition;
    public IntItem mShortABR2FixDownGradeEnable;
    /**
     * These five parameters are StringItem, not numeric items. Any conversion to a number happens
     * wherever they are read, and text that does not parse is not rejected here.
     */
    public StringItem mShortAePReDelay;
    public StringItem mShortAePRegain;
    public StringItem mShortAeRatio;
    public StringItem mShortAeTLoudness;
    public StringItem mShortAeThershold;
    public IntItem mShortAudioRangeSize;
    public IntItem mShortAudioRangeTime;
    public IntItem mShortAutoResolutionEnable;
    public IntItem mShortBufferingDataOfMs;
    public IntItem mShortDashReadMode;
    public IntItem mShortDashReadModeMP4;

    public IntItem mShortDelayBufferingUpdate;

    /**
     * This flag is phrased negatively, so 1 turns MediaCodec reuse off and the default of 0 leaves
     * reuse on.
     */
    @SettingsDesc("android硬解关闭mediacodec复用，默认为0")
    @SettingsScope(business = "播放器", modules = "解码")
    public IntItem mShortDisableMediaCodecReuse;

    /**
     * This is also negative, but its default is 1, so the player core is kept from calling
     * setKeepScreenOn unless this is set to 0. Mind the opposite defaults when flipping this and
     * mShortDisableMediaCodecReuse together.
     */
    @SettingsDesc("禁止播放内核调用setKeepScreenOn，默认为1")
    public IntItem mShortDisableSetKeepScreenOn;

    public IntItem mShortEnableAudioFocus;
    public IntItem mShortEnableAutoAudioFocusLoss;
    public IntItem mShortEnableBashAsync;
    public IntItem mShortEnableCacheTimeStamp;

    public IntItem mShortEnableClearMdlCache;
    public IntItem mShortEnableCodecPool;
    public IntItem mShortEnableDirectUrlBash;
    public IntItem mShortEnableIndexCache;
    public IntItem mShortEnableLazySeek;

    public IntItem mShortEnableVolumeBalance;
    public IntItem mShortFirstFrameMs;
    public IntItem mShortForbidP2PWhenSeek;
    public IntItem mShortHWDecDropNonRef;
    public IntItem mShortHijackRetryBackupDnsType;
    public IntItem mShortHijackRetryMainDnsType;
    @SettingsDesc("是否报告测速信息")
    @SettingsScope(business = "播放器", modules = "测速")
    public IntItem mShortIsReportTestSpeedInfo;
    public IntItem mShortKeepFormatThreadAlive;
    public IntItem mShortLongUnifyEnable;
    @SettingsDesc("设置MediaCodecRender 数值，默认为1")
    @SettingsScope(business = "播放器", modules = "解码")
    public IntItem mShortMediaCodecRender;

    public IntItem mShortOpenPerformanceUtils;
    public IntItem mShortPrepareCacheMs;
    public IntItem mShortRangeMode;
    public IntItem mShortRangeModeMP4;
    @SettingsDesc("报告测速信息的最大WindowSize")
    @SettingsScope(business = "播放器", modules = "测速")
    public IntItem mShortReportSpeedInfoMaxWindowSize;
    public IntItem mShortSegmentReportInterval;
    public IntItem mShortSetFirstRangeSize;
    public IntItem mShortSkipFindStreamInfo;
    @SettingsDesc("测速埋点输出方式")
    @SettingsScope(business = "播放器", modules = "测速")
    public IntItem mShortSpeedPredictOutType;
    /**
     * The sampling rate is carried as text, unlike the IntItem settings around it in the same
     * module. Whoever reads it has to parse it.
     */
    @SettingsDesc("测速埋点的采样率")
    @SettingsScope(business = "播放器", modules = "测速")
    public StringItem mShortSpeedReportSamplingRate;
    public IntItem mShortUpdateTimeStampMode;
    public IntItem mShortVideoABRStartUpToastEnable;
    public IntItem mShortVideoBackContinuePlay;
    public IntItem mShortVideoBackupDns;
    public IntItem mShortVideoBytvc2WhenDashEnable;
    public IntItem mShortVideoCheckHijack;
    public IntItem mShortVideoDanmakuDisabled;
    public IntItem mShortVideoDataLoaderEnableFileCache;
    public IntItem mShortVideoDataLoaderOpenTimeOut;
    public IntItem mShortVideoDataLoaderRWTimeOut;
    public IntItem mShortVideoDataLoaderTryCount;

    public IntItem mShortVideoDataLoaderType;
    public IntItem mShortVideoDiggCountInRecommendChannel;

    public IntItem mShortVideoDisableShortSeek;
    public IntItem mShortVideoDownloadCancel;

    public IntItem mShortVideoEnableBash;
    public IntItem mShortVideoEnableDash;

    public IntItem mShortVideoEnableDataLoaderWhenDashEnable;

    public IntItem mShortVideoEnableExternDns;
    public IntItem mShortVideoEnableMP4Bash;
    public IntItem mShortVideoEnablePreloadReuse;
    public IntItem mShortVideoEnableSeekEnd;
    public IntItem mShortVideoEnableServerDns;
    public IntItem mShortVideoEnableSetPlayInfoToP2p;
    public IntItem mShortVideoEnableSocketIdleTimeOut;

    public IntItem mShortVideoEnableSocketReuse;
    public IntItem mShortVideoEnableSpeedRatio;
    public IntItem mShortVideoEnableTimeBarPercentage;
    public IntItem mShortVideoEndPatchCoverSize;
    public IntItem mShortVideoEndPatchEnableCover;

    public IntItem mShortVideoH265WhenDashEnable;
    public IntItem mShortVideoHardwareDecode;
    public IntItem mShortVideoHardwareDecodeAsyncInit;
    @SettingsDesc("中视频是否开启服务端硬解")
    @SettingsScope(business = "播放器", modules = "硬解码")
    public IntItem mShortVideoHardwareDecodeServerMode;
    /**
     * This only has meaning once mShortVideoHardwareDecodeServerMode enables server-side hardware
     * decoding. Setting it alone describes a state its description does not cover.
     */
    @SettingsDesc("中视频开启服务端硬解后是否关闭本地硬解")
    @SettingsScope(business = "播放器", modules = "硬解码")
    public IntItem mShortVideoHardwareDecodeServerModeCloseLocal;

    public IntItem mShortVideoLoopEnable;
    public IntItem mShortVideoLoopOpen;
    public IntItem mShortVideoMainDns;
    /**
     * This caps how many mid-patch ads one piece of content shows. It sits beside
     * mShortVideoMiddlePatchEnable and mShortVideoMiddlePatchShowTimeGap, which switch the feature
     * and space the ads.
     */
    @SettingsDesc("单个内容展示中插广告的数量上限")
    @SettingsScope(business = "商业化", modules = "短视频中插")
    public IntItem mShortVideoMidPatchShowTimesMax;
    public IntItem mShortVideoMiddlePatchEnable;
    @SettingsDesc("短视频中插2期优化，0关闭，1开启")
    @SettingsScope(business = "商业化", modules = "短视频中插")
    public IntItem mShortVideoMiddlePatchOptimizeEnable;
    public IntItem mShortVideoMiddlePatchShowTimeGap;
    public IntItem mShortVideoNetLevelMaxSampleCount;
    public IntItem mShortVideoNetLevelSampleInterval;
    public IntItem mShortVideoNetWorkTryCount;

    public IntItem mShortVideoPlayerNetWorkTimeout;
    public IntItem mShortVideoPlayerNetWorkTimeoutFor30Mins;
    public IntItem mShortVideoPlayerRenderType;
    public IntItem mShortVideoPlayingCountInFeed;
    public IntItem mShortVideoPlayingRefreshPercent;
    public IntItem mShortVideoPlayingRefreshSwitch;
    public IntItem mShortVideoPlayingRefreshTime;
    public IntItem mShortVideoPlayingShowDiggShareBtn;

    public IntItem mShortVideoPosterMultiStyleEnable;
    public IntItem mShortVideoRangeSize;
    public IntItem mShortVideoRangeSizeMP4;
    public IntItem mShortVideoRangeTime;
    public IntItem mShortVideoRefreshInMaxWatchCount;
    public IntItem mShortVideoRefreshMaxCountInRecommendChannel;
    public IntItem mShortVideoRefreshMode;
    public IntItem mShortVideoReleaseAsyncEnable;
    public IntItem mShortVideoShowDiggBtnInFeed;
    public IntItem mShortVideoUsePlayerSpade;
    public IntItem mShortVideoVisibleRefreshShowToast;
    public IntItem mShortVideoWatchCountInRecommendChannel;

    @SettingsDesc("开启自动播放下一个视频时，广告允许出完播页的时长")
    @SettingsScope(business = "商业化", modules = "广告feed卡片")
    public IntItem mShowAdFinishCoverTimeWhenAutoPlayNext;
    public BooleanItem mShowBackToLiveRoomTip;
    @SettingsDesc("主页resume时，是否需要展示「我的」tab上的红点")
    public BooleanItem mShowMineTabRedDotWhenMainPageResume;
    public IntItem mShowMobileTrafficTipsThisMonth;
    public IntItem mShowNewDetailPagePraiseButton;
    @SettingsDesc("主页resume时，是否需要展示离线缓存tip")
    public BooleanItem mShowOfflineTipsWhenMainPageResume;
    @SettingsDesc("发布页是否智能推荐标题， 0：不推荐，1：推荐")
    @SettingsScope(business = "作者侧", modules = "视频发布页")
    public IntItem mShowRecommendTitles;
    public IntItem mShowRelatedReason;
    @SettingsScope(business = "基础业务", modules = "互动关注")
    public IntItem mShowShareChannelIndividual;
    public IntItem mShowShareLinkDialog;
    public IntItem mShowSoftInputDelayTime;
    public IntItem mShowSwipeProgress;
    public IntItem mShowVideoPlayBtn;
    public IntItem mShowVolumeBrightGuide;
    public IntItem mShowWXPayReward;
    @SettingsDesc("是否展示星图")
    @SettingsScope(business = "商业化", modules = "星图")
    public IntItem mShowXingTuEnable;
    public IntItem mShowedVolumeOrBrightGestureGuide;
    public IntItem mSmallLoginPanelEnabled;
    public ItemGroup mSmsLoginControl;
    /**
     * This is 0 for off, 1 for this device's number, and 2 for this device's number plus
     * historical accounts. Value 2 widens value 1 rather than replacing it.
     */
    @SettingsDesc("SMS登录手机号免验证 0不开，1本机号码，2本机号码+历史账号")
    @SettingsScope(business = "帐号", modules = "SMS登录手机号免验证")
    public IntItem mSmsLoginGroup;
    /**
     * This is a separate 1/0 switch for the historical-account check on its own. Keep it
     * consistent with mSmsLoginGroup, which already covers historical accounts at value 2.
     */
    @SettingsDesc("只有老账号验证功能开启 1 开，0关闭")
    @SettingsScope(business = "帐号", modules = "SMS登录手机号免验证")
    public IntItem mSmsLoginOnlyHistoricalAccount;

    public IntItem mSpBlockFixEnabled;
    @SettingsDesc("是否开启三倍速下沉实验")
    @SettingsScope(business = "播放器", modules = "播放")
    public IntItem mSpeed3XExtendedExperiment;
    @SettingsScope(business = "商业化", modules = "开屏广告异步下载功能")
    public IntItem mSplashAdAsyncDownload;
    @SettingsDesc("开屏冷启跳转优化")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mSplashAdColdJumpOptimizeEnable;
    @SettingsDesc("开屏整改，屏蔽TopView点击,0关闭，1开启")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mSplashAdOpenAreaEnable;
    /**
     * The splash ad settings arrive as one string, so their structure is decided by the code that
     * reads it.
     */
    public StringItem mSplashAdSettings;
    @SettingsDesc("开屏合规适配小屏幕功能,0关闭，1开启")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mSplashAdaptSmallScreenEnable;
    public IntItem mSplashDelayImmersiveWaitingDidEnable;
    public IntItem mSplashDelayLoadMoreWaitingDidEnable;
    @SettingsDesc("开屏开启首刷")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mSplashFirstRefreshEnable;
    @SettingsDesc("开屏开启首刷回捞")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mSplashFirstRefreshRetrievalEnable;
    @SettingsDesc("开屏吊起广告是否发送open_url_h5埋点")
    @SettingsScope(business = "商业化", modules = "开屏")
    public IntItem mSplashSendOpenUrlH5EventEnable;
    @SettingsDesc("开屏停投udp地址")
    @SettingsScope(business = "商业化", modules = "开屏")
    public StringItem mSplashUdpIpList;

    public IntItem mStageFright10Enabled;
    public IntItem mStageFright4Enabled;
    public IntItem mStageFright51Enabled;

    public BooleanItem mStopLoadingViewOnSearchTransitScene;

    public LongItem mStorageLastReportTime;

    public LongItem mStorageReportIntervalTime;

    @SettingsDesc("是否显示story场景的搜索入口, false:不显示, true:显示")
    @SettingsScope(business = "搜索", modules = "story场景")
    public BooleanItem mStorySearchIconEnable;

    /**
     * Only 0 through 3 are described. 0 keeps the existing entry and each of 1 to 3 selects one
     * placement of the fullscreen button.
     */
    @SettingsDesc("横屏入口强化探索, 0:关闭, 1:实验组1-右下角强化横屏按钮, 2:实验组2-进度条上方放置进入全屏按钮, 3:实验组3-全屏按钮放在底部互动栏")
    @SettingsScope(business = "横屏探索", modules = "全屏按钮强化")
    public IntItem mStrengthFullscreenStyle;

    @SettingsDesc("字幕首贞加载优化开关，默认为0")
    @SettingsScope(business = "播放器", modules = "播放器更新")
    public IntItem mSubLoadTimeOptEnable;
    public IntItem mSubProcessAnrCheckTime;
    public ExternalSubtitleConfig mSubtitleSetting;

    public LongItem mSumWatchDuration;

    @SettingsDesc("是否开启强推音效，0是关闭，1是开启")
    @SettingsScope(business = "关注与互动", modules = "强推音效")
    public IntItem mSuperDiggAudioEnable;
    /**
     * This is in milliseconds and held as a long. For example, 800 restores player volume 0.8 s
     * after the boost-like audio plays.
     */
    @SettingsDesc("强推播放后，恢复播放器音量的时间间隔，单位是毫秒")
    @SettingsScope(business = "关注与互动", modules = "强推音效")
    public LongItem mSuperDiggAudioPlayAfterInterval;
    /**
     * This is also in milliseconds. Together with mSuperDiggAudioPlayAfterInterval it brackets the
     * audio effect. For example, 300 before and 800 after lower the volume 0.3 s ahead and restore
     * it 0.8 s later.
     */
    @SettingsDesc("播放器音量减弱后的时间间隔，单位是毫秒")
    @SettingsScope(business = "关注与互动", modules = "强推音效")
    public LongItem mSuperDiggAudioPlayBeforeInterval;
    public IntItem mSupportProgressShowThumb;

    public IntItem mSurfaceDelaySettingEnable;
    public IntItem mSurfaceViewDismissViewInterval;
    public IntItem mSurfaceViewRelayoutEnable;
    public IntItem mSwipeGuideIntervalVideo;
    public IntItem mSwipeGuideShowAgain;
    /**
     * Private, so outside code cannot reach this group, while the mTTAdblockEnable flag below
     * stays public. The same holds for mVideoCoreConfig, mVideoFollowEmptyDataGuideSwitchEnable
     * and mVideoHardwareDecodeConfig.
     */
    private ItemGroup mTTAdblock;
    public BooleanItem mTTAdblockEnable;
    public IntItem mTTNetPushProcessOptEnable;
    public BooleanItem mTTPreloadGlobalSwitchOn;
    public BooleanItem mTTPreloadIsUseTTNet;
    public IntItem mTTnetInitOpt;
    @SettingsScope(business = "播放器", modules = "视频")
    public IntItem mTabEventSplitEnable;
    public BooleanItem mTargetPageSurviveEnable;
    public IntItem mTeenPullUserStrategyEnable;
    public StringItem mTestPluginPath;
    public IntItem mTextureLayout;
    @SettingsDesc("TextureView 是否去除0.99透明度限制.  0:alpha 保持旧逻辑。 1: 去除0.99透明度设置")
    @SettingsScope(business = "播放器", modules = "UI性能优化")
    public IntItem mTextureViewNoAlpha;
    public IntItem mThirdLoginInvalide;
    public IntItem mThirdLoginInvisible;
    public IntItem mThirdLoginInvisibleResult;
    public IntItem mThirdLoginInvisibleResultVersionCode;
    public StringItem mThirdLoginToast;
    public IntItem mThreadSafeRefSwitcher;
    public IntItem mThumbDialogDelayTimeMs;
    public IntItem mThumbLoadingRefreshIntervalMs;
    public IntItem mThumbRefreshIntervalMs;
    public StringItem mTokenGuideDialogQQBg;
    public StringItem mTokenGuideDialogQQZoneBg;
    public StringItem mTokenGuideDialogWxBg;
    public StringItem mTokenGuideDialogWxFriendsBg;
    public IntItem mTopRedesignAbClientUserType;
    public IntItem mTopResumeFixEnabled;
    public IntItem mTraceEventEnable;
    public StringItem mTransEffectMap;
    public IntItem mTrustOneKeyLoginEnable;
    public IntItem mTwoImagePreRenderForbid;
    @SettingsDesc("分享下载是否启用非模态下载")
    @SettingsScope
    public IntItem mUgShareUseNonModelDownload;
    @SettingsDesc("桌面长按卸载挽留菜单样式")
    @SettingsScope
    public IntItem mUgShortcutItemStyle;
    @SettingsDesc("用户未查看的已完成缓存任务数")
    public IntItem mUnCheckedOfflineCount;
    public com.alvabex.storage.sp.item.LongItem mUnRecordFileSize;
    public com.alvabex.storage.sp.item.LongItem mUnRecordFolderSize;
    @SettingsDesc("灰度升级Apk包大小最大值限制，默认值：200*1024*1024（200MB）")
    @SettingsScope(business = "基础能力", modules = "灰度升级")
    public com.alvabex.storage.sp.item.LongItem mUpdateApkMaxSize;
    @SettingsDesc("详情页使用article/information接口的ArticleInfo数据更新mPgcUser")
    public BooleanItem mUpdatePgcUserWithArticleInfo;
    public BooleanItem mUploadAppLogForDataFlowMonitor;
    public IntItem mUploadInterval;
    @SettingsScope(business = "基础业务", modules = "用户信息")
    public IntItem mUploadVideoModifyUserInfoTipsCount;
    public IntItem mUseLocalDnsCache;
    public BooleanItem mUseNewSearchLoadingView;
    public IntItem mUseNewSplashUI;
    public IntItem mUsePlayerThreadPool;
    @SettingsScope(business = "播放器", modules = "视频")
    public IntItem mUseStreamPlayUrl;
    @SettingsScope(business = "商业化", modules = "广告")
    public IntItem mUseStreamPlayUrl4Ad;
    public IntItem mUseTextureRender;
    public IntItem mUseTokenSdk;
    public UserExperienceSettings mUserExperienceSettings;
    public IntItem mUserInImmersiveTimes;
    public UserRetainConfig mUserRetainSettings;
    public IntItem mUserSetVideoCellUseRemoteTitleFont;
    public com.alvabex.storage.sp.item.LongItem mUserSwipeTime;
    public IntItem mVDPActualRunTimes;
    public ItemGroup mVDPConfig;
    public IntItem mVDPEnable;
    public IntItem mVDPHDRAndRefreshRate;
    public IntItem mVDPLocalHash;
    public IntItem mVDPMaxRunTimes;
    public IntItem mVDPTestDecodeAVC;
    public IntItem mVDPTestDecodeHEVC;
    public IntItem mVMShrinkEnabled;
    public StringItem mVappNewSettings;
    public IntItem mVerticalCountDecodeImg;
    public IntItem mVideoAccelerometerRotation;
    public ShortPlayerBufferConfig mVideoBufferSettings;
    public ItemGroup mVideoBusinessConfig;
    public IntItem mVideoCellShowPlayCountEnabled;
    public IntItem mVideoChapterDefaultOpen;
    public IntItem mVideoChapterEnable;
    public IntItem mVideoClearScreenOffFlagInterval;
    private ItemGroup mVideoCoreConfig;
    @SettingsScope(business = "播放器", modules = "播放")
    public com.alvabex.storage.sp.item.LongItem mVideoDelayLoadingDuration;
    public IntItem mVideoDetailInfoStyle;
    @SettingsDesc("n秒内的卡顿才算是有效的buffer")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeBufferPeriod;
    @SettingsDesc("清晰度降级在用户手动调整清晰度后是否关闭")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeCloseAfterManualChange;
    @SettingsDesc("是否允许启播时进行非ABR降级")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeInitPlay;
    @SettingsDesc("一次能将n档清晰度")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeLevel;
    @SettingsDesc("用户可取消的降级的最大次数")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeMaxCancelCount;
    @SettingsDesc("清晰度降级新版UI开关")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeNewUI;
    @SettingsDesc("启播时有效卡顿持续的最低时长")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradePlayStartBufferTime;
    @SettingsDesc("播放中卡顿n次后降级")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradePlayingBufferNum;
    @SettingsDesc("播放中有效卡顿持续的最低时长")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradePlayingBufferTime;
    @SettingsDesc("是否使用预测码率降级")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradePredictBitrateEnable;
    @SettingsDesc("降级后，n秒没收到提示，认为失败。")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeTimeout;
    @SettingsDesc("清晰度降级tips提示展示时长")
    @SettingsScope(business = "播放器", modules = "非ABR清晰度降级")
    public IntItem mVideoDowngradeTipsShowTime;
    public IntItem mVideoEnableClearScreenOffFlagOnResume;
    public IntItem mVideoEngineForceFallBackLite;
    public IntItem mVideoEngineLogVersionNew;
    @SettingsScope(business = "播放器", modules = "完播页")
    public IntItem mVideoFinishShowAttentionEnable;
    @SettingsScope(business = "基础业务", modules = "互动关注")
    public IntItem mVideoFollowDetailRecommend;
    private IntItem mVideoFollowEmptyDataGuideSwitchEnable;
    @SettingsScope(business = "基础业务", modules = "互动关注")
    public IntItem mVideoFollowFeedRecommend;
    private ItemGroup mVideoHardwareDecodeConfig;
    @SettingsScope(business = "播放器", modules = "缓存")
    public IntItem mVideoLogCacheLength;
    @SettingsScope(business = "播放器", modules = "缓存")
    public IntItem mVideoLogNeedSyncLength;
    public IntItem mVideoMaxSpeedRatio;
    public IntItem mVideoMediaViewLogViewSize;
    @SettingsDesc("去除player的相关耗时方法, 0:保持原有逻辑, 1: 优化耗时调用的方法")
    @SettingsScope(business = "播放器", modules = "首帧优化")
    public IntItem mVideoMethodOpt;
    public IntItem mVideoOrientationMaxOffsetDegree;
    @SettingsDesc("是否开启videoshop 的异步播放, 0:关闭, 1: 打开")
    @SettingsScope(business = "播放器", modules = "首帧优化")
    public IntItem mVideoPlayAysnc;
    public IntItem mVideoPlayEnableLowMem;
    public IntItem mVideoPlayMaxCpuCoreNum;
    public IntItem mVideoPlayMaxCpuKHz;
    @SettingsDesc("变速播放速度")
    @SettingsScope(business = "播放器", modules = "播放设置")
    public IntItem mVideoPlaySpeed;
    public PlayerBizConfig mVideoPlayerConfigSettings;
    public IntItem mVideoPlayerDnsCache;
    public IntItem mVideoPlayerDnsCacheForLittleVideo;
    public ItemGroup mVideoPlayerDnsConfig;
    /**
     * Fully qualified type from the config2 package, unlike the config types imported above.
     */
    public com.alvabex.base.appsetting.config2.PlayLocalConfig mVideoPlayerLocalTestTipConfig;
    public ItemGroup mVideoPlayerOptions;
    @SettingsDesc("预加载Cancel优化")
    @SettingsScope(business = "基础业务", modules = "横屏优化")
    public IntItem mVideoPreloadCancelOpt;
    public PreloadConfig mVideoPreloadConfig;
    public VideoPrepareSettings mVideoPrepareSetting;
    public IntItem mVideoProgressContinuePlayEnable;
    public IntItem mVideoProgressContinuePlayEndTime;
    public IntItem mVideoProgressContinuePlayFrontTime;
    public IntItem mVideoProgressManagerEnable;
    public IntItem mVideoRenderMode;
    public IntItem mVideoSharp;
    @SettingsDesc("新版我的tab创作引导频控，自然日为单位")
    public IntItem mVideoTabBannerFrequency;
    @SettingsDesc("新版我的tab创作引导图片的url")
    public StringItem mVideoTabBannerUrl;
    @SettingsDesc("标签进详情页唤起播单or进落地页(1：开启-进详情页，并请求播单数据  0：默认关闭-进落地页)")
    @SettingsScope(business = "基础能力", modules = "播单")
    public IntItem mVideoTagsToDetailLoadPlayList;
    @SettingsDesc("游客模式是否开启 1开，0关闭")
    @SettingsScope(business = "基础业务", modules = "我的Tab")
    public IntItem mVisitorModeEnable;
    @SettingsDesc("游客模式适配feature 1开，0关闭")
    @SettingsScope(business = "基础业务", modules = "我的Tab")
    public IntItem mVisitorModeFeatureEnable;
    @SettingsDesc("游客模式下搜索的跳转链接")
    @SettingsScope(business = "基础业务", modules = "我的Tab")
    public StringItem mVisitorModeSearchUrl;
    public BooleanItem mVivoBackBrowserEnable;
    public IntItem mVolumeBalanceAudioEffectType;
    public IntItem mVolumeBalanceEventEnable;
    public VolumeBalanceConfig mVolumeBalanceSetting;
    public IntItem mVolumeBalanceUpEventEnable;
    public StringItem mVolumeBrightGuideRatio;
    @SettingsDesc("新音量的跟手系数")
    @SettingsScope(business = "播放器", modules = "新UI")
    public StringItem mVolumeRatio;
    public BooleanItem mVoteGuidancePanelSwitch;
    public IntItem mWXPayDisable;
    public IntItem mWalletChargeProtocolAgree;
    @SettingsDesc("钱包LynxSchema")
    @SettingsScope(business = "作者侧", modules = "钱包")
    public StringItem mWalletLynxPageSchema;
    @SettingsDesc("钱包是否启用Lynx")
    @SettingsScope(business = "作者侧", modules = "钱包")
    public IntItem mWalletUseLynxPage;
    public IntItem mWebOfflineEnable;
    public IntItem mWebViewBlackListEnable;
    public StringSetItem mWebViewBlackListEqualsList;
    public StringSetItem mWebViewBlackListRegexList;
    @SettingsDesc("全局webview黑名单")
    @SettingsScope(business = "基础能力", modules = "webview")
    public ItemGroup mWebViewBlackListScope;
    public StringSetItem mWebViewBlackListStartsWith;
    public IntItem mWebViewUAInitOpt;
    public IntItem mWebviewSecLinkSwitch;
    public IntItem mWechatFriendShareConfig;
    public IntItem mWechatMomentsShareConfig;
    public StringItem mWifiDefinitionStr;
    public IntItem mWifiLteForceClose;
    public IntItem mWifiLteOptLocal;
    @SettingsDesc("wifi切4g功能是否对用户可见")
    @SettingsScope(business = "基础能力", modules = "Wifi切4g功能实验")
    public IntItem mWifiLteOptShown;
    public IntItem mWifiNum;
    public BooleanItem mWithdrawGuideEnable;
    public IntItem mWxShareWithTitleAndUrl;
    public IntItem mWxTimelineShareWithTitleAndUrl;
    public IntItem mXGAntiAddictionDisabled;
    public IntItem mXGCookieHandlerEnable;
    public IntItem mXGCurvedScreen;
    public ItemGroup mXGCurvedScreenConfig;
    @SettingsDesc("是否使用我的Tab Flutter版本")
    @SettingsScope(business = "基础业务", modules = "我的Tab")
    public IntItem mXGMineTabFlutterEnabled;
    @SettingsDesc("是否允许在我的tab出现满意度弹窗，0：不允许，1：允许")
    @SettingsScope(modules = "满意度弹窗")
    public IntItem mXGMineTabSatisfactionEnable;
    /**
     * The hook is static, so all instances share it. It is volatile, so a hook set on one thread
     * is seen by calls on other threads. When the hook is non-null and returns a non-null result,
     * the method body is skipped.
     */
    private static volatile IFixer __fixer_ly06__;
    private final int maskControllerSwitch = 1;
    private int mLastUpdateVersionCode = 0;
    private int mShowShareChannel = -1;
    /**
     * Field initializers like this run only after the super constructor returns, so anything the
     * super constructor did to this field is overwritten here. Fields with no initializer keep
     * whatever was assigned during super.
     */
    private PlayerOptionConfig mVideoEngineSettings = PlayerOptionConfig.INSTANCE;
    public SubtitleSettings subtitleConfigSettings;
    public SuperResolutionConfig videoSRConfigSettings;
    public VideoResolutionConfig resolutionConfigSettings;
    @SettingsScope(business = "基础能力", modules = "SettingsSDK")
    public ScreenCastConfig projectScreenSettings;
    public TtWebViewSettings ttWebviewSettings;
    public AdSettings padAdSettings;
    public PadSettings padAppSettings;
    @SettingsDesc("引擎自主上报开关，默认关，走APP")
    @SettingsScope(business = "播放器", modules = "引擎初始化配置")
    public IntItem reportLogByEngine;
    @SettingsDesc("是否使用视频云缓存，0：不允许，1：允许")
    @SettingsScope(business = "基础业务", modules = "缓存")
    public IntItem mXGMineTabUseTTVideoEngineDownloader;
    public StringItem mXgPlayPosterTopBg;
    public StringItem mXgPlayPosterMidBg;
    public StringItem mXgPlayPosterBackUrl;
    public VideoEngineOptionsConfig videoEngineSettings;
    @SettingsDesc("是否允许 落地页星图广告 调起下载")
    @SettingsScope(business = "商业化", modules = "星图")
    public IntItem mXingTuAdDownloadEnable;
    @SettingsDesc("投票贴纸是否可以使用网络请求发弹幕")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem voteStickerSendDanmakuNetworkSwitch;
    @SettingsDesc("贴纸是否可以展示常驻的扫光lottie")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem stickerUseLottie;
    @SettingsDesc("贴纸是否可以使用复杂的出场动画")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem stickerUseShowAnimation;
    @SettingsDesc("打榜贴纸是否访问服务端的开关")
    @SettingsScope(business = "关注与互动", modules = "互动贴纸")
    public BooleanItem xgPlayStickerFetchServerEnable;
    public BooleanItem mblockQuickApp;
    @SettingsDesc("新版我的tab用户信息缓存")
    public StringItem mineTabInfoCache;
    @SettingsDesc("0:每次点击登录/三方icon均需要勾选协议, 1:首次点击需勾选协议成功登录后无需再次勾选, 2:无需勾选协议")
    @SettingsScope(business = "帐号", modules = "用户协议审核力度")
    public IntItem userAgreementAuditLevel;

    /**
     * Must return the same name the constructor passes to super, or code using this name reads a
     * different preference file.
     */
    public static String getSPName() {
        return "app_setting";
    }

    /**
     * Registers the feed-related items under the "feed_special_project" group. When a fixer is
     * installed and its fix call returns non-null, the whole body is skipped and none of these
     * fields are assigned. Each item is created with its key and default value, and the chained
     * calls return the registered item.
     */
    private void initFeedSpecialProjectSettings() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initFeedSpecialProjectSettings", "()V", this, new Object[0]) != null) {
            return;
        }
        ItemGroup itemGroup = addItem(new ItemGroup("feed_special_project"));
        this.mFeedOptPullPreload = itemGroup.addSubItem(new IntItem("feed_opt_pull_preload", 0, true, 36));
        // setValueSyncMode does not return IntItem here, so the result is cast back before being
        // stored. The same pattern recurs on every chained line below.
        this.mTTNetPushProcessOptEnable = (IntItem) itemGroup.addSubItem(new IntItem("ttnet_push_process_opt_enable", 0, true, 36)).setValueSyncMode(1);
        // The default of -1 is distinct from the 0 default used by most switch-style items in this
        // group. The user_type_* items default to -1 as well.
        this.mFeedQueryRetryTimes = itemGroup.addSubItem(new IntItem("feed_query_retry_times", -1, true, 45));
        this.mFeedQueryTimeOutDuration = itemGroup.addSubItem(new IntItem("feed_query_timeout_duration", -1, true, 45));
        this.mPrivacyDialogDelayEnable = itemGroup.addSubItem(new IntItem("privacy_dialog_delay_enable", 0, false, 36));
        this.mPluginPriority = itemGroup.addSubItem(new StringItem("plugin_init_priority", "", true, 50));
        this.mCombineOptAbClientUserType = itemGroup.addSubItem(new IntItem("user_type_combine_opt_v2021_9", -1, false, 26));
        this.mColdLaunchUserType = itemGroup.addSubItem(new IntItem("user_type_cold_launch_9_10_v2", -1, false, 36));
        this.mColdLuanchForceClose = (IntItem) itemGroup.addSubItem(new IntItem("cold_launch_force_close", -1, true, 36)).setValueSyncMode(1);
        this.mCombineOptForbid = itemGroup.addSubItem(new IntItem("combine_opt_forbid_v2021_9", -1, true, 26));
        this.mNewUserTaskOptExpUserType = itemGroup.addSubItem(new IntItem("new_user_task_opt_exp_user_type_968", -1, false, 69));
        this.mNewUserFirstFeedOptExpUserType = itemGroup.addSubItem(new IntItem("new_user_first_feed_opt_exp_user_type_972", -1, false, 69));
        this.mNewUserFirstFeedOptAndroidQExpUserType = itemGroup.addSubItem(new IntItem("new_user_first_feed_opt_androidQ_exp_user_type_988", -1, false, 69));
        this.mFirstFrameOptExpUserType = itemGroup.addSubItem(new IntItem("first_frame_opt_exp_user_type_1006", -1, false, 69));
        this.mAutoPlayToastExpUserType = itemGroup.addSubItem(new IntItem("auto_play_toast_exp_user_type_1006", -1, false, 69));
        this.mTwoImagePreRenderForbid = itemGroup.addSubItem(new IntItem("two_image_pre_render_forbid_2", -1, true, 93));
        this.mDelayTaskOptAbClientUserType = itemGroup.addSubItem(new IntItem("user_type_delay_task_opt", -1, false, 69));
        this.mFollowInBottomAbClientUserType = itemGroup.addSubItem(new IntItem("follow_in_bottom_tab_user_type", -1, false, 45));
        this.mTopRedesignAbClientUserType = itemGroup.addSubItem(new IntItem("new_age_top_redesign_user_type_2", -1, false, 45));
        this.mRouterOpt = (IntItem) itemGroup.addSubItem(new IntItem("ads_router_opt_enable", 0, true, 36)).setValueSyncMode(1);
        this.mRouterCostTimeSample = (IntItem) itemGroup.addSubItem(new IntItem("ads_router_cost_time_sample", 0, true, 36)).setValueSyncMode(1);
        this.mRouterCostTimeSampleEnable = (IntItem) itemGroup.addSubItem(new IntItem("ads_router_cost_time_sample_enable", 0, true, 36)).setValueSyncMode(1);
        this.mFeedRequestOpt = (IntItem) itemGroup.addSubItem(new IntItem("feed_request_opt", 0, true, 36)).setValueSyncMode(1);
        this.mNewUserNetworkClientUserType = itemGroup.addSubItem(new IntItem("user_type_new_user_network_exp_966", -1, false, 26));
        this.mImageControlFeed = itemGroup.addSubItem(new StringItem("image_control_feed", "", true, 36));
        this.mImageControlDetail = itemGroup.addSubItem(new StringItem("image_control_detail", "", true, 36));
        this.mLottieOptTotalSwitch = (IntItem) itemGroup.addSubItem(new IntItem("lottie_opt_total_switch", 0, true, 36)).setValueSyncMode(1);
        this.mLottieOptStrategy = (IntItem) itemGroup.addSubItem(new IntItem("lottie_opt_strategy", 0, true, 36)).setValueSyncMode(1);
        this.mFrescoResumeThreshold = (IntItem) itemGroup.addSubItem(new IntItem("fresco_resume_load_threshold", 80, true, 36)).setValueSyncMode(1);
        this.mFrescoPauseThreshold = (IntItem) itemGroup.addSubItem(new IntItem("fresco_pause_load_threshold", 120, true, 36)).setValueSyncMode(1);
        this.mAppLogInitPreload = (IntItem) itemGroup.addSubItem(new IntItem("applog_init_preload", 0, true, 36)).setValueSyncMode(1);
        this.mFeedPreloadImagePreload = (IntItem) itemGroup.addSubItem(new IntItem("feed_preload_image_preload_count", 0, true, 36)).setValueSyncMode(1);
        this.mFeedRefreshImagePreload = (IntItem) itemGroup.addSubItem(new IntItem("feed_refresh_image_preload_count", 0, true, 36)).setValueSyncMode(1);
        this.mFeedExperimentUserType = itemGroup.addSubItem(new IntItem("user_type_feed_956", -1, false, 36));
        this.mFrescoCacheKeyOpt = (IntItem) itemGroup.addSubItem(new IntItem("fresco_cache_key_opt", 0, true, 36)).setValueSyncMode(1);
        this.mFrescoSampleOpt = (IntItem) itemGroup.addSubItem(new IntItem("fresco_sample_opt", 0, true, 36)).setValueSyncMode(1);
        this.mFrescoSROpt = (IntItem) itemGroup.addSubItem(new IntItem("fresco_sr_opt", 0, true, 36)).setValueSyncMode(1);
        this.mSplashAdAsyncDownload = (IntItem) itemGroup.addSubItem(new IntItem("splash_ad_asyncdownload", 0, true, 36)).setValueSyncMode(1);
        this.mApplogIntervalOpt = (IntItem) itemGroup.addSubItem(new IntItem("applog_interval_opt", 0, true, 36)).setValueSyncMode(1);
        this.mAppLogIntervalSecenOpt = (IntItem) itemGroup.addSubItem(new IntItem("applog_interval_scene_opt", 0, true, 36)).setValueSyncMode(1);
        this.mImageCombineExp = (IntItem) itemGroup.addSubItem(new IntItem("image_combine_exp", 0, true, 36)).setValueSyncMode(1);
        // This item is added with addItem on the settings itself, not to itemGroup, so it sits
        // outside "feed_special_project" even though it is created among the group's children.
        this.mWifiLteOptShown = (IntItem) addItem(new IntItem("wifi_lte_opt_shown_v6", 1, true, 36)).setValueSyncMode(1);
        this.mWifiLteForceClose = (IntItem) itemGroup.addSubItem(new IntItem("wifi_lte_2_force_close", 0, true, 36)).setValueSyncMode(1);
        this.mTTnetInitOpt = (IntItem) itemGroup.addSubItem(new IntItem("quality_ttnet_init_opt", 0, false, 36)).setValueSyncMode(1);
        this.mWebViewUAInitOpt = (IntItem) itemGroup.addSubItem(new IntItem("quality_webview_opt", 0, true, 36)).setValueSyncMode(1);
        this.mScoreDialogMaxShowtime = (IntItem) itemGroup.addSubItem(new IntItem("dialog_opt_score_max", 2, true, 36)).setValueSyncMode(1);
        this.mScoreDialogCalmDownPeriod = (IntItem) itemGroup.addSubItem(new IntItem("dialog_opt_score_calm_period", 7, true, 36)).setValueSyncMode(1);
        this.mMinVideoViewCount = (IntItem) itemGroup.addSubItem(new IntItem("dialog_opt_min_video_view_count", 1, true, 36)).setValueSyncMode(1);
        this.mMinViewDuration = (LongItem) itemGroup.addSubItem(new LongItem("dialog_opt_min_video_view_duration", 120000L, true, 36)).setValueSyncMode(1);
        // This item and the two config objects below are also added at the top level rather than
        // to itemGroup. Unlike its neighbours, mSumWatchDuration has no sync mode set.
        this.mSumWatchDuration = addItem(new LongItem("dialog_opt_video_watch_duration", 1L, false, 36));
        this.mLongPanGuConfigSettings = addItem(new LongPanguConfig());
        this.mFlutterOfflineConfig = addItem(new FlutterOfflineConfig());
    }

    private void initDetailOptConfig() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initDetailOptConfig", "()V", this, new Object[0]) != null) {
            return;
        }
        // Both detail-page items default to enabled: global_view_cache_enable to 1 and
        // update_user_with_article_info to true.
        ItemGroup itemGroup = addItem(new ItemGroup("xigua_video_detail_config"));
        this.mGlobalViewCacheEnable = (IntItem) itemGroup.addSubItem(new IntItem("global_view_cache_enable", 1, true, 26)).setValueSyncMode(1);
        this.mUpdatePgcUserWithArticleInfo = itemGroup.addSubItem(new BooleanItem("update_user_with_article_info", true, false, 50));
    }

    /**
     * Adds every item in the list to the group, in list order. An empty list adds nothing, and a
     * null list throws NullPointerException when the iterator is taken.
     */
    private void addSubItems(ItemGroup itemGroup, ArrayList<BaseItem<?>> arrayList) {
        IFixer iFixer = __fixer_ly06__;
        // This is the inverse of the early-return form used by the init methods. The loop runs
        // when no fixer is installed or the fix call returns null.
        if (iFixer == null || iFixer.fix("addSubItems", "(Lcom/alvabex/storage/sp/item/NestedItem;Ljava/util/ArrayList;)V", this, new Object[]{itemGroup, arrayList}) == null) {
            Iterator<BaseItem<?>> it = arrayList.iterator();
            while (it.hasNext()) {
                itemGroup.addSubItem(it.next());
            }
        }
    }

    /**
     * Registers the two goofy publish test items under "xig_publishExercise_config". Both are
     * skipped entirely if the fixer handles the call.
     */
    private void initGoofyTestConfig() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initGoofyTestConfig", "()V", this, new Object[0]) != null) {
            return;
        }
        ItemGroup itemGroup = addItem(new ItemGroup("xig_publishExercise_config"));
        this.mGoofyTestEnable = itemGroup.addSubItem(new IntItem("goofy_publish_test_enabled", 0, true, 130));
        this.mGoofyWebPageUrl = itemGroup.addSubItem(new StringItem("goofy_publish_test_webPage", "", true, 130));
    }

    /**
     * Private constructor: instances are created only from inside this class. The flag is passed
     * to super unchanged.
     */
    private AppSettings(Context context, boolean flag) {
        super(context, "app_setting", flag);
        // This is a one-time snapshot: later changes to mLastUpdateVersionCodeItem are not
        // reflected in the int field. The item must already be non-null when super returns.
        // Otherwise this line throws NullPointerException, and get() must not return null, or
        // unboxing throws as well.
        this.mLastUpdateVersionCode = this.mLastUpdateVersionCodeItem.get().intValue();
        // In debug builds on the main process, fail loudly when settings are created before they are ready.
        if (!URGENT_SETTINGS_READY && AbsApplication.getInst().isMainProcess() && SettingDebugUtils.isDebugMode()) {
            // The exception is created here, not inside the Runnable, so its stack trace records
            // the call path that built AppSettings too early rather than the main looper's
            // dispatch.
            final RuntimeException runtimeException = new RuntimeException("AppSettings.inst()的使用需要在BaseApplication-SettingsUpdateCallback.onSettingsReady后");
            // Throwing from a posted task lets the constructor finish and return normally. The
            // exception then surfaces 200 ms later on the main thread, where it is uncaught and
            // ends the app.
            GlobalHandler.getMainHandler().postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    // If the inner fixer handles run, nothing is thrown and the early-use check is
                    // silently skipped.
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        throw runtimeException;
                    }
                }
            }, 200L);
        }
    }
    /**
     * When a fixer is set, each method first offers it the call. A non-null result replaces the
     * method's own body, so none of the items that method would register are created.
     */
    private static volatile IFixer __fixer__;

    private void initPerfectUserInfoConfig() {
        IFixer iFixer = __fixer__;
        // This is the same test as the other init methods use, with the condition inverted and an
        // early return.
        if (iFixer != null && iFixer.fix("initPerfectUserInfoConfig", "()V", this, new Object[0]) != null) {
            return;
        }
        // The tip counters below start at 0 and are grouped under one key, so they are registered
        // and reset together with the enable flag.
        ItemGroup itemGroup = addItem(new ItemGroup("perfect_user_info_tips_config"));
        // The default depends on the channel: 1 on a test channel, otherwise 0, so tips are on by
        // default only in test builds.
        this.mPerfectUserInfoTipsOnCommentEnable = itemGroup.addSubItem(new IntItem("perfect_user_info_tips_on_comment_enable", !SettingDebugUtils.isTestChannel() ? 0 : 1, true, 62));
        // The default is taken from the clock at construction, so it differs on every start until
        // a stored value exists.
        this.mPerfectUserInfoTipsOnCommentIsToday = itemGroup.addSubItem(new LongItem("perfect_user_info_tips_on_comment_day_is_today", System.currentTimeMillis(), false, 62));
        this.mPerfectUserInfoTipsOnCommentDayShowCount = itemGroup.addSubItem(new IntItem("perfect_user_info_tips_on_comment_day_show_count", 0, false, 62));
        this.mPerfectUserInfoTipsOnCommentShowCount = itemGroup.addSubItem(new IntItem("perfect_user_info_tips_on_comment_show_count", 0, false, 62));
        this.mNeedShowPerfectUserInfoTipsOnMineTab = itemGroup.addSubItem(new IntItem("need_show_perfect_user_info_tips_on_mine_tab", 1, false, 62));
    }

    private void initPublishConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initPublishConfig", "()V", this, new Object[0]) == null) {
            ItemGroup itemGroup = addItem(new ItemGroup("publish_wtt_config"));
            this.mPublishShareToWTTEnable = itemGroup.addSubItem(new IntItem("publish_share_to_wtt_enable", 1, true, 62));
            this.mPublishDynamicSendEnable = itemGroup.addSubItem(new IntItem("publish_dynamic_send_enable", 1, true, 62));
            this.mDynamicPostURL = itemGroup.addSubItem(new StringItem("dynamic_post_commit", "/xigua/publish/thread/v1/commit/", true, 62));
            this.mDynamicForwardUrl = itemGroup.addSubItem(new StringItem("dynamic_repost_commit", "/xigua/publish/repost/v1/commit2/", true, 62));
            this.mDynamicDraftList = itemGroup.addSubItem(new StringItem("dynamic_draft_list", "/xigua/publish/draft/v1/list/", true, 62));
            this.mDynamicDraftDelete = itemGroup.addSubItem(new StringItem("dynamic_draft_delete", "/xigua/publish/draft/v1/delete/", true, 62));
            this.mDynamicDraftSave = itemGroup.addSubItem(new StringItem("dynamic_draft_save", "/xigua/publish/draft/v1/save/", true, 62));
            this.mDynamicImageUpload = itemGroup.addSubItem(new StringItem("dynamic_image_upload", "/ugc/publish/image/v1/upload/", true, 62));
            this.mDynamicGifImageUpload = itemGroup.addSubItem(new StringItem("dynamic_gif_image_upload", "/ugc/publish/image/v1/upload_url/", true, 62));
            this.mDynamicMentionContract = itemGroup.addSubItem(new StringItem("dynamic_mention_contact", "/ugc/publish/post/v1/contact/", true, 62));
            this.mDynamicMentionSuggest = itemGroup.addSubItem(new StringItem("dynamic_mention_suggest", "/ugc/publish/post/v1/suggest/", true, 62));
            this.mDynamicCommentForwardURL = itemGroup.addSubItem(new StringItem("dynamic_comment_post_message_url", "/2/data/v5/post_message/", true, 62));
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
            ItemGroup itemGroup = addItem(new ItemGroup("xig_lynx_config"));
            // Items are registered under these key strings, not under the field names. For
            // example, mLynxTimelineTpDomain lives under xigua_hot_spot_lynx.
            this.mLynxSearchLynxTpDomain = itemGroup.addSubItem(new StringItem("lynx_search_lynx_tp_domain", "https://api.service.example/gf/lynx/search/template/", true, 39));
            this.mLynxTimelineTpDomain = itemGroup.addSubItem(new StringItem("xigua_hot_spot_lynx", "https://cdn.service.example/fe/lynx/templates/", true, 105));
            this.mLynxTTMainLynxTpDomain = itemGroup.addSubItem(new StringItem("lynx_tt_main_lynx_tp_domain", "https://api.service.example/gf/lynx/template/", true, 39));
            // Defaults to the empty string, not null.
            this.mLynxGeckoConfig = itemGroup.addSubItem(new StringItem("lynx_gecko_channel_config2", "", true, 39));
            // The string-set defaults in this group are null, not empty sets. Readers should
            // handle a null value until one is stored.
            this.mLynxGeckoPrefixList = itemGroup.addSubItem(new StringSetItem("gecko_prefix_list", null, true, 130));
            this.mLynxPreloadChannelList = itemGroup.addSubItem(new StringSetItem("intercept_gecko_channel", null, true, 131));
            this.mLynxSafeDomainList = itemGroup.addSubItem(new StringSetItem("lynx_safe_domain_list", null, true, 130));
            this.mLynxPrefetchChannelList = itemGroup.addSubItem(new StringSetItem("prefetch_channels", null, true, 130));
            this.mLynxChannelsList = itemGroup.addSubItem(new StringSetItem("channels", null, true, 131));
            this.mLynxGeckoXEnable = itemGroup.addSubItem(new IntItem("lynx_geckox_enable", 0, true, 131));
            // Debug switches go in their own group, and every one passes false where the Lynx
            // config items above pass true. Their defaults leave forced online templates and debug
            // mode off.
            ItemGroup lynxDebugItemGroup = addItem(new ItemGroup("xigua_lynx_debug_config"));
            this.mLynxDebugForceOnlineTemplate = lynxDebugItemGroup.addSubItem(new IntItem("lynx_debug_force_online_template", 0, false, 39));
            this.mLynxDebugForceOnlineTemplateType = lynxDebugItemGroup.addSubItem(new IntItem("lynx_debug_force_online_template_type", 1, false, 39));
            this.mLynxDebugForceOnlineTemplatePath = lynxDebugItemGroup.addSubItem(new StringItem("lynx_debug_force_online_template_path", "", false, 39));
            this.mLynxDebugEnable = lynxDebugItemGroup.addSubItem(new IntItem("lynx_debug_enable", 0, false, 39));
        }
    }

    private void initWebViewConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initWebViewConfig", "()V", this, new Object[0]) == null) {
            ItemGroup itemGroup = addItem(new ItemGroup("xigua_webview_config"));
            this.mEnableWebViewMonitor = itemGroup.addSubItem(new IntItem("bd_webview_iesweb_monitor_enable", 0, true, 101));
            // The cast is needed because setValueSyncMode returns a type wider than the item's
            // own. This item uses sync mode 1 and the next uses 0.
            this.mSearchGeckoPaths = (StringSetItem) itemGroup.addSubItem(new StringSetItem("search_gecko_path", null, true, 56)).setValueSyncMode(1);
            this.mWebviewSecLinkSwitch = (IntItem) itemGroup.addSubItem(new IntItem("secure_link_enable", 0, true, 130)).setValueSyncMode(0);
            // A group nested inside the webview group. Its four items are reached through
            // mWebViewBlackListScope.
            this.mWebViewBlackListScope = itemGroup.addSubItem(new ItemGroup("webview_blacklist"));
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
            ItemGroup itemGroup = addItem(new ItemGroup("play_list_config"));
            this.mPlayListShowEnable = (IntItem) itemGroup.addSubItem(new IntItem("play_list_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListHotShowEnable = (IntItem) itemGroup.addSubItem(new IntItem("play_list_hot_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListProfileShowEnable = (IntItem) itemGroup.addSubItem(new IntItem("play_list_profile_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListFavoriteShowEnable = (IntItem) itemGroup.addSubItem(new IntItem("play_list_favorite_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mVideoTagsToDetailLoadPlayList = (IntItem) itemGroup.addSubItem(new IntItem("video_tags_to_detail_play_list", 0, true, 48)).setValueSyncMode(1);
            this.mPlayListImmediatelyShowEnable = (IntItem) itemGroup.addSubItem(new IntItem("play_list_immediately_show_enable", 1, true, 62)).setValueSyncMode(1);
            this.mPlayListTitleHot = (StringItem) itemGroup.addSubItem(new StringItem("play_list_title_hot", "热门视频", true, 62)).setValueSyncMode(1);
            this.mPlayListTitleFavorite = (StringItem) itemGroup.addSubItem(new StringItem("play_list_title_favorite", "收藏的视频", true, 62)).setValueSyncMode(1);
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
            ItemGroup itemGroup = addItem(new ItemGroup("xigua_telephony_manager_hook_config"));
            this.mEnableTelephonyManagerHelper = itemGroup.addSubItem(new IntItem("xigua_tm_hook_enable", 0, true, 48));
            this.mEnableTelephonyManagerHelperLocalCheck = itemGroup.addSubItem(new IntItem("xigua_tm_local_check_enable", 0, true, 48));
        }
    }

    private void initPlayLibraryMediaConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initPlayLibraryMediaConfig", "()V", this, new Object[0]) == null) {
            ItemGroup itemGroup = addItem(new ItemGroup("toolset_media_config"));
            this.mPlayLibraryVideoMaxWidth = itemGroup.addSubItem(new IntItem("toolset_video_max_width", 720, true, 124));
            this.mPlayLibraryVideoMaxHeight = itemGroup.addSubItem(new IntItem("toolset_video_max_height", 1280, true, 124));
            // This message names 720P. It should change together with the 720 x 1280 defaults
            // above, because nothing ties the text to those numbers.
            this.mPlayLibraryVideoOutOfResolution = itemGroup.addSubItem(new StringItem("toolset_video_out_of_resolution", "当前暂不支持720P以上视频处理，请选择其他视频", true, 124));
            this.mPlayLibraryVideoMaxDuration = itemGroup.addSubItem(new IntItem("toolset_video_max_duration", 10, true, 124));
            // Together with the minimum below, the default image range is 100 to 4000.
            this.mPlayLibraryImageMaxDimension = itemGroup.addSubItem(new IntItem("toolset_image_max_dimension", 4000, true, 124));
            this.mPlayLibraryImageMinDimension = itemGroup.addSubItem(new IntItem("toolset_image_min_dimension", 100, true, 124));
            this.mPlayLibraryImageOutOfResolution = itemGroup.addSubItem(new StringItem("toolset_image_out_of_resolution", "当前暂不支持处理该尺寸的图片，请选择其他图片", true, 124));
        }
    }

    private void initQualityConfig() {
        IFixer iFixer = __fixer__;
        if (iFixer == null || iFixer.fix("initQualityConfig", "()V", this, new Object[0]) == null) {
            ItemGroup itemGroup = addItem(new ItemGroup("quality_user_perceptible_switch"));
            this.mQualityEnable = itemGroup.addSubItem(new BooleanItem("quality_enable", false, true, 43));
            this.mQualityTimingStatEnable = itemGroup.addSubItem(new BooleanItem("quality_timing_stat_enable", false, true, 43));
            this.mQualityErrorStatEnable = itemGroup.addSubItem(new BooleanItem("quality_error_stat_enable", false, true, 43));
            this.mQualityDoubleSend = itemGroup.addSubItem(new BooleanItem("quality_double_send", false, true, 43));
            this.mQualityFlushDuration = itemGroup.addSubItem(new IntItem("quality_flush_duration", 600003, true, 43));
            this.mQualityMinStatDuration = itemGroup.addSubItem(new IntItem("quality_min_stat_duration", 0, true, 43));
            this.mQualityMaxStatDuration = itemGroup.addSubItem(new IntItem("quality_max_stat_duration", 300000, true, 43));
            this.mQualityMaxTimelineSize = itemGroup.addSubItem(new IntItem("quality_max_timeline_size", 600, true, 43));
            this.mQualityErrorStatInterval = itemGroup.addSubItem(new IntItem("quality_error_stat_interval", 3000, true, 43));
            // These defaults are empty sets, not null as in the Lynx and webview sets. A reader
            // can iterate them without a null check.
            this.mQualityTimingStatBlackList = itemGroup.addSubItem(new StringSetItem("quality_timing_stat_black_list", new HashSet(), true, 43));
            this.mQualityErrorStatBlackList = itemGroup.addSubItem(new StringSetItem("quality_error_stat_black_list", new HashSet(), true, 43));
            this.mActionStepMonitor = itemGroup.addSubItem(new IntItem("action_step_monitor", 0, true, 90));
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
     * Parses a float setting and returns the fallback for null, empty or unparsable text. For
     * example, "1.5" gives 1.5f, while "abc" or "" gives the fallback. Float.parseFloat accepts surrounding
     * whitespace and the words NaN and Infinity, so " 2 " gives 2.0f and "NaN" gives NaN rather
     * than the fallback.
     */
    private float parseSetting(String value, float fallback) {
        IFixer iFixer = __fixer__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("parseSetting", "(Ljava/lang/String;F)F", this, new Object[]{value, Float.valueOf(fallback)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so neither reaches parseFloat.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                // unparsable value falls back to the default
            }
        }
        return fallback;
    }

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

    public boolean canUseTTVideoEngineDownloader() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("canUseTTVideoEngineDownloader", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // The plugin version is read even when the setting is off. Both the setting and a
        // medialoader plugin version of at least 15313 are required.
        boolean pluginSupported = PluginVersionCache.getPluginVersion("com.ss.mediakit.medialoader") >= 15313;
        return mXGMineTabUseTTVideoEngineDownloader.enable() && pluginSupported;
    }

    public boolean containsPendingShowLocationDialogFlag() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("containsPendingShowLocationDialogFlag", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return mSp.contains("pending_show_location_dialog");
    }

    public boolean getAccoountVerifiedEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAccoountVerifiedEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        BooleanItem booleanItem = this.accountVerifiedEnable;
        // If the item is null, the result is false.
        return booleanItem != null && ((Boolean) booleanItem.get()).booleanValue();
    }

    public JSONObject getAdDownloadSDKConfig() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAdDownloadSDKConfig", "()Lorg/json/JSONObject;", this, new Object[0])) != null) {
            return (JSONObject) fix.value;
        }
        // This parses once and caches the result. Once cached, later changes to the string setting
        // are not re-read by this getter. An empty setting returns null without parsing. A parse
        // failure is ignored and leaves the cache null, so parsing is tried again on the next
        // call.
        if (this.mAdDownloadConfigJsonObj == null && !TextUtils.isEmpty(this.mAdDownloadSDKConfig.get())) {
            try {
                this.mAdDownloadConfigJsonObj = new JSONObject(this.mAdDownloadSDKConfig.get());
            } catch (Exception ignored) {
            }
        }
        return this.mAdDownloadConfigJsonObj;
    }

    public JSONObject getAdSecureSdkConfig() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAdSecureSdkConfig", "()Lorg/json/JSONObject;", this, new Object[0])) != null) {
            return (JSONObject) fix.value;
        }
        // This uses the same lazy parse-once cache as getAdDownloadSDKConfig. Here a malformed
        // JSON string is reported to ExceptionMonitor, and the method returns null until a later
        // call parses successfully.
        if (this.mAdSecureSdkConfigJson == null && !TextUtils.isEmpty(this.mAdSecureSdkConfig.get())) {
            try {
                this.mAdSecureSdkConfigJson = new JSONObject(this.mAdSecureSdkConfig.get());
            } catch (Exception e) {
                ExceptionMonitor.ensureNotReachHere(e);
            }
        }
        return this.mAdSecureSdkConfigJson;
    }

    public boolean getAllowHtmlVideo() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAllowHtmlVideo", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Without a fixer result, HTML video is always allowed.
        return true;
    }

    public boolean getForceJsPermission() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getForceJsPermission", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Without a fixer result, JS permission is never forced.
        return false;
    }

    public int getLastUpdateVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getLastUpdateVersionCode", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        // The field starts at 0, and this class does not assign it anywhere else.
        return this.mLastUpdateVersionCode;
    }

    public int getLittleVideoBufferControlEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getLittleVideoBufferControlEnable", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        // This returns the little-video "notify buffering directly" value from the shared buffer
        // config.
        return this.mVideoBufferSettings.getLittleNotifyBufferingDirectly().get().intValue();
    }

    /**
     * Parses a comma-separated list, for example "1,2,3" gives [1, 2, 3]. Any entry that is not a
     * plain integer makes the whole result null. That includes an empty setting, because
     * "".split(",") yields [""], and entries with spaces such as "1, 2".
     */
    public int[] getMiddleTabList() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getMiddleTabList", "()[I", this, new Object[0])) != null) {
            return (int[]) fix.value;
        }
        try {
            if (this.mMiddleTabList == null) {
                return null;
            }
            String[] split = this.mMiddleTabList.get().split(",");
            if (split == null) {
                return null;
            }
            int[] iArr = new int[split.length];
            for (int i = 0; i < split.length; i++) {
                iArr[i] = Integer.parseInt(split[i]);
            }
            return iArr;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public int getShortVideoBufferControlEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getShortVideoBufferControlEnable", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        // This returns the short-video "notify buffering directly" value from the shared buffer
        // config.
        return this.mVideoBufferSettings.getShortNotifyBufferingDirectly().get().intValue();
    }

    public int getVideoLogCacheLength() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getVideoLogCacheLength", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        return this.mVideoLogCacheLength.get().intValue();
    }

    public int getVideoLogNeedSyncLength() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getVideoLogNeedSyncLength", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        return this.mVideoLogNeedSyncLength.get().intValue();
    }

    public long getWebTransDelaySec() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getWebTransDelaySec", "()J", this, new Object[0])) != null) {
            return ((Long) fix.value).longValue();
        }
        // The delay is in seconds and is fixed at 3 unless a fixer result overrides it.
        return 3;
    }

    @Override
    protected void initItems() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initItems", "()V", this, new Object[0]) == null) {
            // This observer removes itself on its first callback, so only the first server change
            // is handled, and only a 0 to 1 change acts on it.
            this.mAutoPlayNextEnableByServer.registerObserver(new SettingsObserver<Integer>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChanged(Integer oldValue, Integer newValue) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onChanged", "(Ljava/lang/Integer;Ljava/lang/Integer;)V", this, new Object[]{oldValue, newValue}) == null) {
                        AppSettings.this.mAutoPlayNextEnableByServer.unregisterObserver(this);
                        // Server switched auto-play-next on: apply the default to the user setting
                        if (oldValue.intValue() == 0 && newValue.intValue() == 1) {
                            // The copy into the user setting is posted to the main handler, so it
                            // runs on the main thread after this callback returns.
                            GlobalHandler.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;
                                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                        AppSettings.this.mAutoPlayNextEnableByUser.set(AppSettings.this.mAutoPlayNextSettingDefault.enable());
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // This observer stays registered, so every later change to the setting updates the
            // decoder's static flag. Any value above 0 turns it on.
            this.mHeifWppEnabled.registerObserver(new SettingsObserver<Integer>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChanged(Integer oldValue, Integer newValue) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onChanged", "(Ljava/lang/Integer;Ljava/lang/Integer;)V", this, new Object[]{oldValue, newValue}) == null) {
                        HeifDecoder.sHeifWppEnable = newValue.intValue() > 0;
                    }
                }
            });
            // This sets the flag from the value held at init. The observer above only covers
            // values that arrive afterwards.
            HeifDecoder.sHeifWppEnable = this.mHeifWppEnabled.enable();
            // This observer is one-shot. It unregisters on its first change, and nothing here
            // calls setContentCheck at init, so the content check is only set when a change
            // arrives.
            this.mFrescoContentCheckEnabled.registerObserver(new SettingsObserver<Integer>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChanged(Integer oldValue, Integer newValue) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onChanged", "(Ljava/lang/Integer;Ljava/lang/Integer;)V", this, new Object[]{oldValue, newValue}) == null) {
                        AppSettings.this.mFrescoContentCheckEnabled.unregisterObserver(this);
                        FrescoUtils.setContentCheck(newValue.intValue() > 0);
                    }
                }
            });
        }
    }

    public boolean isAiEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAiEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mAiEnabled.get().booleanValue();
    }

    public boolean isAsyncPositionAdEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAsyncPositionAdEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // The master async API switch must also be on. The ad switch alone does nothing.
        return this.mPlayerAsyncApi.enable() && this.mPlayerAsyncPositionAd.enable();
    }

    public boolean isAsyncPositionCoreEventEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAsyncPositionCoreEventEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // This needs the same master async API switch plus the core-event switch.
        return this.mPlayerAsyncApi.enable() && this.mPlayerAsyncPositionCoreEvent.enable();
    }

    public boolean isAudioModeServerEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAudioModeServerEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Server audio mode also needs no-picture play support. When that support is absent, the
        // result is false even with the server switch on.
        return this.mAudioModeServer.enable() && isNoPicturePlaySupported();
    }

    public boolean isAutoPlayNextEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAutoPlayNextEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Auto-play-next needs both the server switch and the user's own setting. The user setting
        // alone cannot turn it on.
        return this.mAutoPlayNextEnableByServer.enable() && this.mAutoPlayNextEnableByUser.enable();
    }

    public boolean isBackgroundPlayButtonEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayButtonEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // -1 means the user never chose, so the server value applies
        return (this.mBackgroundPlayButtonUser.get().intValue() == -1 ? this.mBackgroundPlayButtonServer : this.mBackgroundPlayButtonUser).enable();
    }

    public boolean isBackgroundPlayEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Background play needs the server side, which itself includes no-picture play support,
        // and the effective button state.
        return isBackgroundPlayServerEnabled() && isBackgroundPlayButtonEnabled();
    }

    public boolean isBackgroundPlayServerEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayServerEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mBackgroundPlay.enable() && isNoPicturePlaySupported();
    }

    public boolean isBackgroundPlayV2Enabled(boolean expose) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayV2Enabled", "(Z)Z", this, new Object[]{Boolean.valueOf(expose)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // V2 shares the button state with the first version, but its server side comes from the
        // A/B experiment instead of the mBackgroundPlay setting.
        return isBackgroundPlayButtonEnabled() && isBackgroundPlayV2ServerEnabled(expose);
    }

    public boolean isBackgroundPlayV2ServerEnabled(boolean expose) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayV2ServerEnabled", "(Z)Z", this, new Object[]{Boolean.valueOf(expose)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // expose is passed straight to the experiment check, after no-picture play support is
        // confirmed.
        return isNoPicturePlaySupported() && AbClientExperiments.INSTANCE.isBgpV2Enable(expose);
    }

    public boolean isDanmakuMaskSettingEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isDanmakuMaskSettingEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Three conditions are required: the setting read through inst(), Android API 21 or later,
        // and a "com.ss.ttm" plugin version of at least 2076.
        int playerVersion = PluginVersionCache.getPluginVersion("com.ss.ttm");
        return inst().mDanmakuMaskSettingEnable.enable() && Build.VERSION.SDK_INT >= 21 && playerVersion >= 2076;
    }

    public boolean isEnableBackPressRefresh() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isEnableBackPressRefresh", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // When the pad adapter is enabled, back-press refresh is always off, whatever the setting
        // holds.
        if (PadDeviceUtils.isPadAdapterEnable()) {
            return false;
        }
        int intValue = this.mEnableBackPressRefresh.get().intValue();
        // Only the values 1, 2 and 4 enable it. Values such as 0, 3 or 5 disable it.
        return intValue == 1 || intValue == 2 || intValue == 4;
    }

    public boolean isFPSOptimizeForLowLevelROM() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isFPSOptimizeForLowLevelROM", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mFeedFPSOptimize.enable();
    }

    public boolean isFixedVideoSpeedEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isFixedVideoSpeedEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mFixedVideoSpeedExtend.enable();
    }

    /**
     * z is not used, so this returns the same result as the no-argument overload.
     */
    public boolean isFixedVideoSpeedEnable(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isFixedVideoSpeedEnable", "(Z)Z", this, new Object[]{Boolean.valueOf(z)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mFixedVideoSpeedExtend.enable();
    }

    public boolean isHardwareDecodeEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isHardwareDecodeEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // In debug mode a local override (-1 = unset) takes precedence over the server value
        int i = -1;
        if (SettingDebugUtils.isDebugMode()) {
            i = SettingDebugUtils.getInstance().getInt("video_hardware_decode_enabled", -1);
        }
        // A debug override of 1 forces hardware decode on. Any other value except -1 forces it
        // off.
        return i != -1 ? i == 1 : this.mShortVideoHardwareDecode.enable();
    }

    private static final String PENDING_SHOW_LOCATION_DIALOG = "pending_show_location_dialog";

    public boolean isLongPressGestureEnabled() {
        // When the fixer is set and returns a result, that value is returned instead of the logic
        // below. The same pattern repeats in every method.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLongPressGestureEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Either flag enables long press, so the 3x speed experiment switches it on even when the
        // gesture flag is off.
        return this.mLongPressGestureEnable.enable() || this.mSpeed3XExtendedExperiment.enable();
    }

    public boolean isServerCacheSizeEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isServerCacheSizeEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int debugOverride = -1;
        if (SettingDebugUtils.isDebugMode()) {
            debugOverride = SettingDebugUtils.getInstance().getInt("video_server_cache_size_enabled", -1);
        }
        // A debug value of -1 means no override and defers to the server flag. An override of 1
        // enables and any other value disables, so 0 and 2 both turn it off. Outside debug mode
        // the server flag always decides.
        return debugOverride != -1 ? debugOverride == 1 : this.mEnableServerCacheSize.enable();
    }

    public boolean isShortAutoResolutionEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShortAutoResolutionEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Auto resolution needs DASH and its own flag, and it is turned off whenever standalone
        // ABR startup is on.
        return this.mShortVideoEnableDash.enable() && this.mShortAutoResolutionEnable.enable() && !this.mABRSettingWrapper.standAloneAbrStartup.enable();
    }

    public boolean isShortVideoSpeedPlayEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShortVideoSpeedPlayEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mShortVideoEnableSpeedRatio.enable();
    }

    public boolean isShowShareChannelIndividual() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowShareChannelIndividual", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The setting is read once and then cached. It is read again only while the cached value
        // is still -1, so later setting changes are not seen by this instance.
        if (this.mShowShareChannel == -1) {
            this.mShowShareChannel = ((Integer) inst().mShowShareChannelIndividual.get()).intValue();
        }
        // Any value of 1 or more shows the channels individually. 0 and negative values do not.
        return this.mShowShareChannel >= 1;
    }

    public boolean isSupportVivoFrc() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportVivoFrc", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only these two exact, case-sensitive model strings match. Putting the constant first
        // avoids calling equals on a null Build.MODEL.
        return "V2024A".equals(Build.MODEL) || "V2025A".equals(Build.MODEL);
    }

    public boolean isUseStreamPlayUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isUseStreamPlayUrl", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only exactly 1 selects the stream URL, and every other stored value means no.
        return ((Integer) inst().mUseStreamPlayUrl.get()).intValue() == 1;
    }

    public boolean isVideoControllerUIOptimized() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoControllerUIOptimized", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only bit 0 is tested. For example, 3 gives true and 2 gives false.
        return (this.mBitMaskConfig.get().intValue() & 1) == 1;
    }

    public boolean isVideoFollowEmptyDataGuideSwitchEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoFollowEmptyDataGuideSwitchEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only exactly 1 enables the switch.
        return this.mVideoFollowEmptyDataGuideSwitchEnable.get().intValue() == 1;
    }

    public boolean isVideoLogCacheEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoLogCacheEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mEnableVideoLogCache.enable();
    }

    public boolean isVideoPlayAsyncEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoPlayAsyncEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Async play is never used together with SurfaceView, even when the async flag is on.
        return this.mVideoPlayAysnc.enable() && !this.mPlayerUseSurfaceView.enable();
    }

    public boolean isVisitorModeEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVisitorModeEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The feature flag and the visitor-mode flag must both be on.
        return inst().mVisitorModeFeatureEnable.enable() && inst().mVisitorModeEnable.enable();
    }

    public boolean isVolumeBrightGestureGuideEnable(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVolumeBrightGestureGuideEnable", "(Landroid/content/Context;)Z", this, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean showGuide = false;
        if (!inst().mShowVolumeBrightGuide.enable()) {
            return false;
        }
        // The default passed here is 0, and a ratio of 0 or below keeps the guide off.
        float minRatio = parseSetting(inst().mVolumeBrightGuideRatio.get(), 0.0f);
        if (minRatio <= 0.0f) {
            return false;
        }
        int denominator = com.ss.android.videoshop.utils.ScreenUtils.getScreenWidth(context);
        int numerator = com.ss.android.videoshop.utils.ScreenUtils.getScreenHeight(context);
        // guide is shown only when the size ratio reaches the configured threshold
        if (denominator != 0 && numerator != 0 && (float) numerator / denominator >= minRatio) {
            showGuide = true;
        }
        return showGuide;
    }

    public boolean isWebTransDisable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isWebTransDisable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // This always returns false unless the fixer supplies a value.
        return false;
    }

    public float newBrightnessRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newBrightnessRatio", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // 2.0 is the fallback passed to parseSetting for the brightness ratio.
        return parseSetting(this.mBrightnessRatio.get(), 2.0f);
    }

    public float newVolumeRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newVolumeRatio", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // 1.2 is the fallback passed to parseSetting for the volume ratio.
        return parseSetting(this.mVolumeRatio.get(), 1.2f);
    }

    public void removePendingShowLocationDialogFlag() {
        IFixer iFixer = __fixer_ly06__;
        // For void methods, a non-null fixer result skips the default write.
        if (iFixer == null || iFixer.fix("removePendingShowLocationDialogFlag", "()V", this, new Object[0]) == null) {
            // The key is removed with apply(), which commits asynchronously, so a read in the same
            // frame may still see it.
            this.mSp.edit().remove(PENDING_SHOW_LOCATION_DIALOG).apply();
        }
    }

    public void savePendingShowLocationDialogFlag() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("savePendingShowLocationDialogFlag", "()V", this, new Object[0]) == null) {
            // The flag is stored as the int 1 under the same key that the remove call clears.
            this.mSp.edit().putInt(PENDING_SHOW_LOCATION_DIALOG, 1).apply();
        }
    }

    public void setBackgroundPlayButtonState(boolean state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackgroundPlayButtonState", "(Z)V", this, new Object[]{Boolean.valueOf(state)}) == null) {
            this.mBackgroundPlayButtonUser.set(state);
        }
    }

    public boolean useLittleVideoLocalHardwareDecode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("useLittleVideoLocalHardwareDecode", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Local hardware decode is dropped only when both server mode and close-local are enabled.
        // Either flag off keeps it.
        return !this.mLittleVideoHardwareDecodeServerModeCloseLocal.enable() || !this.mLittleVideoHardwareDecodeServerMode.enable();
    }

    public boolean useShortVideoLocalHardwareDecode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("useShortVideoLocalHardwareDecode", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The rule is the same as for little video: both flags must be on to give false.
        return !this.mShortVideoHardwareDecodeServerModeCloseLocal.enable() || !this.mShortVideoHardwareDecodeServerMode.enable();
    }
}
