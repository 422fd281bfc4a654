package com.alvabex.base.appsetting;
import com.alvabex.base.appsetting.config.ShortPlayerBufferConfig;
import com.alvabex.base.appsetting.config.PlayerBizConfig;
import com.alvabex.base.appsetting.config.VideoPrepareSettings;
import com.alvabex.base.appsetting.config.VolumeBalanceConfig;
import com.alvabex.base.appsetting.config.PreloadConfig;
import com.alvabex.base.appsetting.config.UserExperienceSettings;
import com.alvabex.base.appsetting.config.UserRetainConfig;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

/**
 * Declares this class's settings as typed item fields on a BaseSettings subclass. No field is
 * assigned anywhere in this class, and the class has no methods. Many IntItem fields act as
 * switches: where a description gives values, 0 keeps the old behaviour and 1 turns the feature
 * on.
 */
public class AppSettings extends BaseSettings {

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
}
