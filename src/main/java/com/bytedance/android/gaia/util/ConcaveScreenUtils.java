/*
 * Detects whether the device screen has a notch or cutout and how tall it is, and caches the
 * answer in static fields that the public getters read. isConcaveDevice runs the detection: it
 * picks a brand-specific probe by Build.BRAND, where most probes call vendor or hidden platform
 * APIs by reflection or query system features, and records the result in sIsConcave, sHeight and
 * sIsBeforeGetConcave. setConcaveDevice can preload those fields instead, but only before
 * detection has settled. getConcaveHeight and getHeightForAppInfo return the cached height in dp
 * or px, and fall back to the status bar height until detection has settled. Most methods first
 * offer their call to sFixer and return the fixer's result whenever it gives one.
 */
package com.bytedance.android.gaia.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.bytedance.android.gaia.immersed.ImmersedStatusBarHelper;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.jupiter.FrequentFunctionCache;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ConcaveScreenUtils {
    public static final int OV_TOP_MARGIN = 27;
    /**
     * Sentinel that getOnePlusBoundCount returns when the cutout could not be read.
     * isConcaveDevice then leaves detection unsettled so that a later call tries again.
     */
    private static final int BOUND_COUNT_UNKOWN = -1;
    private static final int FLAG_VIVO_BANG_SCREEN = 1 << 5;
    private static final int FLAG_NOTCH_SUPPORT = 0x00000100;
    private static final int FLAG_NOTCH_PORTRAIT = 0x00000200;
    private static final int FLAG_NOTCH_HORIZONTAL = 0x00000400;
    /**
     * Fallback notch height in dp, used by getHWConcaveScreenHeight when the vendor API reports no
     * height.
     */
    private static final int HW_TOP_MARGIN = 28;
    /**
     * Secure settings key read by isOpenNotch.
     */
    private static final String DISPLAY_NOTCH_STATUS = "display_notch_status";
    // Hotfix hook; when set and it returns a result, that result replaces the method's own.
    private static volatile IFixer sFixer;
    /**
     * Notch height in pixels. isConcaveDevice first sets it to the status bar height and replaces
     * it only for brands that have a dedicated height probe; setConcaveDevice can also write it.
     */
    private static float sHeight = 0.0f;
    /**
     * True once detection has settled. While it is false, isConcaveDevice runs detection again on
     * each call and the height getters use the live status bar height instead of sHeight.
     */
    private static boolean sIsBeforeGetConcave = false;
    /**
     * Cached verdict returned by isConcaveDevice. It stays false until a detection branch or
     * setConcaveDevice sets it.
     */
    private static boolean sIsConcave = false;

    private ConcaveScreenUtils() {
    }

    /**
     * Finds the activity behind a context by unwrapping theme wrappers. It returns null when no
     * activity can be reached.
     */
    private static Activity getActivity(Context context) {
        Activity activityContext = null;

        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getActivity", "(Landroid/content/Context;)Landroid/app/Activity;", null, new Object[]{context});
            if (fixResult != null) {
                return (Activity) fixResult.value;
            }
        }
        // Null and Application contexts yield null, because neither can be unwrapped to an
        // activity.
        if (context == null || context instanceof Application) {

        } else if (context instanceof Activity) {
            activityContext = (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            // Recurses through nested theme wrappers until it reaches an activity or a context
            // that no branch recognises. A plain ContextWrapper that is not a theme wrapper ends
            // in null.
            activityContext = getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return activityContext;
    }

    /**
     * Returns the notch height in dp: the cached sHeight once detection has settled, otherwise the
     * current status bar height, and 0 for a null context. For example, a cached 84 px at density
     * 3.0 gives 28.0.
     */
    public static float getConcaveHeight(Context mAppContext) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getConcaveHeight", "(Landroid/content/Context;)F", null, new Object[]{mAppContext});
            if (fixResult != null) {
                return (Float) fixResult.value;
            }
        }
        if (mAppContext != null && sIsBeforeGetConcave) {
            return px2dip(mAppContext, sHeight);
        } else if (mAppContext != null && !sIsBeforeGetConcave) {
            return px2dip(mAppContext, getStatusBarHeightCached(mAppContext));
        } else {
            return 0.0f;
        }
    }

    @Deprecated
    public static int getHWConcaveScreenHeight(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getHWConcaveScreenHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        // Index 1 of the vendor pair is the height; index 0, read by getHWConcaveScreenWidht, is
        // the width.
        int height = getNotchSize(context)[1];

        // getNotchSize returns {0, 0} when the vendor class is missing. In that case, or for any
        // other zero or negative height, the result is HW_TOP_MARGIN converted from dp by
        // UIUtils.dip2Px.
        return height <= 0 ? (int) UIUtils.dip2Px(context, (float) HW_TOP_MARGIN) : height;
    }

    @Deprecated
    public static int getHWConcaveScreenWidht(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getHWConcaveScreenWidht", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        return getNotchSize(context)[0];
    }

    /**
     * Uses the same selection as getConcaveHeight but returns raw pixels with no dp conversion, so
     * both getters agree once scaled by density.
     */
    public static float getHeightForAppInfo(Context mAppContext) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getHeightForAppInfo", "(Landroid/content/Context;)F", null, new Object[]{mAppContext});
            if (fixResult != null) {
                return (Float) fixResult.value;
            }
        }
        if (mAppContext != null && sIsBeforeGetConcave) {
            return sHeight;
        } else if (mAppContext != null && !sIsBeforeGetConcave) {
            return getStatusBarHeightCached(mAppContext);
        } else {
            return 0.0f;
        }
    }

    /**
     * Builds the config used by setImmersedStatusBar: the given raw color, with automatic status
     * bar style switching turned on.
     */
    private static ImmersedStatusBarHelper.ImmersedStatusBarConfig getImmersedStatusBarConfig(int statusBarRawColor) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getImmersedStatusBarConfig", "(I)Lcom/bytedance/android/gaia/immersed/ImmersedStatusBarHelper$ImmersedStatusBarConfig;", null, new Object[]{statusBarRawColor});
            if (fixResult != null) {
                return (ImmersedStatusBarHelper.ImmersedStatusBarConfig) fixResult.value;
            }
        }
        return new ImmersedStatusBarHelper.ImmersedStatusBarConfig()
                .setRawStatusBarColor(statusBarRawColor)
                .setAutoSwitchStatusBarStyle(true);
    }

    @Deprecated
    public static int getMIConcaveNotchHeight(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getMIConcaveNotchHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        // Stays 0 unless isMIConcaveScreen confirms a notch. In that case the framework
        // status_bar_height dimension is reported as the notch height.
        int result = 0;
        if (isMIConcaveScreen()) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource does not exist, so the result then stays
            // 0.
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Asks a vendor utility class, loaded through the context's class loader, for the notch size
     * as a width and height pair. Any failure keeps the initial {0, 0}.
     */
    private static int[] getNotchSize(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getNotchSize", "(Landroid/content/Context;)[I", null, new Object[]{context});
            if (fixResult != null) {
                return (int[]) fixResult.value;
            }
        }
        int[] ret = new int[]{0, 0};
        try {
            if (context == null) {
                // A null context has no class loader, so the zero pair is returned before any
                // reflection.
                return ret;
            }
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // The class object is passed as the receiver, so this call succeeds only if the vendor
            // method is static. Otherwise invoke throws and the zero pair is kept.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            // Errors outside Exception, such as linkage errors, are also swallowed below, so
            // callers always get a pair back.
            Logger.e("test", "getNotchSize Exception");
        } catch (Throwable ignore) {

        }

        return ret;
    }

    @Deprecated
    private static int getOnePlusBoundCount(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getOnePlusBoundCount", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        String model = Build.MODEL;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Activity activity = getActivity(context);
                if (activity == null) {
                    return BOUND_COUNT_UNKOWN;
                }
                Window window = activity.getWindow();
                if (window == null) {
                    return BOUND_COUNT_UNKOWN;
                }
                // Root insets are null until the decor view is attached, and getDisplayCutout is
                // null when the window has no cutout. Either case throws in the next lines, and
                // the catch turns that into BOUND_COUNT_UNKOWN.
                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                java.util.List<Rect> bounds = displayCutout.getBoundingRects();
                return bounds.size();
            } else if (model.endsWith("A6000") || model.endsWith("A6010")) {
                return 1;
            } else if (model.equals("GM1900")) {
                return 1;
            } else if (model.contains("HD1900")) {
                return 1;
            } else if (model.contains("HD1910")) {
                return 1;
            }
            // Pre-28 models outside the list count as having no cutout rather than as unknown, so
            // detection settles for them.
            return 0;
        } catch (Throwable ignore) {
            return BOUND_COUNT_UNKOWN;
        }
    }

    @Deprecated
    public static int getOnePlusConcaveHeight(Context context, boolean portrait) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getOnePlusConcaveHeight", "(Landroid/content/Context;Z)I", null, new Object[]{context, Boolean.valueOf(portrait)});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        String brand = Build.BRAND;
        if (!"oneplus".equalsIgnoreCase(brand))
            return 0;
        String model = Build.MODEL;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Activity activity = getActivity(context);
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        return portrait ? displayCutout.getSafeInsetTop() : displayCutout.getSafeInsetLeft();
                    }
                }
            } else if (model.endsWith("A6000") || model.endsWith("A6010")) {
                // For the two older models the value comes from getConcaveHeight, which is in dp
                // and is truncated to int here. For example, 28.6 becomes 28.
                return (int) getConcaveHeight(context);
            }
        } catch (Throwable ignore) {

        }
        return 0;
    }

    /**
     * Physical display height in pixels. getRealMetrics on API 17 and later does not subtract
     * system decorations; earlier versions fall back to UIUtils.getScreenHeight. A null context
     * gives 0.
     */
    private static int getRealHeight(Context context) {
        DisplayMetrics dm;
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("getRealHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        if (context == null)
            return 0;
        int height = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            Display display = wm.getDefaultDisplay();
            display.getRealMetrics(dm);
            height = dm.heightPixels;
        } else {
            height = UIUtils.getScreenHeight(context);
        }

        return height;
    }

    // Status bar height, reused from the shared cache when the frequent-function optimisation is on.
    private static int getStatusBarHeightCached(Context context) {
        // The counter grows on every call, whether or not the cache is hit, so the log shows total
        // demand.
        Logger.v("immersive_fps_opt", "getStatusBarHeight count" + FrequentFunctionCache.callCount++);
        // A cached 0 is treated as empty, so a zero height is recomputed on every call. With the
        // optimisation off, the value is still stored but never read back here.
        if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.cachedStatusBarHeight != 0) {
            return FrequentFunctionCache.cachedStatusBarHeight;
        }
        FrequentFunctionCache.cachedStatusBarHeight = UIUtils.getStatusBarHeight(context);
        return FrequentFunctionCache.cachedStatusBarHeight;
    }

    /**
     * Runs brand-specific detection and returns 1 for a concave screen, 0 otherwise. Once
     * detection has settled, or when the context is null, it returns the stored verdict without
     * probing.
     */
    public static int isConcaveDevice(Context mAppContext) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isConcaveDevice", "(Landroid/content/Context;)I", null, new Object[]{mAppContext});
            if (fixResult != null) {
                return (Integer) fixResult.value;
            }
        }
        if (mAppContext != null && !sIsBeforeGetConcave) {
            String brand = Build.BRAND;
            // Every branch starts from the status bar height. Only the branches with a dedicated
            // height probe replace it, and only when a notch is found.
            sHeight = getStatusBarHeightCached(mAppContext);
            if (brand.equalsIgnoreCase("Honor") || brand.equalsIgnoreCase("huawei")) {
                sIsConcave = isHWConcaveScreen(mAppContext);
                if (sIsConcave) {
                    sHeight = getHWConcaveScreenHeight(mAppContext);
                }
                sIsBeforeGetConcave = true;
            } else if (brand.equalsIgnoreCase("Xiaomi")) {
                sIsConcave = isMIConcaveScreen();
                if (sIsConcave) {
                    sHeight = getMIConcaveNotchHeight(mAppContext);
                }
                sIsBeforeGetConcave = true;
            } else if (brand.equalsIgnoreCase("OPPO")) {
                Resources resources = mAppContext.getResources();
                // The orientation comes from the current configuration, so the branch uses
                // whatever the device reports at first detection.
                boolean portrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                sIsConcave = isOppoConcaveScreen(mAppContext, portrait);
                sIsBeforeGetConcave = true;
            } else if (brand.equalsIgnoreCase("vivo")) {
                sIsConcave = isOVConcaveScreen(mAppContext);
                sIsBeforeGetConcave = true;
            } else if (brand.equalsIgnoreCase("samsung")) {
                sIsConcave = isSamsungConcaveScreen(mAppContext);
                sIsBeforeGetConcave = true;
            } else if (brand.equalsIgnoreCase("oneplus")) {
                int count = getOnePlusBoundCount(mAppContext);
                sIsConcave = count > 0;
                // An unknown count (-1) leaves detection unsettled, so the next call retries, for
                // example once the window is attached. Counts of 0 and of 1 or more settle as not
                // concave and concave.
                sIsBeforeGetConcave = count != BOUND_COUNT_UNKOWN;
            } else if (brand.equalsIgnoreCase("zte")) {
                sIsConcave = isZteConcaveScreen(mAppContext);
                sIsBeforeGetConcave = true;
            } else {
                // Unrecognised brands settle immediately as not concave, with sHeight left at the
                // status bar height.
                sIsBeforeGetConcave = true;
            }
        }
        return sIsConcave ? 1 : 0;
    }

    @Deprecated
    public static boolean isHWConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isHWConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Logger.e("test", "hasNotchInScreen Exception");
        } catch (Throwable ignore) {

        }

        return ret;
    }

    @Deprecated
    public static boolean isMIConcaveScreen() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
              FixerResult fixResult = iFixer.fix("isMIConcaveScreen", "()Z", null, new Object[0]);
              if (fixResult != null) {
                  return (Boolean) fixResult.value;
              }
        }
        boolean result = false;
        try {
            final Class<?> spClz = ClassLoaderHelper.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("getInt", String.class, int.class);
            int hasNotch = (int) method.invoke(spClz, "ro.miui.notch", 0);
            result = hasNotch == 1;
        } catch (final Exception e) {
        }
        return result;
    }

    @Deprecated
    public static boolean isOVConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isOVConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        return isVivoConcaveScreen() || isOppoConcaveScreen(context);
    }

    @Deprecated
    public static boolean isOVConcaveScreen(Context context, boolean portrait) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isOVConcaveScreen", "(Landroid/content/Context;Z)Z", null, new Object[]{context, Boolean.valueOf(portrait)});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        return isVivoConcaveScreen() || isOppoConcaveScreen(context, portrait);
    }

    @Deprecated
    public static boolean isOnePlusConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isOnePlusConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        return "oneplus".equalsIgnoreCase(Build.BRAND) && getOnePlusBoundCount(context) > 0;
    }

    public static boolean isOpenNotch(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isOpenNotch", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        // Reads the DISPLAY_NOTCH_STATUS secure setting, which defaults to 0 when absent. The
        // method returns true only for 0, and any nonzero value gives false.
        int isNotch = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0);
        return !(isNotch != 0);
    }

    @Deprecated
    public static boolean isOppoConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isOppoConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        return isOppoConcaveScreen(context, true);
    }

    @Deprecated
    public static boolean isOppoConcaveScreen(Context context, boolean portrait) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isOppoConcaveScreen", "(Landroid/content/Context;Z)Z", null, new Object[]{context, Boolean.valueOf(portrait)});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager
                    .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Throwable ignore) {

        }

        return false;
    }

    @Deprecated
    public static boolean isSamsungConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isSamsungConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        boolean hasDisplayCutout = false;
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String cutoutSpec = null;
            if (resourceId > 0) {
                cutoutSpec = resources.getString(resourceId);
            }
            hasDisplayCutout = cutoutSpec != null && !TextUtils.isEmpty(cutoutSpec);
        } catch (Exception e) {
            Logger.e("test", "Can not update hasDisplayCutout. " + e.toString());
        }

        return hasDisplayCutout;
    }

    @Deprecated
    public static boolean isVivoAndHWConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isVivoAndHWConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        return isVivoConcaveScreen() || isHWConcaveScreen(context);
    }

    @Deprecated
    public static boolean isVivoBangScreen() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isVivoBangScreen", "()Z", null, new Object[0]);
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        boolean result = false;
        try {
            final Class<?> spClz = ClassLoaderHelper.forName("android.util.FtFeature");
            Method method = spClz.getDeclaredMethod("isFeatureSupport", int.class);
            result = (boolean) method.invoke(spClz, FLAG_VIVO_BANG_SCREEN);
        } catch (Exception e) {
        }
        return result;
    }

    @Deprecated
    public static boolean isVivoConcaveScreen() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isVivoConcaveScreen", "()Z", null, new Object[0]);
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        return isVivoBangScreen() || isVivoHoleScreen();
    }

    @Deprecated
    public static boolean isVivoHoleScreen() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isVivoHoleScreen", "()Z", null, new Object[0]);
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        boolean result = false;
        try {
            final Class<?> spClz = ClassLoaderHelper.forName("android.util.FtFeature");
            Method method = spClz.getDeclaredMethod("isFeatureSupport", int.class);
            result = (boolean) method.invoke(spClz, "vivo.hardware.holescreen");
        } catch (Exception e) {
        }
        return result;
    }

    @Deprecated
    public static boolean isZteConcaveScreen(Context context) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("isZteConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fixResult != null) {
                return (Boolean) fixResult.value;
            }
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature("com.zte.hardware.display.camera_notch");
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Divides pixels by the display density; for example, 84 px at density 3.0 gives 28.0 dp. The
     * context must be non-null, and both dp getters check this before calling.
     */
    private static float px2dip(Context mAppContext, float pxValue) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fixResult = iFixer.fix("px2dip", "(Landroid/content/Context;F)F", null, new Object[]{mAppContext, Float.valueOf(pxValue)});
            if (fixResult != null) {
                return (Float) fixResult.value;
            }
        }
        float scale = mAppContext.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * Lets a caller supply a known notch before detection runs. It takes effect only while
     * detection is unsettled and isConcave is true, and it then settles detection so later
     * isConcaveDevice calls skip probing. A false isConcave changes nothing.
     */
    public static void setConcaveDevice(int concaveHeight, boolean isConcave) {
        IFixer iFixer = sFixer;
        // Void methods have no value to return, so any non-null fixer result simply ends the call.
        if (iFixer != null && iFixer.fix("setConcaveDevice", "(IZ)V", null, new Object[]{concaveHeight, Boolean.valueOf(isConcave)}) != null) {
            return;
        }
        if (!sIsBeforeGetConcave && isConcave) {
            sIsConcave = true;
            sHeight = concaveHeight;
            sIsBeforeGetConcave = true;
        }
    }

    /**
     * Wraps the window's layout params in a vendor LayoutParamsEx by reflection and adds the
     * FLAG_NOTCH_SUPPORT bit through addHwFlags. When the class, constructor or method is absent,
     * the error is logged and the call returns normally.
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("setFullScreenWindowLayoutInDisplayCutout", "(Landroid/view/Window;)V", null, new Object[]{window}) != null) {
            return;
        }
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams attrs =  window.getAttributes();
        try {
            Class layoutParamsExCls = ClassLoaderHelper.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(attrs);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            Logger.e("ConcaveScreenUtils", "hw add notch screen flag api error");
        }
    }

    /**
     * Sets up ImmersedStatusBarHelper for the activity with the config from
     * getImmersedStatusBarConfig. Any throwable from construction or setup is swallowed, so a
     * failure leaves the status bar unchanged without reaching the caller.
     */
    public static void setImmersedStatusBar(Activity activity, int rawColor) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("setImmersedStatusBar", "(Landroid/app/Activity;I)V", null, new Object[]{activity, Integer.valueOf(rawColor)}) != null) {
            return;
        }
        try {
            new ImmersedStatusBarHelper(activity, getImmersedStatusBarConfig(rawColor)).setup();
        } catch (Throwable th) {
        }
    }
}
