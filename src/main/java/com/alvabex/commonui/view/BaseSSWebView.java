/*
 * WebView whose overrides call the platform method inside a try block, so an exception from the
 * WebView is dropped instead of reaching the caller, and queries return a fixed fallback value
 * instead. Each override first hands its arguments to __fixer_ly06__'s fix call; a non-null result
 * skips the guarded call, and value-returning methods return that result's value cast to their own
 * return type. The protected constructor limits creation to subclasses and this package.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class BaseSSWebView extends WebView {
    private static volatile IFixer __fixer_ly06__;

    protected BaseSSWebView(Context context) {
        super(context);
    }

    @Override // android.webkit.WebView
    public boolean canGoBack() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canGoBack", "()Z", this, new Object[0]);
            if (fix != null) {
                // fix.value must box a Boolean here, or the cast throws ClassCastException outside
                // the try block.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Any exception reads as no back history.
        try {
            return super.canGoBack();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * steps is negative for back and positive for forward; a thrown exception reads as not
     * reachable.
     */
    @Override // android.webkit.WebView
    public boolean canGoBackOrForward(int steps) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canGoBackOrForward", "(I)Z", this, new Object[]{Integer.valueOf(steps)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            return super.canGoBackOrForward(steps);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // android.webkit.WebView
    public boolean canGoForward() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canGoForward", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Any exception reads as no forward history.
        try {
            return super.canGoForward();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Exceptions are dropped here and in each void override below, so the caller cannot tell
     * whether the call took effect.
     */
    @Override // android.webkit.WebView
    public void clearCache(boolean includeDiskFiles) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clearCache", "(Z)V", this, new Object[]{Boolean.valueOf(includeDiskFiles)}) == null) {
            try {
                super.clearCache(includeDiskFiles);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Form-data clearing fails silently in the same way as clearCache.
     */
    @Override // android.webkit.WebView
    public void clearFormData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clearFormData", "()V", this, new Object[0]) == null) {
            try {
                super.clearFormData();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * A failed clear is silent, so canGoBack may still report history afterwards.
     */
    @Override // android.webkit.WebView
    public void clearHistory() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clearHistory", "()V", this, new Object[0]) == null) {
            try {
                super.clearHistory();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The view system calls this while drawing to advance scrolling; a throw skips that step for
     * the frame instead of aborting the draw.
     */
    @Override // android.webkit.WebView, android.view.View
    public void computeScroll() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("computeScroll", "()V", this, new Object[0]) == null) {
            try {
                super.computeScroll();
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.webkit.WebView
    public int getContentHeight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getContentHeight", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // A throw yields 1, not 0, so callers see a non-zero height even when the query failed.
        try {
            return super.getContentHeight();
        } catch (Exception unused) {
            return 1;
        }
    }

    @Override // android.webkit.WebView
    public String getOriginalUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOriginalUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            String originalUrl = super.getOriginalUrl();
            if (originalUrl != null && originalUrl.startsWith("data:text/html")) {
                String url = super.getUrl();
                if (url != null && url.startsWith("file://")) {
                    return url;
                }
            }
            return originalUrl;
        } catch (Exception unused) {
            // Any exception gives null, the same value as a WebView with no page.
            return null;
        }
    }

    @Override // android.webkit.WebView
    public int getProgress() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getProgress", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // A throw reports 100, the value WebView gives for a finished load.
        try {
            return super.getProgress();
        } catch (Exception unused) {
            return 100;
        }
    }

    @Override // android.webkit.WebView
    public String getUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // null on failure matches what WebView returns before any page loads.
        try {
            return super.getUrl();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // android.webkit.WebView
    public void goBack() {
        IFixer iFixer = __fixer_ly06__;
        // A throw is dropped; callers that need to know whether navigation is possible should ask
        // canGoBack first.
        if (iFixer == null || iFixer.fix("goBack", "()V", this, new Object[0]) == null) {
            try {
                super.goBack();
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.webkit.WebView
    public void goBackOrForward(int steps) {
        IFixer iFixer = __fixer_ly06__;
        // steps follows canGoBackOrForward's sign rule; check it with that method first, since a
        // failure here is silent.
        if (iFixer == null || iFixer.fix("goBackOrForward", "(I)V", this, new Object[]{Integer.valueOf(steps)}) == null) {
            try {
                super.goBackOrForward(steps);
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.webkit.WebView
    public void goForward() {
        IFixer iFixer = __fixer_ly06__;
        // Mirror of goBack, checked with canGoForward.
        if (iFixer == null || iFixer.fix("goForward", "()V", this, new Object[0]) == null) {
            try {
                super.goForward();
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.webkit.WebView
    public void loadData(String data, String mimeType, String encoding) {
        IFixer iFixer = __fixer_ly06__;
        // data, mimeType and encoding pass through unchanged, nulls included.
        if (iFixer == null || iFixer.fix("loadData", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{data, mimeType, encoding}) == null) {
            try {
                super.loadData(data, mimeType, encoding);
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.webkit.WebView
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        IFixer iFixer = __fixer_ly06__;
        // All five arguments pass through unchanged; a thrown exception leaves the caller unaware
        // of the failure.
        if (iFixer == null || iFixer.fix("loadDataWithBaseURL", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{baseUrl, data, mimeType, encoding, historyUrl}) == null) {
            try {
                super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.webkit.WebView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Catches Throwable, wider than elsewhere, so even an Error during touch handling is
        // swallowed and the event is reported as not consumed.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Throwable unused) {
            return false;
        }
    }

    @Override // android.webkit.WebView
    public void reload() {
        IFixer iFixer = __fixer_ly06__;
        // A reload that throws is dropped without retry.
        if (iFixer == null || iFixer.fix("reload", "()V", this, new Object[0]) == null) {
            try {
                super.reload();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Overrides the View method too, so a call through a plain View reference is guarded as well.
     */
    @Override // android.webkit.WebView, android.view.View
    public void setBackgroundColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackgroundColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            try {
                super.setBackgroundColor(color);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The listener is passed as given; if registration throws, the caller is not told.
     */
    @Override // android.webkit.WebView
    public void setDownloadListener(DownloadListener downloadListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDownloadListener", "(Landroid/webkit/DownloadListener;)V", this, new Object[]{downloadListener}) == null) {
            try {
                super.setDownloadListener(downloadListener);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * networkUp is passed to WebView as given.
     */
    @Override // android.webkit.WebView
    public void setNetworkAvailable(boolean networkUp) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setNetworkAvailable", "(Z)V", this, new Object[]{Boolean.valueOf(networkUp)}) == null) {
            try {
                super.setNetworkAvailable(networkUp);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * If installing the client throws, the caller is not told and may go on expecting its
     * callbacks.
     */
    @Override // android.webkit.WebView
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setWebChromeClient", "(Landroid/webkit/WebChromeClient;)V", this, new Object[]{webChromeClient}) == null) {
            try {
                super.setWebChromeClient(webChromeClient);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Same silent handling as setWebChromeClient, applied to the page-navigation client.
     */
    @Override // android.webkit.WebView
    public void setWebViewClient(WebViewClient webViewClient) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setWebViewClient", "(Landroid/webkit/WebViewClient;)V", this, new Object[]{webViewClient}) == null) {
            try {
                super.setWebViewClient(webViewClient);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * A stop that throws is dropped, so loading may continue without any signal.
     */
    @Override // android.webkit.WebView
    public void stopLoading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stopLoading", "()V", this, new Object[0]) == null) {
            try {
                super.stopLoading();
            } catch (Exception unused) {
            }
        }
    }
}
