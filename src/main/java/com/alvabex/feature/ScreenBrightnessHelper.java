/*
 * Applies a brightness value to an activity's window. resetBrightness copies the shared brightness
 * field into the window attributes, but only when the brightness setting is on, the process is the
 * main one and the activity is non-null. resetActivityWindowBrightnessWithSystem writes -1, which
 * WindowManager.LayoutParams treats as following the system brightness. It also puts the shared
 * field back to -1 and records that an override happened.
 */
package com.alvabex.feature;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Arrays;
import java.util.List;

public class ScreenBrightnessHelper {
    private static volatile IFixer __fixer_ly06__;
    private static final List<String> ignoredBrands = Arrays.asList("vivo", "oppo");
    /**
     * -1 means no app-specific level. The field is public and mutable, and resetBrightness applies
     * whatever value it holds at the time of the call.
     */
    public static float brightness = -1.0f;
    private static boolean brightnessOverridden;

    public static void resetBrightness(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        // The fixer is consulted before the settings check, so a fixer answer skips everything,
        // including the settings lookup.
        if ((iFixer == null || iFixer.fix("resetBrightness", "(Landroid/app/Activity;)V", null, new Object[]{activity}) == null) && AppSettings.inst().mBrightnessHigher.enable()) {
            if (AbsApplication.getInst().isMainProcess() && activity != null) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = brightness;
                window.setAttributes(attributes);
            }
        }
    }

    public static void resetActivityWindowBrightnessWithSystem(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("resetActivityWindowBrightnessWithSystem", "(Landroid/app/Activity;)V", null, new Object[]{activity}) == null) && activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = -1.0f;
            activity.getWindow().setAttributes(attributes);
            brightness = -1.0f;
            brightnessOverridden = true;
        }
    }
}
