// Stands in for the vendor base library's API 11 WebView helpers.
package com.bytedance.common.util;

import android.webkit.WebSettings;

public class HoneyCombV11Compat {
    public static void setDisplayZoomControl(WebSettings settings, boolean show) {
        if (settings != null) settings.setDisplayZoomControls(show);
    }
}
