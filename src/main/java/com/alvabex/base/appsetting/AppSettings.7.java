package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.QingmingPreheatConfig;
import com.alvabex.base.appsetting.config.RealtimeFeedbackConfig;
import com.alvabex.base.appsetting.config.SearchSettings;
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
 * No field here has an initializer, so each item and config object stays null until something
 * outside this class assigns it. Reading any of them before that throws NullPointerException, and
 * this applies equally to the annotated fields.
 */
public class AppSettings extends BaseSettings {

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
}
