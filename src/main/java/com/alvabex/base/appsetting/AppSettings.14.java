package com.alvabex.base.appsetting;

import android.content.Context;
import android.os.Build;
import com.alvabex.base.appsetting.abr.ABRSettingWrapper;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.storage.sp.BaseSettings;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

// Feature-flag and setting getters that decide which playback, gesture,
// hardware-decode and UI behaviours are enabled.
public class AppSettings extends BaseSettings {

    private static final String PENDING_SHOW_LOCATION_DIALOG = "pending_show_location_dialog";
    private static volatile IFixer __fixer_ly06__;
    private int mShowShareChannel;
    public ABRSettingWrapper mABRSettingWrapper;
    public IntItem mEnableServerCacheSize;

    @SettingsDesc("是否开启三倍速下沉实验")
    @SettingsScope(modules = "播放", business = "播放器")
    public IntItem mSpeed3XExtendedExperiment;

    public IntItem mLongPressGestureEnable;

    @SettingsScope(business = "播放器", modules = "硬解码")
    @SettingsDesc("中视频是否开启服务端硬解")
    public IntItem mShortVideoHardwareDecodeServerMode;

    @SettingsScope(business = "播放器", modules = "硬解码")
    @SettingsDesc("小视频是否开启服务端硬解")
    public IntItem mLittleVideoHardwareDecodeServerMode;

    @SettingsDesc("播放器使用SurfaceView")
    public IntItem mPlayerUseSurfaceView;

    @SettingsScope(modules = "手势", business = "播放器")
    public IntItem mBitMaskConfig;

    @SettingsScope(modules = "新UI", business = "播放器")
    @SettingsDesc("新音量的跟手系数")
    public StringItem mVolumeRatio;

    @SettingsScope(modules = "新UI", business = "播放器")
    @SettingsDesc("新亮度的跟手系数")
    public StringItem mBrightnessRatio;

    @SettingsScope(modules = "缓存", business = "播放器")
    public IntItem mEnableVideoLogCache;
    private IntItem mVideoFollowEmptyDataGuideSwitchEnable;

    public IntItem mShortVideoEnableDash;
    public IntItem mShortVideoEnableSpeedRatio;
    public IntItem mShortAutoResolutionEnable;

    public boolean isLongPressGestureEnabled() {
        // When the fixer is set and returns a result, that value is returned instead of the logic
        // below. The same pattern repeats in every method.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLongPressGestureEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Either flag enables long press, so the 3x speed experiment switches it on even when the
        // gesture flag is off.
        return this.mLongPressGestureEnable.enable() || this.mSpeed3XExtendedExperiment.enable();
    }

