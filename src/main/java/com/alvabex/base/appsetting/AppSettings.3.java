package com.alvabex.base.appsetting;

import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

/**
 * Settings items tagged by business and module through SettingsScope. Many IntItem fields act as
 * flags or small enumerations, and their allowed values appear only in the SettingsDesc text, so a
 * new value must be added to the description as well as to every reader.
 */
public class AppSettings extends BaseSettings {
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
}
