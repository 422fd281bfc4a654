package com.alvabex.base.appsetting;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.fresco.heif.HeifDecoder;
import com.alvabex.abclient.specific.AbClientExperiments;
import com.alvabex.base.appsetting.config.ShortPlayerBufferConfig;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.base.plugin.PluginVersionCache;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.image.FrescoUtils;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.observe.SettingsObserver;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

/**
 * Holds app settings and derives feature switches from them. Every method first offers the call to
 * __fixer_ly06__; when that returns a non-null result, its value is returned in place of the
 * method's own logic.
 */
public class AppSettings extends BaseSettings {
    private static volatile IFixer __fixer_ly06__;
    @SettingsScope(business = "商业化", modules = "落地页")
    public StringItem mAdDownloadSDKConfig;
    @SettingsDesc("安全SDK阈值及白名单配置")
    @SettingsScope(business = "商业化", modules = "安全SDK")
    public StringItem mAdSecureSdkConfig;
    private JSONObject mAdSecureSdkConfigJson;
    public BooleanItem mAiEnabled;
    private IntItem mAudioModeServer;
    @SettingsDesc("连续播放功能总开关, 0:关, 1:开")
    @SettingsScope(business = "播放器", modules = "连续播放")
    public IntItem mAutoPlayNextEnableByUser;
    public IntItem mEnableBackPressRefresh;
    public IntItem mFeedFPSOptimize;
    public IntItem mFixedVideoSpeedExtend;
    public IntItem mFrescoContentCheckEnabled;
    public IntItem mHeifWppEnabled;
    private StringItem mMiddleTabList;
    @SettingsDesc("是否开启非精准API")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncApi;
    @SettingsDesc("是否在广告开启异步position获取")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncPositionAd;
    @SettingsDesc("是否在核心埋点开启异步position获取")
    @SettingsScope(business = "播放器", modules = "非精准API")
    public IntItem mPlayerAsyncPositionCoreEvent;
    public IntItem mShortVideoHardwareDecode;
    public ShortPlayerBufferConfig mVideoBufferSettings;
    @SettingsScope(business = "播放器", modules = "缓存")
    public IntItem mVideoLogCacheLength;
    @SettingsScope(business = "播放器", modules = "缓存")
    public IntItem mVideoLogNeedSyncLength;
    private int mLastUpdateVersionCode = 0;
    private JSONObject mAdDownloadConfigJsonObj;
    @SettingsDesc("帐号管理-帐号认证开关 false-关 true-开")
    public BooleanItem accountVerifiedEnable;

    public boolean canUseTTVideoEngineDownloader() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("canUseTTVideoEngineDownloader", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // The plugin version is read even when the setting is off. Both the setting and a
        // medialoader plugin version of at least 15313 are required.
        boolean pluginSupported = PluginVersionCache.getPluginVersion("com.ss.mediakit.medialoader") >= 15313;
        return mXGMineTabUseTTVideoEngineDownloader.enable() && pluginSupported;
    }

    public boolean containsPendingShowLocationDialogFlag() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("containsPendingShowLocationDialogFlag", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return mSp.contains("pending_show_location_dialog");
    }

