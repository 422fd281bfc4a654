// Stands in for the vendor base library's API 21 WebView helpers.
package com.bytedance.common.util;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LollipopV21Compat {
    public static void setMixedContentMode(WebSettings settings, int mode) {
        if (settings != null) settings.setMixedContentMode(mode);
    }

    public static void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        if (webView != null) CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }
}
