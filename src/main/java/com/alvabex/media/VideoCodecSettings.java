/*
 * Chooses a codec type number and decides seamless-switch support for video playback, using app
 * settings, a debug override and the installed plugin version. getVideoCodecType and
 * isSupportSeamlessSwitch make the decisions and call the small setting readers and
 * isByteVC2PluginEnabled. Those readers query AppSettings, LandscapeSettings and
 * PluginVersionCache on every call, with no caching here. Each method first passes its arguments
 * to __fixer_ly06__ and, when the fix call returns a result, returns that value in place of the
 * logic below.
 */
package com.alvabex.media;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.plugin.PluginVersionCache;
import com.alvabex.base.utils.AbiUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.model.VideoModel;

public class VideoCodecSettings {
    private static volatile IFixer __fixer_ly06__;

    public static int getVideoCodecType() {
        FixerResult fix;
        int i;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getVideoCodecType", "()I", null, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        } else if (!SettingDebugUtils.isDebugMode() || (i = SettingDebugUtils.getInstance().getInt("video_codec_type", -1)) <= 0) {
            i = -1;
        }
        if (i > 0) {
            return i;
        }
        // With short-video DASH enabled (a value of 1 or more), the WhenDashEnable settings
        // decide: 9 needs both the bytvc2 setting at 1 and isByteVC2PluginEnabled, else 7 if the
        // H265 setting is 1, else 0. Without DASH, mBytvc2Switch and mH265Switch follow the same
        // 9, 7, 0 order.
        if (getShortVideoDashEnabled() >= 1) {
            return AppSettings.inst().mShortVideoBytvc2WhenDashEnable.get().intValue() == 1 && isByteVC2PluginEnabled() ? 9 : AppSettings.inst().mShortVideoH265WhenDashEnable.get().intValue() == 1 ? 7 : 0;
        } else if (AppSettings.inst().mBytvc2Switch.get().intValue() == 1 && isByteVC2PluginEnabled()) {
            return 9;
        } else {
            return AppSettings.inst().mH265Switch.get().intValue() == 1 ? 7 : 0;
        }
    }

    public static int getVideoSegmentFormatFlag(boolean hasCodecPlugin) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoSegmentFormatFlag", "(Z)I", null, new Object[]{Boolean.valueOf(hasCodecPlugin)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return hasCodecPlugin ? 2 : 4;
    }

    public static boolean isSupportSeamlessSwitch(VideoModel videoModel) {
        IFixer iFixer = __fixer_ly06__;
        boolean supported = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportSeamlessSwitch", "(Lcom/ss/ttvideoengine/model/VideoModel;)Z", null, new Object[]{videoModel});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Null models are unsupported and DASH sources always are; any source that is neither DASH
        // nor MP4 is not.
        if (videoModel == null) {
            return false;
        }
        if (videoModel.isDashSource()) {
            return true;
        }
        if (!videoModel.isMp4Source()) {
            return false;
        }
        boolean mp4BashEnabled = getShortVideoMP4BashEnabled() > 0;
        boolean isSupportBash = videoModel.isSupportBash();
        // getVideoSegmentFormatFlag(false) returns 4, and (4 >> 2) & 1 equals 1, so this term
        // holds unless the fixer substitutes another value. A flag of 2 would give 0 and fail the
        // check.
        if (mp4BashEnabled && (((getVideoSegmentFormatFlag(false) >> 2) & 1) == 1) && isSupportBash) {
            supported = true;
        }
        return supported;
    }

    public static int getShortVideoDashEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            return LandscapeSettings.Companion.getInstance().getTtVideoEngineSettings().getShortVideoEnableDash().get().intValue();
        }
        FixerResult fix = iFixer.fix("getShortVideoDashEnabled", "()I", null, new Object[0]);
        // The same setting is read whether __fixer_ly06__ is absent or its fix call returns null.
        return fix == null ? LandscapeSettings.Companion.getInstance().getTtVideoEngineSettings().getShortVideoEnableDash().get().intValue() : ((Integer) fix.value).intValue();
    }

    public static int getShortVideoBashEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            return AppSettings.inst().mShortVideoEnableBash.get().intValue();
        }
        FixerResult fix = iFixer.fix("getShortVideoBashEnabled", "()I", null, new Object[0]);
        return fix == null ? AppSettings.inst().mShortVideoEnableBash.get().intValue() : ((Integer) fix.value).intValue();
    }

    public static int getShortVideoMP4BashEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            return AppSettings.inst().mShortVideoEnableMP4Bash.get().intValue();
        }
        FixerResult fix = iFixer.fix("getShortVideoMP4BashEnabled", "()I", null, new Object[0]);
        return fix == null ? AppSettings.inst().mShortVideoEnableMP4Bash.get().intValue() : ((Integer) fix.value).intValue();
    }

    private static boolean isByteVC2PluginEnabled() {
        IFixer iFixer = __fixer_ly06__;
        boolean enabled = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isByteVC2PluginEnabled", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Both conditions must hold: the cached version of plugin com.ss.ttm must be at least
        // 25012, and the host ABI must be exactly arm64-v8a. Any other ABI string gives false.
        if (PluginVersionCache.getPluginVersion("com.ss.ttm") >= 25012 && "arm64-v8a".equals(AbiUtils.getHostAbi())) {
            enabled = true;
        }
        return enabled;
    }
}
