/*
 * Loads a URL into a WebView through a loader chosen once per process by API level. From API 19,
 * JsLoader runs javascript: URLs through evaluateJavascript, and sends every other URL, plus any
 * failed evaluation, through loadUrl. Earlier releases use PlainLoader, which always uses loadUrl.
 * Each load that goes through loadUrl first records the URL under the key LastLoad, and exceptions
 * from loading are swallowed, so callers see no failure. Each method first offers the call to
 * __fixer_ly06__.
 */
package com.alvabex.utility.url;

import android.os.Build;
import android.webkit.WebView;

import com.alvabex.base.monitor.XiguaUserData;
import com.veldavia.builddependencies.fixer.IFixer;

public class WebViewLoader {
    private static volatile IFixer __fixer_ly06__;
    static final PlainLoader loader;

    static {
        // evaluateJavascript exists only from API 19.
        loader = Build.VERSION.SDK_INT >= 19 ? new JsLoader() : new PlainLoader();
    }

    private static class JsLoader extends PlainLoader {
        private static volatile IFixer __fixer_ly06__;

        private JsLoader() {
        }

        private static void recordAndLoad(WebView webView, String url) {
            // The URL is recorded before loading, so a load that throws is still recorded.
            XiguaUserData.addUserData("LastLoad", url);
            webView.loadUrl(url);
        }

        @Override // com.alvabex.utility.url.WebViewLoader.PlainLoader
        public void loadUrl(WebView webView, String url) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("loadUrl", "(Landroid/webkit/WebView;Ljava/lang/String;)V", this, new Object[]{webView, url}) == null) {
                // A null WebView is ignored before anything is recorded.
                if (webView == null) {
                    return;
                }
                boolean evaluated = false;
                // A null URL skips evaluation and goes straight to recordAndLoad.
                if (url != null && url.startsWith("javascript:")) {
                    try {
                        // The callback is null because the script's result is not used.
                        webView.evaluateJavascript(url, null);
                        evaluated = true;
                    } catch (Throwable th) {
                        if (!(th instanceof IllegalStateException)) {
                        }
                    }
                }
                // Runs for non-javascript URLs and for scripts whose evaluation threw.
                if (!evaluated) {
                    try {
                        recordAndLoad(webView, url);
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    private static class PlainLoader {
        private static volatile IFixer __fixer_ly06__;

        private PlainLoader() {
        }

        private static void recordAndLoad(WebView webView, String url) {
            XiguaUserData.addUserData("LastLoad", url);
            webView.loadUrl(url);
        }

        public void loadUrl(WebView webView, String url) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("loadUrl", "(Landroid/webkit/WebView;Ljava/lang/String;)V", this, new Object[]{webView, url}) == null) {
                if (webView == null) {
                    return;
                }
                try {
                    recordAndLoad(webView, url);
                } catch (Throwable unused) {
                }
            }
        }
    }

    public static void loadUrl(WebView webView, String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("loadUrl", "(Landroid/webkit/WebView;Ljava/lang/String;)V", null, new Object[]{webView, url}) == null) {
            // Delegates to the loader picked in the static initializer.
            loader.loadUrl(webView, url);
        }
    }
}