    public boolean getAccoountVerifiedEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAccoountVerifiedEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        BooleanItem booleanItem = this.accountVerifiedEnable;
        // If the item is null, the result is false.
        return booleanItem != null && ((Boolean) booleanItem.get()).booleanValue();
    }

    public JSONObject getAdDownloadSDKConfig() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAdDownloadSDKConfig", "()Lorg/json/JSONObject;", this, new Object[0])) != null) {
            return (JSONObject) fix.value;
        }
        // This parses once and caches the result. Once cached, later changes to the string setting
        // are not re-read by this getter. An empty setting returns null without parsing. A parse
        // failure is ignored and leaves the cache null, so parsing is tried again on the next
        // call.
        if (this.mAdDownloadConfigJsonObj == null && !TextUtils.isEmpty(this.mAdDownloadSDKConfig.get())) {
            try {
                this.mAdDownloadConfigJsonObj = new JSONObject(this.mAdDownloadSDKConfig.get());
            } catch (Exception ignored) {
            }
        }
        return this.mAdDownloadConfigJsonObj;
    }

    public JSONObject getAdSecureSdkConfig() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAdSecureSdkConfig", "()Lorg/json/JSONObject;", this, new Object[0])) != null) {
            return (JSONObject) fix.value;
        }
        // This uses the same lazy parse-once cache as getAdDownloadSDKConfig. Here a malformed
        // JSON string is reported to ExceptionMonitor, and the method returns null until a later
        // call parses successfully.
        if (this.mAdSecureSdkConfigJson == null && !TextUtils.isEmpty(this.mAdSecureSdkConfig.get())) {
            try {
                this.mAdSecureSdkConfigJson = new JSONObject(this.mAdSecureSdkConfig.get());
            } catch (Exception e) {
                ExceptionMonitor.ensureNotReachHere(e);
            }
        }
        return this.mAdSecureSdkConfigJson;
    }

    public boolean getAllowHtmlVideo() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getAllowHtmlVideo", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Without a fixer result, HTML video is always allowed.
        return true;
    }

    public boolean getForceJsPermission() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getForceJsPermission", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Without a fixer result, JS permission is never forced.
        return false;
    }

    public int getLastUpdateVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getLastUpdateVersionCode", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        // The field starts at 0, and this class does not assign it anywhere else.
        return this.mLastUpdateVersionCode;
    }

    public int getLittleVideoBufferControlEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getLittleVideoBufferControlEnable", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        // This returns the little-video "notify buffering directly" value from the shared buffer
        // config.
        return this.mVideoBufferSettings.getLittleNotifyBufferingDirectly().get().intValue();
    }

    /**
     * Parses a comma-separated list, for example "1,2,3" gives [1, 2, 3]. Any entry that is not a
     * plain integer makes the whole result null. That includes an empty setting, because
     * "".split(",") yields [""], and entries with spaces such as "1, 2".
     */
    public int[] getMiddleTabList() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getMiddleTabList", "()[I", this, new Object[0])) != null) {
            return (int[]) fix.value;
        }
        try {
            if (this.mMiddleTabList == null) {
                return null;
            }
            String[] split = this.mMiddleTabList.get().split(",");
            if (split == null) {
                return null;
            }
            int[] iArr = new int[split.length];
            for (int i = 0; i < split.length; i++) {
                iArr[i] = Integer.parseInt(split[i]);
            }
            return iArr;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public int getShortVideoBufferControlEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getShortVideoBufferControlEnable", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        // This returns the short-video "notify buffering directly" value from the shared buffer
        // config.
        return this.mVideoBufferSettings.getShortNotifyBufferingDirectly().get().intValue();
    }

    public int getVideoLogCacheLength() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getVideoLogCacheLength", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        return this.mVideoLogCacheLength.get().intValue();
    }

    public int getVideoLogNeedSyncLength() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getVideoLogNeedSyncLength", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        return this.mVideoLogNeedSyncLength.get().intValue();
    }

    public long getWebTransDelaySec() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("getWebTransDelaySec", "()J", this, new Object[0])) != null) {
            return ((Long) fix.value).longValue();
        }
        // The delay is in seconds and is fixed at 3 unless a fixer result overrides it.
        return 3;
    }

    @Override
    protected void initItems() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initItems", "()V", this, new Object[0]) == null) {
            // This observer removes itself on its first callback, so only the first server change
            // is handled, and only a 0 to 1 change acts on it.
            this.mAutoPlayNextEnableByServer.registerObserver(new SettingsObserver<Integer>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChanged(Integer num, Integer num2) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onChanged", "(Ljava/lang/Integer;Ljava/lang/Integer;)V", this, new Object[]{num, num2}) == null) {
                        AppSettings.this.mAutoPlayNextEnableByServer.unregisterObserver(this);
                        // Server switched auto-play-next on: apply the default to the user setting
                        if (num.intValue() == 0 && num2.intValue() == 1) {
                            // The copy into the user setting is posted to the main handler, so it
                            // runs on the main thread after this callback returns.
                            GlobalHandler.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;
                                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                        AppSettings.this.mAutoPlayNextEnableByUser.set(AppSettings.this.mAutoPlayNextSettingDefault.enable());
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // This observer stays registered, so every later change to the setting updates the
            // decoder's static flag. Any value above 0 turns it on.
            this.mHeifWppEnabled.registerObserver(new SettingsObserver<Integer>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChanged(Integer num, Integer num2) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onChanged", "(Ljava/lang/Integer;Ljava/lang/Integer;)V", this, new Object[]{num, num2}) == null) {
                        HeifDecoder.sHeifWppEnable = num2.intValue() > 0;
                    }
                }
            });
            // This sets the flag from the value held at init. The observer above only covers
            // values that arrive afterwards.
            HeifDecoder.sHeifWppEnable = this.mHeifWppEnabled.enable();
            // This observer is one-shot. It unregisters on its first change, and nothing here
            // calls setContentCheck at init, so the content check is only set when a change
            // arrives.
            this.mFrescoContentCheckEnabled.registerObserver(new SettingsObserver<Integer>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChanged(Integer num, Integer num2) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onChanged", "(Ljava/lang/Integer;Ljava/lang/Integer;)V", this, new Object[]{num, num2}) == null) {
                        AppSettings.this.mFrescoContentCheckEnabled.unregisterObserver(this);
                        FrescoUtils.setContentCheck(num2.intValue() > 0);
                    }
                }
            });
        }
    }

    public boolean isAiEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAiEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mAiEnabled.get().booleanValue();
    }

    public boolean isAsyncPositionAdEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAsyncPositionAdEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // The master async API switch must also be on. The ad switch alone does nothing.
        return this.mPlayerAsyncApi.enable() && this.mPlayerAsyncPositionAd.enable();
    }

    public boolean isAsyncPositionCoreEventEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAsyncPositionCoreEventEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // This needs the same master async API switch plus the core-event switch.
        return this.mPlayerAsyncApi.enable() && this.mPlayerAsyncPositionCoreEvent.enable();
    }

    public boolean isAudioModeServerEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAudioModeServerEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Server audio mode also needs no-picture play support. When that support is absent, the
        // result is false even with the server switch on.
        return this.mAudioModeServer.enable() && isNoPicturePlaySupported();
    }

    public boolean isAutoPlayNextEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isAutoPlayNextEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Auto-play-next needs both the server switch and the user's own setting. The user setting
        // alone cannot turn it on.
        return this.mAutoPlayNextEnableByServer.enable() && this.mAutoPlayNextEnableByUser.enable();
    }

    public boolean isBackgroundPlayButtonEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayButtonEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // -1 means the user never chose, so the server value applies
        return (this.mBackgroundPlayButtonUser.get().intValue() == -1 ? this.mBackgroundPlayButtonServer : this.mBackgroundPlayButtonUser).enable();
    }

    public boolean isBackgroundPlayEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Background play needs the server side, which itself includes no-picture play support,
        // and the effective button state.
        return isBackgroundPlayServerEnabled() && isBackgroundPlayButtonEnabled();
    }

    public boolean isBackgroundPlayServerEnabled() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayServerEnabled", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mBackgroundPlay.enable() && isNoPicturePlaySupported();
    }

    public boolean isBackgroundPlayV2Enabled(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayV2Enabled", "(Z)Z", this, new Object[]{Boolean.valueOf(z)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // V2 shares the button state with the first version, but its server side comes from the
        // A/B experiment instead of the mBackgroundPlay setting.
        return isBackgroundPlayButtonEnabled() && isBackgroundPlayV2ServerEnabled(z);
    }

    public boolean isBackgroundPlayV2ServerEnabled(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isBackgroundPlayV2ServerEnabled", "(Z)Z", this, new Object[]{Boolean.valueOf(z)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // z is passed straight to the experiment check, after no-picture play support is
        // confirmed.
        return isNoPicturePlaySupported() && AbClientExperiments.isBackgroundPlayV2Enabled(z);
    }

    public boolean isDanmakuMaskSettingEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isDanmakuMaskSettingEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Three conditions are required: the setting read through inst(), Android API 21 or later,
        // and a "com.ss.ttm" plugin version of at least 2076.
        int playerVersion = PluginVersionCache.getPluginVersion("com.ss.ttm");
        return inst().mDanmakuMaskSettingEnable.enable() && Build.VERSION.SDK_INT >= 21 && playerVersion >= 2076;
    }

    public boolean isEnableBackPressRefresh() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isEnableBackPressRefresh", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // When the pad adapter is enabled, back-press refresh is always off, whatever the setting
        // holds.
        if (PadDeviceUtils.isPadAdapterEnable()) {
            return false;
        }
        int intValue = this.mEnableBackPressRefresh.get().intValue();
        // Only the values 1, 2 and 4 enable it. Values such as 0, 3 or 5 disable it.
        return intValue == 1 || intValue == 2 || intValue == 4;
    }

    public boolean isFPSOptimizeForLowLevelROM() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isFPSOptimizeForLowLevelROM", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mFeedFPSOptimize.enable();
    }

    public boolean isFixedVideoSpeedEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isFixedVideoSpeedEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mFixedVideoSpeedExtend.enable();
    }

    /**
     * z is not used, so this returns the same result as the no-argument overload.
     */
    public boolean isFixedVideoSpeedEnable(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isFixedVideoSpeedEnable", "(Z)Z", this, new Object[]{Boolean.valueOf(z)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mFixedVideoSpeedExtend.enable();
    }

    public boolean isHardwareDecodeEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isHardwareDecodeEnable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // In debug mode a local override (-1 = unset) takes precedence over the server value
        int i = -1;
        if (SettingDebugUtils.isDebugMode()) {
            i = SettingDebugUtils.getInstance().getInt("video_hardware_decode_enabled", -1);
        }
        // A debug override of 1 forces hardware decode on. Any other value except -1 forces it
        // off.
        return i != -1 ? i == 1 : this.mShortVideoHardwareDecode.enable();
    }
}
