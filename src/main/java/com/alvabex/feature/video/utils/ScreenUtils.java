/*
 * Reports screen width and height and whether the screen is tall enough to count as a full
 * display, caching each in static fields on first use. The full-display check reads both sizes, so
 * its first call also fills the size cache; nothing in this class resets these cached values
 * afterwards, so they keep what the first read returned.
 */
package com.alvabex.feature.video.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ScreenUtils extends XGUIUtils {
    private static volatile IFixer __fixer_ly06__;
    private static int cachedValue = -1;
    private static DisplayMetrics displayMetrics;
    // 0: not computed yet, 1: full display screen, -1: regular screen
    private static int fullScreenState;
    private static int screenHeight = -1;
    private static int screenWidth = -1;

    public static boolean isFullDisplayScreen(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFullDisPlayScreen", "(Landroid/content/Context;)Z", null,
                    new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (context == null) {
            // A null context returns false without caching anything, so a later call with a real
            // context still computes the state.
            return false;
        }
        if (fullScreenState == 0) {
            // Full display means height/width above 16.1/9 or a concave screen; for example
            // 1080x2340 gives 21060 > 17388 and counts, while 1080x1920 gives 17280 < 17388 and
            // does not.
            boolean fullDisplay = getScreenHeight(context) * 9 > getScreenWidth(context) * 16.1 || XGUIUtils.isConcaveScreen(context);
            fullScreenState = fullDisplay ? 1 : -1;
        }
        return fullScreenState > 0;
    }

    public static int getScreenWidth(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getScreenWidth", "(Landroid/content/Context;)I", null,
                    new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (screenWidth == -1) {
            screenWidth = XGUIUtils.getScreenRealWidth(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getScreenHeight", "(Landroid/content/Context;)I", null,
                    new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (screenHeight == -1) {
            screenHeight = XGUIUtils.getScreenRealHeight(context);
        }
        return screenHeight;
    }
}
