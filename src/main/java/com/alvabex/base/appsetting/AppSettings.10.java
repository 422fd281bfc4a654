package com.alvabex.base.appsetting;

import android.content.Context;
import com.alvabex.base.appsetting.config.FlutterOfflineConfig;
import com.alvabex.base.appsetting.config.LongPanguConfig;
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
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BaseItem;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Settings persisted under the preference name "app_setting". Each init method registers items
 * either into a named ItemGroup or directly on the settings, and stores the returned instance in a
 * field so callers read values through that field.
 */
public class AppSettings extends BaseSettings {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Read only by the constructor's debug check. It has to be true before the first instance is
     * built on the main process, or debug builds crash shortly after construction.
     */
    public static volatile boolean URGENT_SETTINGS_READY = false;
    private final int maskControllerSwitch = 1;
    private int mLastUpdateVersionCode;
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
    public LongPanguConfig mLongPanGuConfigSettings;
    public FlutterOfflineConfig mFlutterOfflineConfig;
    @SettingsDesc("引擎自主上报开关，默认关，走APP")
    @SettingsScope(business = "播放器", modules = "引擎初始化配置")
    public IntItem reportLogByEngine;
    @SettingsDesc("是否使用视频云缓存，0：不允许，1：允许")
    @SettingsScope(business = "基础业务", modules = "缓存")
    public IntItem mXGMineTabUseTTVideoEngineDownloader;
    public LongItem mMinViewDuration;
    public IntItem mMinVideoViewCount;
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
    @SettingsDesc("详情页使用article/information接口的ArticleInfo数据更新mPgcUser")
    public BooleanItem mUpdatePgcUserWithArticleInfo;
    @SettingsDesc("0:每次点击登录/三方icon均需要勾选协议, 1:首次点击需勾选协议成功登录后无需再次勾选, 2:无需勾选协议")
    @SettingsScope(business = "帐号", modules = "用户协议审核力度")
    public IntItem userAgreementAuditLevel;

    @SettingsScope(business = "基础能力", modules = "Feed 快速冷启动实验")
    public IntItem mFeedRequestOpt;
    @SettingsScope(business = "基础能力", modules = "Feed下拉刷新图片预加载")
    public IntItem mFeedRefreshImagePreload;
    @SettingsScope(business = "基础能力", modules = "FeedPreload图片预加载")
    public IntItem mFeedPreloadImagePreload;
    @SettingsScope(business = "详情页", modules = "详情页view缓存")
    public IntItem mGlobalViewCacheEnable;
    public IntItem mScoreDialogCalmDownPeriod;
    public IntItem mScoreDialogMaxShowtime;
    @SettingsScope(business = "基础能力", modules = "Applog设置延迟实验")
    public IntItem mApplogIntervalOpt;
    @SettingsScope(business = "基础能力", modules = "路由跳转优化")
    public IntItem mRouterOpt;
    @SettingsScope(business = "基础能力", modules = "路由跳转埋点统计开关")
    public IntItem mRouterCostTimeSampleEnable;
    @SettingsScope(business = "基础能力", modules = "路由跳转埋点统计")
    public IntItem mRouterCostTimeSample;

