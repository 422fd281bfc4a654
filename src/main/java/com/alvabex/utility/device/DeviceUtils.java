/*
 * Static device checks: whether the phone is a foldable, whether the screen is in landscape, and
 * the display size in pixels. isFoldScreenPhone combines per-brand checks and stores the answer in
 * foldableCache, so build properties and package features are read once per process. Every method
 * first asks sFixer, and a non-null result's value is returned instead of the method body.
 */
package com.alvabex.utility.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DeviceUtils {
    private static volatile IFixer sFixer;
    /**
     * -1 means not computed yet, 0 means not foldable and 1 means foldable.
     */
    private static int foldableCache = -1;

    public static boolean isFoldScreenPhone() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isFoldScreenPhone", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A cached answer wins; a value returned by the fixer above is never cached.
        if (foldableCache > -1) {
            return foldableCache > 0;
        }
        // Set to 0 before the checks, so a device that matches nothing leaves a cached false.
        foldableCache = 0;

        // && binds tighter than ||, so this reads (Samsung and Samsung list) or (Huawei and Huawei
        // list) or Honor; e.g. a Huawei maker with a matching code sets 1 although the Samsung
        // test failed.
        if (isSamsung() && checkSamsungFoldableList() ||
                isHuawei() && checkHuaweiFoldableList(Build.DEVICE) || isHonorFoldableDevice()) {
            foldableCache = 1;
        }
        return foldableCache > 0;
    }

    public static boolean isCurrentLandScape(Context context) {
        IFixer iFixer = sFixer;
        boolean landscape = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isCurrentLandScape", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int currentOrientation = XGUIUtils.getCurrentOrientation(context);
        // Only orientation values 0 and 8 count as landscape; any other value gives false.
        if (currentOrientation == 0 || currentOrientation == 8) {
            landscape = true;
        }
        return landscape;
    }

    private static boolean checkHuaweiFoldableList(String deviceCode) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkHuaweiFoldableList", "(Ljava/lang/String;)Z", null, new Object[]{deviceCode});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A device that reports this posture feature counts as foldable whatever its code; the
        // check is skipped when no application is set.
        if (GlobalContext.getApplication() != null && GlobalContext.getApplication().getPackageManager().hasSystemFeature("com.huawei.hardware.sensor.posture")) {
            return true;
        }
        // Otherwise Build.DEVICE must exactly equal one of a fixed set of codes; a null code
        // matches none of them.
        if (TextUtils.equals(deviceCode, "HWTAH")) {
            return true;
        }
        if (TextUtils.equals(deviceCode, "unknownRLI")) {
            return true;
        }
        if (TextUtils.equals(deviceCode, "unknownRHA")) {
            return true;
        }
        if (TextUtils.equals(deviceCode, "HWTAH-C")) {
            return true;
        }
        return TextUtils.equals(deviceCode, "unknownTXL");
    }

    public static boolean isSamsung() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSamsung", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A match on either the brand or the manufacturer, ignoring case, is enough.
        return "samsung".equalsIgnoreCase(Build.BRAND) || "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int getWindowWidth() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getWindowWidth", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Any exception, such as no application being set yet, yields -1, so callers must treat a
        // negative width as unknown.
        try {
            return GlobalContext.getApplication().getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e2) {
            return -1;
        }
    }

    public static int getWindowHeight() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getWindowHeight", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Same -1 fallback as getWindowWidth.
        try {
            return GlobalContext.getApplication().getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean isHonorFoldableDevice() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isHonorFoldableDevice", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Needs both the manufacturer match and the posture feature; with no application set it
        // returns false.
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER) &&
                GlobalContext.getApplication() != null &&
                GlobalContext.getApplication().getPackageManager().hasSystemFeature("com.hihonor.hardware.sensor.posture");
    }

    private static boolean checkSamsungFoldableList() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkSamsungFoldableList", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A device code match returns before the model check.
        if (TextUtils.equals(Build.DEVICE, "winner")) {
            return true;
        }
        String model = Build.MODEL;
        // Model prefixes are case-sensitive, and an empty or null model gives false.
        return !TextUtils.isEmpty(model) && (model.startsWith("SM-F9") || model.startsWith("SM-W202"));
    }

    private static boolean isHuawei() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isHuawei", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // contains is case-sensitive and also matches names with extra text; equalsIgnoreCase adds
        // exact matches in any case.
        return Build.MANUFACTURER != null && (Build.MANUFACTURER.contains("HUAWEI") || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER));
    }
}
