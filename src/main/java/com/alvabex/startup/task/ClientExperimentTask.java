/*
 * Initializes the client experiment framework at startup and reports which pad experiment was
 * exposed. run hands ExperimentManager the application, a config URL, the main-process flag and
 * four adapters: settings that return each caller's default, JSON parsing and serialization, an
 * exposure hook, and an HTTP GET with common app-log params. The exposure hook resolves the
 * exposed vid, passes it through handleExposureInfo, then sets it as the AB SDK version in AppLog.
 * After init, run installs AbClientProxyProvider, which maps known setting keys to AppSettings
 * items.
 */
package com.alvabex.startup.task;

import com.bytedance.dataplatform.ExperimentManager;
import com.bytedance.dataplatform.INetworkService;
import com.bytedance.dataplatform.ISerializationService;
import com.bytedance.dataplatform.ISettings;
import com.bytedance.dataplatform.LayoutCarrier;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.abclient.protocol.IAbClientProxyProvider;
import com.alvabex.abclient.specific.AbClientInitializer;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.storage.sp.SettingsRegistry;
import com.alvabex.storage.sp.item.BaseItem;
import com.alvabex.storage.sp.item.IItem;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.AppLog;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ClientExperimentTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds the pad vid recorded on the first single-match exposure; it is only compared against
     * once padExposeReported is true.
     */
    private static String padExposedVid = "";
    /**
     * Set when the first single pad match is reported and never cleared, so every later exposure
     * is only checked against padExposedVid. Both fields are static, so the state is shared by all
     * task instances for the life of the process.
     */
    private static boolean padExposeReported;
    BaseApplication application;
    private boolean mainProcess;

    /**
     * The flag goes straight to Task2; the application and the main-process flag are captured here
     * at construction, not when run executes.
     */
    public ClientExperimentTask(boolean flag) {
        super(flag);
        this.application = (BaseApplication) BaseApplication.getInst();
        this.mainProcess = ProcessUtils.isMainProcess();
    }

    /**
     * Reports pad exposure monitoring events. Nothing happens unless the device is a pad and
     * exposedVid is non-null. exposureInfo is only copied into event payloads. The three vid
     * strings are matched by substring, so any exposedVid that contains one of them counts as a
     * match for it.
     */
    void handleExposureInfo(String exposureInfo, String exposedVid) {
        int matchFirst;
        int matchSecond;
        int matchThird;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleExposureInfo", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{exposureInfo, exposedVid}) == null) {
            boolean isPad = PadDeviceUtils.isPad();
            if (exposedVid != null && isPad) {
                if (exposedVid.contains("3293994")) {
                    matchFirst = 1;
                } else {
                    matchFirst = 0;
                }
                if (exposedVid.contains("3293995")) {
                    matchSecond = 1;
                } else {
                    matchSecond = 0;
                }
                if (exposedVid.contains("3293996")) {
                    matchThird = 1;
                } else {
                    matchThird = 0;
                }
                // More than one match is an error: an exposedVid containing both the first and
                // second vid strings gives 1 + 1 + 0 = 2, reports pad_expose_error_0 and returns
                // without touching the static state.
                if (matchFirst + matchSecond + matchThird > 1) {
                    PadDeviceUtils.reportPadMonitorEvent("pad_expose_error_0", JsonUtil.buildJsonObject("exposureInfo", exposureInfo, "exposedVid", exposedVid));
                    return;
                }
                boolean reported = padExposeReported;
                String event;
                if (reported) {
                    // After a vid has been recorded, a later exposure that still contains it
                    // returns silently, so the success event is sent only for the first recorded
                    // exposure.
                    if (exposedVid.contains(padExposedVid)) {
                        return;
                    }
                    // a different pad experiment was exposed earlier
                    PadDeviceUtils.reportPadMonitorEvent("pad_expose_error_1", JsonUtil.buildJsonObject("exposureInfo", exposureInfo, "exposedVid", exposedVid, "padExposedVid", padExposedVid));
                    return;
                } else {
                    // The first match wins, checked in the order first, second, third. The sum
                    // check above already ensures at most one flag is set when this branch is
                    // reached.
                    if (matchFirst != 0) {
                        padExposeReported = true;
                        padExposedVid = "3293994";
                        event = "pad_exp_expose_0";
                    } else if (matchSecond != 0) {
                        padExposeReported = true;
                        padExposedVid = "3293995";
                        event = "pad_exp_expose_1";
                    } else if (matchThird != 0) {
                        padExposeReported = true;
                        padExposedVid = "3293996";
                        event = "pad_exp_expose_2";
                    } else {
                        // With no match, padExposeReported stays false, so a later exposure can
                        // still be recorded; the none event can therefore be sent more than once.
                        PadDeviceUtils.reportPadMonitorEvent("pad_exp_expose_none", JsonUtil.buildJsonObject("exposureInfo", exposureInfo, "exposedVid", exposedVid));
                        return;
                    }
                }
                // Reached only from the three match branches, which each assign event; unlike the
                // error events, the success event carries no payload.
                PadDeviceUtils.reportPadMonitorEvent(event);
            }
        }
    }

    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            boolean mainProcess = this.mainProcess;
            // The arguments are passed in this order: the config URL, the main-process flag, then
            // the settings, serialization, exposure and network adapters. AbClientProxyProvider is
            // installed only after this call returns.
            ExperimentManager.init(this.application, "https://abtest.example/common", mainProcess, new ISettings() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public <T> T getValue(String key, Type type, T defaultValue) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("getValue", "(Ljava/lang/String;Ljava/lang/reflect/Type;Ljava/lang/Object;)Ljava/lang/Object;", this, new Object[]{key, type, defaultValue});
                        if (result != null) {
                            return (T) result.value;
                        }
                    }
                    // Without a fixer result, this adapter returns defaultValue for every key and
                    // type, so it supplies no setting values of its own.
                    return defaultValue;
                }
            }, new ISerializationService() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public <T> T parseObject(String json, Type type) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("parseObject", "(Ljava/lang/String;Ljava/lang/reflect/Type;)Ljava/lang/Object;", this, new Object[]{json, type});
                        if (result != null) {
                            return (T) result.value;
                        }
                    }
                    try {
                        // type is cast to Class, so a Type that is not a Class throws
                        // ClassCastException. That, malformed JSON or any other Throwable yields
                        // null instead of an exception.
                        return (T) com.alvabex.framework.entity.util.JsonUtil.extractObjectFromJson(new JSONObject(json), (Class) type);
                    } catch (Throwable th) {
                        return null;
                    }
                }

                @Override
                public String object2Json(Object object) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("object2Json", "(Ljava/lang/Object;)Ljava/lang/String;", this, new Object[]{object});
                        if (result != null) {
                            return (String) result.value;
                        }
                    }
                    // Unlike parseObject, serialization is not wrapped in a try, so any exception
                    // from toJsonString reaches the caller.
                    return com.alvabex.framework.entity.util.JsonUtil.toJsonString(object);
                }
            }, new LayoutCarrier() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void expose(String vids) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("expose", "(Ljava/lang/String;)V", this, new Object[]{vids}) == null) {
                        // The raw vids string is reduced to the exposed vid first.
                        // handleExposureInfo gets both strings, and AppLog is updated afterwards
                        // even when the pad check has reported an error.
                        String exposedVid = SettingsRegistry.getExposedVid(vids);
                        ClientExperimentTask.this.handleExposureInfo(vids, exposedVid);
                        AppLog.setAbSDKVersion(exposedVid);
                    }
                }
            }, new INetworkService() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public String request(String url) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("request", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{url});
                        if (result != null) {
                            return (String) result.value;
                        }
                    }
                    try {
                        // Common app-log params are appended to the URL before the GET. Any
                        // Exception becomes a null return, so callers see a failed request as a
                        // null body.
                        return NetworkUtilsCompat.executeGet(204800, AppLog.addCommonParams(url, true), false);
                    } catch (Exception unused) {
                        return null;
                    }
                }
            });
            AbClientInitializer.INSTANCE.provideProxy(new AbClientProxyProvider());
        }
    }

    /**
     * Gives the AB client its channel checks, first-launch check and settings lookup. Each method
     * returns the fixer's value when the fixer gives a result. Otherwise it delegates to
     * SettingDebugUtils, AppLaunchMonitor or AppSettings.
     */
    public static class AbClientProxyProvider implements IAbClientProxyProvider {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public boolean isBetaVersionChannel() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("isBetaVersionChannel", "()Z", this, new Object[0]);
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            return SettingDebugUtils.isBetaVersionChannel();
        }

        /**
         * Looks up a setting item in two steps. A string switch maps the key to an index, and an
         * int switch maps that index to a field or getter of AppSettings.inst(). A new key needs a
         * case in both switches with the same index, or the lookup falls into the default branch.
         */
        @Override
        public IItem<?> findItemByKey(String key) {
            BaseItem baseItem;
            IFixer iFixer = __fixer_ly06__;
            // The immersive_fps_opt_close case assigns nothing and just breaks, so it relies on
            // this initial 0 to select mImmersiveFpsOptClose in the second switch.
            int index = 0;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("findItemByKey", "(Ljava/lang/String;)Lcom/alvabex/storage/sp/item/IItem;", this, new Object[]{key});
                if (result != null) {
                    return (IItem) result.value;
                }
            }
            AppSettings inst = AppSettings.inst();
            // A switch on a null String throws NullPointerException, so key must be non-null.
            switch (key) {
                case "new_age_top_struct_redesign_featured":
                    index = 16;
                    break;
                case "ui_25_dialog_user_type":
                    index = 40;
                    break;
                case "new_user_first_feed_opt_androidQ_exp_user_type":
                    index = 29;
                    break;
                case "fake_icon_widget_exp_user_type":
                    index = 44;
                    break;
                case "aweme_into_feed_local_type":
                    index = 34;
                    break;
                case "feed_interaction_type":
                    index = 26;
                    break;
                case "new_age_top_redesign_opt_user_type_2":
                    index = 17;
                    break;
                case "request_fake_icon_widget_enable":
                    index = 43;
                    break;
                case "user_type_cold_launch_9_10_v2":
                    index = 13;
                    break;
                case "start_notify_service_v3":
                    index = 2;
                    break;
                case "follow_in_bottom_tab_user_type":
                    index = 9;
                    break;
                case "base_settings_optimize_enable":
                    index = 33;
                    break;
                case "first_frame_opt_exp_user_type":
                    index = 30;
                    break;
                case "new_user_first_feed_opt_exp_user_type":
                    index = 28;
                    break;
                case "explore_auto_enter_full_screen_type":
                    index = 21;
                    break;
                case "user_type_combine_opt_v2021_9":
                    index = 12;
                    break;
                case "image_combine_exp":
                    index = 20;
                    break;
                case "feed_card_structure_style_type":
                    index = 4;
                    break;
                case "feed_guide_user_type":
                    index = 23;
                    break;
                case "immersive_fps_opt_close":
                    break;
                case "scheme_laxin_enable":
                    index = 38;
                    break;
                case "feed_interaction_user_type":
                    index = 22;
                    break;
                case "user_type_feed_params":
                    index = 11;
                    break;
                case "aweme_into_feed_local_type_opt":
                    index = 35;
                    break;
                case "ui_25_dialog_type":
                    index = 39;
                    break;
                case "fps_opt_9_10_close":
                    index = 5;
                    break;
                case "feed_interaction_enable":
                    index = 25;
                    break;
                case "two_image_pre_render_forbid_2":
                    index = 7;
                    break;
                case "feed_parse_opt_enable":
                    index = 18;
                    break;
                case "new_immersive_fps_opt_type":
                    index = 1;
                    break;
                case "wifi_lte_2_force_close":
                    index = 15;
                    break;
                case "push_route_exp_enable":
                    index = 37;
                    break;
                case "new_user_task_opt_exp_user_type":
                    index = 27;
                    break;
                case "feed_auto_play_enable":
                    index = 3;
                    break;
                case "feed_snap_card_auto_play_next_type":
                    index = 36;
                    break;
                case "filter_lv_category_enable":
                    index = 32;
                    break;
                case "feed_guide_type":
                    index = 24;
                    break;
                case "user_type_new_user_network_exp_966":
                    index = 10;
                    break;
                case "combine_opt_forbid_v2021_9":
                    index = 6;
                    break;
                case "cold_launch_force_close":
                    index = 14;
                    break;
                case "fast_play_guide_feature_enable":
                    index = 42;
                    break;
                case "auto_play_toast_exp_user_type":
                    index = 31;
                    break;
                case "background_play_v2_disable":
                    index = 19;
                    break;
                case "new_age_follow_in_bottom":
                    index = 8;
                    break;
                case "create_plugin_client_ab_switch":
                    index = 41;
                    break;
                // Unknown keys get -1, which no case in the second switch matches.
                default:
                    index = -1;
                    break;
            }
            // Each of the 45 known keys has its own index from 0 to 44, and each index selects one
            // item. Some items are direct AppSettings fields, and others come from getters on
            // nested configs such as mNewAgeConfig or mUserRetainSettings. For example,
            // "feed_guide_type" gives 24, which reads mUserRetainSettings.getFeedGuideType().
            switch (index) {
                case 0:
                    baseItem = inst.mImmersiveFpsOptClose;
                    break;
                case 1:
                    baseItem = inst.mImmersiveFpsOptType;
                    break;
                case 2:
                    baseItem = inst.mRedBadgeStartNotifyService;
                    break;
                case 3:
                    baseItem = inst.mFeedAutoPlayEnbale;
                    break;
                case 4:
                    baseItem = inst.mIsShowFeedStructOpt;
                    break;
                case 5:
                    baseItem = inst.mFpsOptClose;
                    break;
                case 6:
                    baseItem = inst.mCombineOptForbid;
                    break;
                case 7:
                    baseItem = inst.mTwoImagePreRenderForbid;
                    break;
                case 8:
                    baseItem = inst.mNewAgeConfig.getNewAgeFollowInBottom();
                    break;
                case 9:
                    baseItem = inst.mFollowInBottomAbClientUserType;
                    break;
                case 10:
                    baseItem = inst.mNewUserNetworkClientUserType;
                    break;
                case 11:
                    baseItem = inst.mFeedExperimentUserType;
                    break;
                case 12:
                    baseItem = inst.mCombineOptAbClientUserType;
                    break;
                case 13:
                    baseItem = inst.mColdLaunchUserType;
                    break;
                case 14:
                    baseItem = inst.mColdLuanchForceClose;
                    break;
                case 15:
                    baseItem = inst.mWifiLteForceClose;
                    break;
                case 16:
                    baseItem = inst.mNewAgeConfig.getTopRedesignFeatured();
                    break;
                case 17:
                    baseItem = inst.mTopRedesignAbClientUserType;
                    break;
                case 18:
                    baseItem = inst.mFeedParseOptExpEnable;
                    break;
                case 19:
                    baseItem = inst.mBackgroundPlayV2;
                    break;
                case 20:
                    baseItem = inst.mImageCombineExp;
                    break;
                case 21:
                    baseItem = inst.mUserRetainSettings.getAutoEnterFullScreenType();
                    break;
                case 22:
                    baseItem = inst.mNewAgeConfig.getFeedInteractionUserType();
                    break;
                case 23:
                    baseItem = inst.mUserRetainSettings.getFeedGuideUserType();
                    break;
                case 24:
                    baseItem = inst.mUserRetainSettings.getFeedGuideType();
                    break;
                case 25:
                    baseItem = inst.mNewAgeConfig.getFeedInteraction();
                    break;
                case 26:
                    baseItem = inst.mNewAgeConfig.getFeedInteractionType();
                    break;
                case 27:
                    baseItem = inst.mNewUserTaskOptExpUserType;
                    break;
                case 28:
                    baseItem = inst.mNewUserFirstFeedOptExpUserType;
                    break;
                case 29:
                    baseItem = inst.mNewUserFirstFeedOptAndroidQExpUserType;
                    break;
                case 30:
                    baseItem = inst.mFirstFrameOptExpUserType;
                    break;
                case 31:
                    baseItem = inst.mAutoPlayToastExpUserType;
                    break;
                case 32:
                    baseItem = inst.mNewAgeConfig.getFilterLVCategory();
                    break;
                case 33:
                    baseItem = inst.mUserExperienceSettings.getBaseSettingsOptEnable();
                    break;
                case 34:
                    baseItem = inst.mNewAgeConfig.getFeedIntoFeedLocalType();
                    break;
                case 35:
                    baseItem = inst.mNewAgeConfig.getFeedIntoFeedLocalOptType();
                    break;
                case 36:
                    baseItem = inst.mNewAgeConfig.getFeedSnapCardSupportAutoPlayNext();
                    break;
                case 37:
                    baseItem = inst.mPushRouteExpEnable;
                    break;
                case 38:
                    baseItem = inst.mSchemeLaxinEnable;
                    break;
                case 39:
                    baseItem = inst.mUserExperienceSettings.getUi25DialogType();
                    break;
                case 40:
                    baseItem = inst.mUserExperienceSettings.getUi25DialogUserType();
                    break;
                case 41:
                    baseItem = inst.mCreatePlugin;
                    break;
                case 42:
                    baseItem = inst.mUserRetainSettings.getFastPlayGuideFeatureEnable();
                    break;
                case 43:
                    baseItem = inst.mUserRetainSettings.getFakeIconWidgetEnable();
                    break;
                case 44:
                    baseItem = inst.mFakeIconWidgetSettings.getFakeIconWidgetExpUserType();
                    break;
                // Every index from 0 to 44 has a case, so only -1 reaches this branch. The miss is
                // logged; test-channel builds then throw a RuntimeException naming the key, and
                // other builds return null, so callers must handle a null item.
                default:
                    ALog.d("AbClientProxyProvider", key + " must inject in findItemByKey FIRST");
                    if (SettingDebugUtils.isTestChannel()) {
                        throw new RuntimeException(key + " must inject in findItemByKey FIRST");
                    }
                    baseItem = null;
                    break;
            }
            return baseItem;
        }

        @Override
        public boolean isNewUserFirstLaunch() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("isNewUserFirstLaunch", "()Z", this, new Object[0]);
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            return AppLaunchMonitor.isNewUserFirstLaunch();
        }

        /**
         * findItemByKey calls SettingDebugUtils.isTestChannel directly rather than this method, so
         * a fixer result here does not change whether an unknown key throws.
         */
        @Override
        public boolean isTestChannel() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("isTestChannel", "()Z", this, new Object[0]);
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            return SettingDebugUtils.isTestChannel();
        }
    }
}
