package com.alvabex.utility;

import android.view.Window;

public class SystemUiUtils {
    /**
     * Whether the window's decor view has the system UI visibility flag set; false without a
     * window.
     */
    public static boolean hasSystemUiFlag(Window window, int flag) {
        return window != null && (window.getDecorView().getSystemUiVisibility() & flag) == flag;
    }
}
