package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.LongPanguConfig;
import com.alvabex.base.appsetting.config.NewAgeExperimentConfig;
import com.alvabex.base.appsetting.config.PushGuideSettings;
import com.alvabex.base.appsetting.config.XgMediaLoaderConfig;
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
 * Holds one typed item per setting, in ASCII order of field name, so uppercase runs such as mMDL
 * sort before mMakeUp. Most switches are IntItem rather than BooleanItem, which lets a key carry
 * more than two states.
 */
public class AppSettings extends BaseSettings {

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
}
