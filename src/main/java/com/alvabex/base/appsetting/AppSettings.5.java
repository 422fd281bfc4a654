package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.GrSettings;
import com.alvabex.base.appsetting.config.HapticAndVibrateConfig;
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
 * Each field declares one stored setting. Its item type fixes what kind of value the key holds:
 * int, long, boolean, string, string set or item group.
 */
public class AppSettings extends BaseSettings {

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
    public GrSettings mGrSettings;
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
}