    @SettingsScope(business = "基础能力", modules = "fresco sr优化")
    public IntItem mFrescoSROpt;
    @SettingsDesc("Fresco 采样优化")
    @SettingsScope(business = "基础能力", modules = "fresco 采样优化")
    public IntItem mFrescoSampleOpt;
    @SettingsScope(business = "商业化", modules = "开屏广告异步下载功能")
    public IntItem mSplashAdAsyncDownload;
    @SettingsScope(business = "基础能力", modules = "Applog特定产场景优化")
    public IntItem mAppLogIntervalSecenOpt;
    public IntItem mFeedOptPullPreload;
    public IntItem mFeedQueryRetryTimes;
    public IntItem mFeedQueryTimeOutDuration;
    public StringItem mPluginPriority;
    public IntItem mPrivacyDialogDelayEnable;
    public IntItem mCombineOptAbClientUserType;
    public IntItem mDelayTaskOptAbClientUserType;
    public IntItem mCombineOptForbid;
    public IntItem mColdLaunchUserType;
    public IntItem mColdLuanchForceClose;
    public IntItem mNewUserTaskOptExpUserType;
    public IntItem mNewUserFirstFeedOptExpUserType;
    public IntItem mNewUserFirstFeedOptAndroidQExpUserType;
    public IntItem mFollowInBottomAbClientUserType;
    public IntItem mFirstFrameOptExpUserType;
    public IntItem mAutoPlayToastExpUserType;
    public IntItem mLottieOptStrategy;
    public IntItem mLottieOptTotalSwitch;
    public IntItem mFrescoResumeThreshold;
    public IntItem mFrescoPauseThreshold;
    public IntItem mAppLogInitPreload;
    public IntItem mFeedExperimentUserType;
    public IntItem mFrescoCacheKeyOpt;
    public IntItem mNewUserNetworkClientUserType;
    public StringItem mImageControlFeed;
    public StringItem mImageControlDetail;
    public IntItem mImageCombineExp;
    public IntItem mLastUpdateVersionCodeItem;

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
        this.mFeedOptPullPreload = itemGroup.addChild(new IntItem("feed_opt_pull_preload", 0, true, 36));
        // setValueSyncMode does not return IntItem here, so the result is cast back before being
        // stored. The same pattern recurs on every chained line below.
        this.mTTNetPushProcessOptEnable = (IntItem) itemGroup.addChild(new IntItem("ttnet_push_process_opt_enable", 0, true, 36)).setValueSyncMode(1);
        // The default of -1 is distinct from the 0 default used by most switch-style items in this
        // group. The user_type_* items default to -1 as well.
        this.mFeedQueryRetryTimes = itemGroup.addChild(new IntItem("feed_query_retry_times", -1, true, 45));
        this.mFeedQueryTimeOutDuration = itemGroup.addChild(new IntItem("feed_query_timeout_duration", -1, true, 45));
        this.mPrivacyDialogDelayEnable = itemGroup.addChild(new IntItem("privacy_dialog_delay_enable", 0, false, 36));
        this.mPluginPriority = itemGroup.addChild(new StringItem("plugin_init_priority", "", true, 50));
        this.mCombineOptAbClientUserType = itemGroup.addChild(new IntItem("user_type_combine_opt_v2021_9", -1, false, 26));
        this.mColdLaunchUserType = itemGroup.addChild(new IntItem("user_type_cold_launch_9_10_v2", -1, false, 36));
        this.mColdLuanchForceClose = (IntItem) itemGroup.addChild(new IntItem("cold_launch_force_close", -1, true, 36)).setValueSyncMode(1);
        this.mCombineOptForbid = itemGroup.addChild(new IntItem("combine_opt_forbid_v2021_9", -1, true, 26));
        this.mNewUserTaskOptExpUserType = itemGroup.addChild(new IntItem("new_user_task_opt_exp_user_type_968", -1, false, 69));
        this.mNewUserFirstFeedOptExpUserType = itemGroup.addChild(new IntItem("new_user_first_feed_opt_exp_user_type_972", -1, false, 69));
        this.mNewUserFirstFeedOptAndroidQExpUserType = itemGroup.addChild(new IntItem("new_user_first_feed_opt_androidQ_exp_user_type_988", -1, false, 69));
        this.mFirstFrameOptExpUserType = itemGroup.addChild(new IntItem("first_frame_opt_exp_user_type_1006", -1, false, 69));
        this.mAutoPlayToastExpUserType = itemGroup.addChild(new IntItem("auto_play_toast_exp_user_type_1006", -1, false, 69));
        this.mTwoImagePreRenderForbid = itemGroup.addChild(new IntItem("two_image_pre_render_forbid_2", -1, true, 93));
        this.mDelayTaskOptAbClientUserType = itemGroup.addChild(new IntItem("user_type_delay_task_opt", -1, false, 69));
        this.mFollowInBottomAbClientUserType = itemGroup.addChild(new IntItem("follow_in_bottom_tab_user_type", -1, false, 45));
        this.mTopRedesignAbClientUserType = itemGroup.addChild(new IntItem("new_age_top_redesign_user_type_2", -1, false, 45));
        this.mRouterOpt = (IntItem) itemGroup.addChild(new IntItem("ads_router_opt_enable", 0, true, 36)).setValueSyncMode(1);
        this.mRouterCostTimeSample = (IntItem) itemGroup.addChild(new IntItem("ads_router_cost_time_sample", 0, true, 36)).setValueSyncMode(1);
        this.mRouterCostTimeSampleEnable = (IntItem) itemGroup.addChild(new IntItem("ads_router_cost_time_sample_enable", 0, true, 36)).setValueSyncMode(1);
        this.mFeedRequestOpt = (IntItem) itemGroup.addChild(new IntItem("feed_request_opt", 0, true, 36)).setValueSyncMode(1);
        this.mNewUserNetworkClientUserType = itemGroup.addChild(new IntItem("user_type_new_user_network_exp_966", -1, false, 26));
        this.mImageControlFeed = itemGroup.addChild(new StringItem("image_control_feed", "", true, 36));
        this.mImageControlDetail = itemGroup.addChild(new StringItem("image_control_detail", "", true, 36));
        this.mLottieOptTotalSwitch = (IntItem) itemGroup.addChild(new IntItem("lottie_opt_total_switch", 0, true, 36)).setValueSyncMode(1);
        this.mLottieOptStrategy = (IntItem) itemGroup.addChild(new IntItem("lottie_opt_strategy", 0, true, 36)).setValueSyncMode(1);
        this.mFrescoResumeThreshold = (IntItem) itemGroup.addChild(new IntItem("fresco_resume_load_threshold", 80, true, 36)).setValueSyncMode(1);
        this.mFrescoPauseThreshold = (IntItem) itemGroup.addChild(new IntItem("fresco_pause_load_threshold", 120, true, 36)).setValueSyncMode(1);
        this.mAppLogInitPreload = (IntItem) itemGroup.addChild(new IntItem("applog_init_preload", 0, true, 36)).setValueSyncMode(1);
        this.mFeedPreloadImagePreload = (IntItem) itemGroup.addChild(new IntItem("feed_preload_image_preload_count", 0, true, 36)).setValueSyncMode(1);
        this.mFeedRefreshImagePreload = (IntItem) itemGroup.addChild(new IntItem("feed_refresh_image_preload_count", 0, true, 36)).setValueSyncMode(1);
        this.mFeedExperimentUserType = itemGroup.addChild(new IntItem("user_type_feed_956", -1, false, 36));
        this.mFrescoCacheKeyOpt = (IntItem) itemGroup.addChild(new IntItem("fresco_cache_key_opt", 0, true, 36)).setValueSyncMode(1);
        this.mFrescoSampleOpt = (IntItem) itemGroup.addChild(new IntItem("fresco_sample_opt", 0, true, 36)).setValueSyncMode(1);
        this.mFrescoSROpt = (IntItem) itemGroup.addChild(new IntItem("fresco_sr_opt", 0, true, 36)).setValueSyncMode(1);
        this.mSplashAdAsyncDownload = (IntItem) itemGroup.addChild(new IntItem("splash_ad_asyncdownload", 0, true, 36)).setValueSyncMode(1);
        this.mApplogIntervalOpt = (IntItem) itemGroup.addChild(new IntItem("applog_interval_opt", 0, true, 36)).setValueSyncMode(1);
        this.mAppLogIntervalSecenOpt = (IntItem) itemGroup.addChild(new IntItem("applog_interval_scene_opt", 0, true, 36)).setValueSyncMode(1);
        this.mImageCombineExp = (IntItem) itemGroup.addChild(new IntItem("image_combine_exp", 0, true, 36)).setValueSyncMode(1);
        // This item is added with addItem on the settings itself, not to itemGroup, so it sits
        // outside "feed_special_project" even though it is created among the group's children.
        this.mWifiLteOptShown = (IntItem) addItem(new IntItem("wifi_lte_opt_shown_v6", 1, true, 36)).setValueSyncMode(1);
        this.mWifiLteForceClose = (IntItem) itemGroup.addChild(new IntItem("wifi_lte_2_force_close", 0, true, 36)).setValueSyncMode(1);
        this.mTTnetInitOpt = (IntItem) itemGroup.addChild(new IntItem("quality_ttnet_init_opt", 0, false, 36)).setValueSyncMode(1);
        this.mWebViewUAInitOpt = (IntItem) itemGroup.addChild(new IntItem("quality_webview_opt", 0, true, 36)).setValueSyncMode(1);
        this.mScoreDialogMaxShowtime = (IntItem) itemGroup.addChild(new IntItem("dialog_opt_score_max", 2, true, 36)).setValueSyncMode(1);
        this.mScoreDialogCalmDownPeriod = (IntItem) itemGroup.addChild(new IntItem("dialog_opt_score_calm_period", 7, true, 36)).setValueSyncMode(1);
        this.mMinVideoViewCount = (IntItem) itemGroup.addChild(new IntItem("dialog_opt_min_video_view_count", 1, true, 36)).setValueSyncMode(1);
        this.mMinViewDuration = (LongItem) itemGroup.addChild(new LongItem("dialog_opt_min_video_view_duration", 120000L, true, 36)).setValueSyncMode(1);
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
        this.mGlobalViewCacheEnable = (IntItem) itemGroup.addChild(new IntItem("global_view_cache_enable", 1, true, 26)).setValueSyncMode(1);
        this.mUpdatePgcUserWithArticleInfo = itemGroup.addChild(new BooleanItem("update_user_with_article_info", true, false, 50));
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
                itemGroup.addChild(it.next());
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
        this.mGoofyTestEnable = itemGroup.addChild(new IntItem("goofy_publish_test_enabled", 0, true, 130));
        this.mGoofyWebPageUrl = itemGroup.addChild(new StringItem("goofy_publish_test_webPage", "", true, 130));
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
}
