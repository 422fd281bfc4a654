package com.alvabex.base.appsetting;

import com.alvabex.base.appsetting.config.ApkDownloadComplianceConfig;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public class AppSettings extends BaseSettings {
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
}
