package com.alvabex.utility;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Status bar and full-screen window settings shared by the app's screens.
 */
public class ImmersedStatusBarUtils {
    private static final int FULL_SCREEN_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static boolean canUseTransparentStateBar() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Lets the window draw under a display cutout, as the app's screens are full screen.
     */
    public static void adjustMaterialTheme(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 28) {
            return;
        }
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attrs);
    }

    public static void enterFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void enterFullScreenHideNavigation(Activity activity) {
        if (activity == null) {
            return;
        }
        enterFullScreen(activity);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | FULL_SCREEN_HIDE_NAVIGATION);
    }

    public static boolean isLayoutFullscreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    public static void disableLayoutFullscreen(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void enableTransparentStatusBar(Window window) {
        if (window == null || !canUseTransparentStateBar()) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar text and icons, for light backgrounds.
     */
    public static void setStatusBarLightMode(Window window) {
        setLightStatusBar(window, true);
    }

    public static void setStatusBarLightMode(Activity activity) {
        if (activity != null) {
            setLightStatusBar(activity.getWindow(), true);
        }
    }

    public static void setStatusBarDarkMode(Activity activity) {
        if (activity != null) {
            setLightStatusBar(activity.getWindow(), false);
        }
    }

    public static void setStatusBarColorAdjustTextColor(Window window, int color) {
        if (window == null || !canUseTransparentStateBar()) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(window, isLightColor(color));
    }

    public static void adjustStatusBarTextColorBasedOnStatusColor(Activity activity, int statusColor) {
        if (activity != null) {
            setLightStatusBar(activity.getWindow(), isLightColor(statusColor));
        }
    }

    /**
     * Transparent status bar over the screen's own (white by default) background, with dark text.
     */
    public static void setStatusBarTransparentAdjustTextColorWithDefaultBaseColor(Activity activity) {
        if (activity == null) {
            return;
        }
        enableTransparentStatusBar(activity.getWindow());
        adjustStatusBarTextColorBasedOnStatusColor(activity, Color.WHITE);
    }

    public static void setFullScreenSafeZone(View view, int extraPadding) {
        setFullScreenSafeZone(view, extraPadding, true, true);
    }

    /**
     * Pads view by the display cutout plus extraPadding: on the left and right sides when
     * horizontal is set, on the top and bottom when vertical is set. Only sides the cutout covers
     * get padding.
     */
    public static void setFullScreenSafeZone(final View view, final int extraPadding, final boolean horizontal, final boolean vertical) {
        if (view == null || Build.VERSION.SDK_INT < 28) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    v.setPadding(
                            left + (horizontal ? safe(cutout.getSafeInsetLeft(), extraPadding) : 0),
                            top + (vertical ? safe(cutout.getSafeInsetTop(), extraPadding) : 0),
                            right + (horizontal ? safe(cutout.getSafeInsetRight(), extraPadding) : 0),
                            bottom + (vertical ? safe(cutout.getSafeInsetBottom(), extraPadding) : 0));
                }
                return insets;
            }
        });
        view.requestApplyInsets();
    }

    private static int safe(int inset, int extraPadding) {
        return inset > 0 ? inset + extraPadding : 0;
    }

    private static void setLightStatusBar(Window window, boolean light) {
        if (window == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
