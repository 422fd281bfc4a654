package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.ExternalSubtitleConfig;
import com.alvabex.base.appsetting.config.ShareGuideSettings;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

/**
 * Each field holds one setting through a typed item, so the item type fixes the kind of value the
 * setting carries. Several switches are IntItem rather than BooleanItem because they take more
 * than two states. mSmsLoginGroup uses 0 to 2 and mStrengthFullscreenStyle uses 0 to 3.
 */
public class AppSettings extends BaseSettings {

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

}
