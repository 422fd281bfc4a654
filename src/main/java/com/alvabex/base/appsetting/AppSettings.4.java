package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.FakeIconWidgetConfig;
import com.alvabex.base.appsetting.config.FlutterOfflineConfig;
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
 * Each public field holds one setting as a typed item. SettingsDesc carries the description and
 * SettingsScope the business and module grouping. On/off switches are stored in two ways, IntItem
 * with numeric codes and BooleanItem. A value's meaning comes from its own description, not from
 * the field's type or name.
 */
public class AppSettings extends BaseSettings {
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
}
