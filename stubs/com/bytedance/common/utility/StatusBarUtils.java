// Stands in for the vendor base library's status bar helpers.
package com.bytedance.common.utility;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        return UIUtils.getStatusBarHeight(context);
    }

    /** Whether the window may draw the status bar's background itself (API 21 on). */
    public static boolean canDrawStatusBarBackground() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Whether the ROM keeps its own dark-icon switch (MIUI) besides the platform flag. */
    public static boolean hasExtraLightStatusBarMode() {
        return !TextUtils.isEmpty(RomUtils.systemProperty("ro.miui.ui.version.name"));
    }

    /** Dark status-bar icons on (light bar) or off, through the platform flag. */
    public static void setExtraLightStatusBar(boolean light, Window window) {
        if (window == null || Build.VERSION.SDK_INT < 23) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
