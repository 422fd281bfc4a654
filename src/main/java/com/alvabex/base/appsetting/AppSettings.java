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

    public ItemGroup danmakuPublishConfig;

    public IntItem emoticonTipsHasShown;

    @SettingsDesc("弹幕行高设置")
    public DanmakuLineHeightConfig danmakuTextLineSetting;

    public VideoPlayerSettings mABRSettingWrapper;

    public StringItem flutterSettings;

    public BooleanItem isIntelligentAddStickerEnable;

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

    public IntItem freeTrafficLastRequestUpdateInterval;

    public IntItem freeTrafficRequestInterval;

    public IntItem freeTrafficLocalQueryInterval;

    public IntItem freeTrafficRemainFlowThreshold;

    public IntItem freeTrafficIsShowOrderTips;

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

    @SettingsDesc("帐号管理-帐号认证开关 false-关 true-开")
    public BooleanItem accountVerifiedEnable;

    @SettingsDesc("头像框功能开关")
    public IntItem avatarPendentEnable;

    public DubConfig dubConfigSettings;

    /**
     * Playback progress as a percent, 0 to 100. With 80, the post-roll request fires once 80% of
     * the video has played.
     */
    @SettingsDesc("触发后贴片请求的播放进度0-100")
    public IntItem endPatchRequestPercent;

    public StringItem mAbVersion;

    @SettingsDesc("注销用户点击关注展示文案")
    @SettingsScope(business = "帐号", modules = "账号相关toast_message")
    public StringItem mAccountStatusMessageConfig;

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
}
