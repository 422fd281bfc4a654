/*
 * Shrinks the display density of the main process so that a fixed design width (360 dp unless
 * another is given) or a design height spans the screen, and writes the result into the
 * application's and/or an activity's DisplayMetrics. The public entry points all funnel into
 * setCustomDensityInner. It checks the feature switch, then snapshots the native density values
 * into the static fields before anything is overwritten. The computed density is applied only when
 * it is below the native one, and scaledDensity keeps the user's font-scale ratio. A callback
 * registered when the snapshot is taken refreshes the stored scaled density after configuration
 * changes.
 */
package com.ss.android.common.density;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.DebugUtils;
import com.alvabex.base.utils.MainProcessUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;

/**
 * 调整app的density系数：按照指定的宽度（默认360dp）或高度计算目标density，
 * 只有目标density小于设备原生density时才进行压缩，scaledDensity按原生字体缩放比例同步换算
 */
public final class DensityCompat {

    /**
     * Native density values captured once by recordNoncompatDensity; a noncompatDensityDpi above
     * zero marks that the snapshot exists.
     */
    static float noncompatScaledDensity;
    private static float noncompatDensity;
    private static int noncompatDensityDpi;

    private static void setCustomDensityInner(Activity activity, float defaultWidth, float defaultHeight, boolean compatApplication) {
        if (!isEnabled()) {
            if (Logger.debug()) {
                Logger.d("DensityCompat", "setCustomDensity: feature is disabled.");
            }
            return;
        }
        DisplayMetrics appDisplayMetrics = AbsApplication.getInst().getResources().getDisplayMetrics();
        if (appDisplayMetrics == null) {
            return;
        }
        // Must run before the metrics below are overwritten, otherwise the snapshot would hold
        // compressed values instead of the device's own.
        recordNoncompatDensity();
        //获取设备屏幕宽度和高度
        int screenWidth = appDisplayMetrics.widthPixels;
        int screenHeight = appDisplayMetrics.heightPixels;
        float density = -1;
        // A positive debug override skips both the width/height calculation and the comparison
        // with the native density.
        if (SettingDebugUtils.isDebugMode()) {
            density = DebugUtils.getInstance().getFloat("custom_density", -1);
        }
        // The negated comparison sends NaN as well as non-positive values into the computed path.
        if (!(density > 0)) {
            // A height takes precedence when given; otherwise, for example, 1080 px wide with
            // defaultWidth 375 gives 2.88.
            if (defaultHeight > 0) {
                density = screenHeight / defaultHeight;
            } else {
                if (!(defaultWidth > 0)) {
                    defaultWidth = 360f;
                }
                density = screenWidth / defaultWidth;
            }
            //保留两位小数（向下取整）
            density = (int) Math.floor(density * 100) / 100f;
            float defaultDensity = getNoncompatDensity();
            // Only compression is allowed: on a 1440 px screen at 360 dp, 4.0 against a native 3.5
            // leaves all metrics untouched.
            if (density >= defaultDensity) {
                if (Logger.debug()) {
                    Logger.d("DensityCompat", "setCustomDensity: the targetDensity(" + density + ") is greater than the defaultDensity("
                            + defaultDensity + ").");
                }
                return;
            }
        }
        // Catches a non-positive debug override, or a computed zero from a very narrow screen.
        if (density <= 0) {
            if (Logger.debug()) {
                Logger.d("DensityCompat", "setCustomDensity: invalid target density = " + density);
            }
            return;
        }
        // For example, 2.88 × 160 = 460.8, truncated to 460.
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        float scaleSysDensityRate;
        // Preserves the font scale: a native scaledDensity of 3.3 over a density of 3.0 is about
        // 1.1, times 2.88 is about 3.168, floored to 3.16. If the native values are equal or
        // unknown, density is reused.
        if (noncompatScaledDensity != noncompatDensity && noncompatScaledDensity > 0 && noncompatDensity > 0) {
            scaleSysDensityRate =
                    (int) Math.floor((noncompatScaledDensity / noncompatDensity * density) * 100) / 100f;
            if (scaleSysDensityRate <= 0) {
                scaleSysDensityRate = density;
            }
        } else {
            scaleSysDensityRate = density;
        }
        // Application metrics change only on request, while an activity's metrics change whenever
        // an activity is passed.
        if (compatApplication) {
            appDisplayMetrics.density = density;
            appDisplayMetrics.scaledDensity = scaleSysDensityRate;
            appDisplayMetrics.densityDpi = densityDpi;
        }
        DisplayMetrics am = null;
        if (activity != null) {
            am = activity.getResources().getDisplayMetrics();
        }
        if (am != null) {
            am.density = density;
            am.scaledDensity = scaleSysDensityRate;
            am.densityDpi = densityDpi;
        }
        if (Logger.debug()) {
            Logger.d("DensityCompat", "setCustomDensity: density = " + density + ", scaledDensity = "
                    + scaleSysDensityRate + ", densityDpi = " + densityDpi + ", compatApplication = " + compatApplication + ", activity = " + activity);
        }
    }

    public static void setCustomDensityCompatWidth(Activity activity, float defaultWidth, boolean compatApplication) {
        if (Logger.debug()) {
            Logger.d("DensityCompat", "setCustomDensityCompatWidth: defaultWidth = " + defaultWidth);
        }
        setCustomDensityInner(activity, defaultWidth, -1, compatApplication);
    }

    public static void setCustomDensity(Activity activity, boolean compatApplication) {
        setCustomDensityCompatWidth(activity, 360, compatApplication);
    }

    /**
     * @return 返回设备原生density（首次调用时记录）
     */
    public static float getNoncompatDensity() {
        // Recording here lets a caller read the native density even before any compression has
        // happened.
        recordNoncompatDensity();
        return noncompatDensity;
    }

    public static boolean isEnabled() {
        // The feature is limited to the main process and to the app setting being enabled.
        return MainProcessUtils.isMainProcess() && AppSettings.inst().mDensityCompatEnabled.enable();
    }

    //如果已经保存了
    private static void recordNoncompatDensity() {
        // Later calls keep the first snapshot, so the callback is registered only once.
        if (noncompatDensityDpi > 0) {
            return;
        }
        DisplayMetrics appDisplayMetrics = AbsApplication.getInst().getResources().getDisplayMetrics();
        if (appDisplayMetrics == null) {
            return;
        }
        noncompatDensity = appDisplayMetrics.density;
        noncompatScaledDensity = appDisplayMetrics.scaledDensity;
        noncompatDensityDpi = appDisplayMetrics.densityDpi;
        AbsApplication.getInst().registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    // Only the scaled density is refreshed, reread from the application's current
                    // metrics after a configuration change.
                    noncompatScaledDensity = AbsApplication.getInst().getResources().getDisplayMetrics().scaledDensity;
                    if (Logger.debug()) {
                        Logger.d("DensityCompat", "onConfigurationChanged: sNoncompatScaledDensity = " + noncompatScaledDensity);
                    }
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }
}
