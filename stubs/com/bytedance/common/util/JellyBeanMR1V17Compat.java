// Stands in for the vendor base library's API 17 WebView helper.
package com.bytedance.common.util;

import android.webkit.WebSettings;

public class JellyBeanMR1V17Compat {
    public static void setMediaPlaybackRequiresUserGesture(WebSettings settings, boolean require) {
        if (settings != null) settings.setMediaPlaybackRequiresUserGesture(require);
    }
}