    public boolean isServerCacheSizeEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isServerCacheSizeEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int i2 = -1;
        if (SettingDebugUtils.isDebugMode()) {
            i2 = SettingDebugUtils.getInstance().getInt("video_server_cache_size_enabled", -1);
        }
        // A debug value of -1 means no override and defers to the server flag. An override of 1
        // enables and any other value disables, so 0 and 2 both turn it off. Outside debug mode
        // the server flag always decides.
        return i2 != -1 ? i2 == 1 : this.mEnableServerCacheSize.enable();
    }

    public boolean isShortAutoResolutionEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShortAutoResolutionEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Auto resolution needs DASH and its own flag, and it is turned off whenever standalone
        // ABR startup is on.
        return this.mShortVideoEnableDash.enable() && this.mShortAutoResolutionEnable.enable() && !this.mABRSettingWrapper.standAloneAbrStartup.enable();
    }

    public boolean isShortVideoSpeedPlayEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShortVideoSpeedPlayEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mShortVideoEnableSpeedRatio.enable();
    }

    public boolean isShowShareChannelIndividual() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowShareChannelIndividual", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The setting is read once and then cached. It is read again only while the cached value
        // is still -1, so later setting changes are not seen by this instance.
        if (this.mShowShareChannel == -1) {
            this.mShowShareChannel = ((Integer) inst().mShowShareChannelIndividual.get()).intValue();
        }
        // Any value of 1 or more shows the channels individually. 0 and negative values do not.
        return this.mShowShareChannel >= 1;
    }

    public boolean isSupportVivoFrc() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportVivoFrc", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only these two exact, case-sensitive model strings match. Putting the constant first
        // avoids calling equals on a null Build.MODEL.
        return "V2024A".equals(Build.MODEL) || "V2025A".equals(Build.MODEL);
    }

    public boolean isUseStreamPlayUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isUseStreamPlayUrl", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only exactly 1 selects the stream URL, and every other stored value means no.
        return ((Integer) inst().mUseStreamPlayUrl.get()).intValue() == 1;
    }

    public boolean isVideoControllerUIOptimized() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoControllerUIOptimized", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only bit 0 is tested. For example, 3 gives true and 2 gives false.
        return (this.mBitMaskConfig.get().intValue() & 1) == 1;
    }

    public boolean isVideoFollowEmptyDataGuideSwitchEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoFollowEmptyDataGuideSwitchEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only exactly 1 enables the switch.
        return this.mVideoFollowEmptyDataGuideSwitchEnable.get().intValue() == 1;
    }

    public boolean isVideoLogCacheEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoLogCacheEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mEnableVideoLogCache.enable();
    }

    public boolean isVideoPlayAsyncEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoPlayAsyncEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Async play is never used together with SurfaceView, even when the async flag is on.
        return this.mVideoPlayAysnc.enable() && !this.mPlayerUseSurfaceView.enable();
    }

    public boolean isVisitorModeEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVisitorModeEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The feature flag and the visitor-mode flag must both be on.
        return inst().mVisitorModeFeatureEnable.enable() && inst().mVisitorModeEnable.enable();
    }

    public boolean isVolumeBrightGestureGuideEnable(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVolumeBrightGestureGuideEnable", "(Landroid/content/Context;)Z", this, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean z = false;
        if (!inst().mShowVolumeBrightGuide.enable()) {
            return false;
        }
        // The default passed here is 0, and a ratio of 0 or below keeps the guide off.
        float parseSetting = parseSetting(inst().mVolumeBrightGuideRatio.get(), 0.0f);
        if (parseSetting <= 0.0f) {
            return false;
        }
        int denominator = com.ss.android.videoshop.utils.f.c(context);
        int numerator = com.ss.android.videoshop.utils.f.a(context);
        // guide is shown only when the size ratio reaches the configured threshold
        if (denominator != 0 && numerator != 0 && (float) numerator / denominator >= parseSetting) {
            z = true;
        }
        return z;
    }

    public boolean isWebTransDisable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isWebTransDisable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // This always returns false unless the fixer supplies a value.
        return false;
    }

    public float newBrightnessRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newBrightnessRatio", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // 2.0 is the fallback passed to parseSetting for the brightness ratio.
        return parseSetting(this.mBrightnessRatio.get(), 2.0f);
    }

    public float newVolumeRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newVolumeRatio", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // 1.2 is the fallback passed to parseSetting for the volume ratio.
        return parseSetting(this.mVolumeRatio.get(), 1.2f);
    }

    public void removePendingShowLocationDialogFlag() {
        IFixer iFixer = __fixer_ly06__;
        // For void methods, a non-null fixer result skips the default write.
        if (iFixer == null || iFixer.fix("removePendingShowLocationDialogFlag", "()V", this, new Object[0]) == null) {
            // The key is removed with apply(), which commits asynchronously, so a read in the same
            // frame may still see it.
            this.mSp.edit().remove(PENDING_SHOW_LOCATION_DIALOG).apply();
        }
    }

    public void savePendingShowLocationDialogFlag() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("savePendingShowLocationDialogFlag", "()V", this, new Object[0]) == null) {
            // The flag is stored as the int 1 under the same key that the remove call clears.
            this.mSp.edit().putInt(PENDING_SHOW_LOCATION_DIALOG, 1).apply();
        }
    }

    public void setBackgroundPlayButtonState(boolean state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackgroundPlayButtonState", "(Z)V", this, new Object[]{Boolean.valueOf(state)}) == null) {
            this.mBackgroundPlayButtonUser.set(state);
        }
    }

    public boolean useLittleVideoLocalHardwareDecode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("useLittleVideoLocalHardwareDecode", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Local hardware decode is dropped only when both server mode and close-local are enabled.
        // Either flag off keeps it.
        return !this.mLittleVideoHardwareDecodeServerModeCloseLocal.enable() || !this.mLittleVideoHardwareDecodeServerMode.enable();
    }

    public boolean useShortVideoLocalHardwareDecode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("useShortVideoLocalHardwareDecode", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The rule is the same as for little video: both flags must be on to give false.
        return !this.mShortVideoHardwareDecodeServerModeCloseLocal.enable() || !this.mShortVideoHardwareDecodeServerMode.enable();
    }
}
