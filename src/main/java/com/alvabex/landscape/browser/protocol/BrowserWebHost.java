package com.alvabex.landscape.browser.protocol;

import android.webkit.WebView;

/**
 * Exposes a host's WebView and whether it can navigate back or forward.
 */
public interface BrowserWebHost {
    boolean canGoBack();

    boolean canGoForward();

    WebView getWebView();

    /**
     * Steps back in the page history; false when there is none left.
     */
    boolean onBackPressed();
}
