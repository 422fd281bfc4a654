/*
 * Builds a set of WebView settings through a fluent builder and applies them. with() creates an
 * instance that holds the context weakly and starts from the constructor defaults; the enable*
 * methods change three flags and return the same object; apply() writes every flag onto a
 * WebView's WebSettings and the view itself. apply() reads the fields when it runs, so all setters
 * must be called before it. Every method except the constructor first asks the static
 * __fixer_ly06__ hook, and when the hook returns a non-null result, that value is used and the
 * normal body is skipped.
 */
package com.alvabex.landscape.browser.specific.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;

import com.bytedance.common.util.HoneyCombV11Compat;
import com.bytedance.common.util.JellyBeanMR1V17Compat;
import com.bytedance.common.util.LollipopV21Compat;
import com.bytedance.common.utility.Logger;
import com.alvabex.commonui.view.dialog.AlertDialog;
import com.alvabex.utility.url.UrlUtils2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;

public class SSWebSettings {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Weak, so this settings object does not keep the context alive; once the context has been
     * collected, apply() does nothing.
     */
    private final WeakReference<Context> contextRef;
    private boolean allowFileAccess;
    private boolean autoPlayEnabled;
    private boolean domStorageEnabled;
    private boolean hardwareAccelerationEnabled;
    private boolean imagesEnabled;
    private boolean javaScriptEnabled;
    private boolean longClickEnabled;
    private boolean supportZoom;
    private boolean useWideViewPort;

    /**
     * Every flag starts on except file access. Only hardware acceleration, autoplay and long click
     * have setters, so the other six flags always keep these values.
     */
    private SSWebSettings(Context context) {
        this.javaScriptEnabled = true;
        this.supportZoom = true;
        this.useWideViewPort = true;
        this.longClickEnabled = true;
        this.domStorageEnabled = true;
        this.allowFileAccess = false;
        this.imagesEnabled = true;
        this.hardwareAccelerationEnabled = true;
        this.autoPlayEnabled = true;
        this.contextRef = new WeakReference<>(context);
    }

    public static SSWebSettings with(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("with", "(Landroid/content/Context;)Lcom/alvabex/landscape/browser/specific/webview/SSWebSettings;", null, new Object[]{context});
            if (fix != null) {
                return (SSWebSettings) fix.value;
            }
        }
        return new SSWebSettings(context);
    }

    /**
     * Disabling removes any listener and long-clickability, so the press falls through. Enabling
     * installs a listener that consumes the press only when it shows the download dialog; it
     * returns false in every other case, so default handling continues.
     */
    private void processLongClick(WebView webView, boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("processLongClick", "(Landroid/webkit/WebView;Z)V", this, new Object[]{webView, Boolean.valueOf(enable)}) == null) {
            if (!enable) {
                webView.setOnLongClickListener(null);
                webView.setLongClickable(false);
                return;
            }
            webView.setLongClickable(true);
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onLongClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("onLongClick", "(Landroid/view/View;)Z", this, new Object[]{view});
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    if (!(view instanceof WebView)) {
                        return false;
                    }
                    final WebView webView = (WebView) view;
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    if (hitTestResult == null || webView.getSettings() == null) {
                        return false;
                    }
                    // only image hit results (IMAGE_TYPE, SRC_IMAGE_ANCHOR_TYPE) offer the menu
                    if (hitTestResult.getType() != 5 && hitTestResult.getType() != 8) {
                        return false;
                    }
                    final String extra = hitTestResult.getExtra();
                    final Context context = webView.getContext();
                    // Only URLs that UrlUtils2.isHttpUrl accepts get the dialog; a null extra or a
                    // missing context also leaves the press unconsumed.
                    if (extra == null || context == null || !UrlUtils2.isHttpUrl(extra)) {
                        return false;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(extra);
                    // There is a single item, so any click starts the download and which is never
                    // checked; extra, context and webView are captured as finals for the inner
                    // listener.
                    builder.setItems(new String[]{context.getString(R.string.afm)}, new DialogInterface.OnClickListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialogInterface, Integer.valueOf(which)}) == null) {
                                // Settings are read again at click time to get the user agent; if
                                // getSettings() returns null, the click does nothing.
                                WebSettings settings = webView.getSettings();
                                if (settings != null) {
                                    WebDownloadHelper.download(context, extra, "/tt_video", settings.getUserAgentString(), null, null, null);
                                }
                            }
                        }
                    });
                    builder.show();
                    return true;
                }
            });
        }
    }

    /**
     * Like the other setters, this only stores the flag and returns this for chaining; nothing
     * reaches a WebView until apply() runs.
     */
    public SSWebSettings enableHardwareAcceleration(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enableHardwareAcceleration", "(Z)Lcom/alvabex/landscape/browser/specific/webview/SSWebSettings;", this, new Object[]{Boolean.valueOf(enable)});
            if (fix != null) {
                return (SSWebSettings) fix.value;
            }
        }
        this.hardwareAccelerationEnabled = enable;
        return this;
    }

    /**
     * The flag is inverted at apply time: enableAutoPlay(false) leads to
     * setMediaPlaybackRequiresUserGesture(settings, true).
     */
    public SSWebSettings enableAutoPlay(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enableAutoPlay", "(Z)Lcom/alvabex/landscape/browser/specific/webview/SSWebSettings;", this, new Object[]{Boolean.valueOf(enable)});
            if (fix != null) {
                return (SSWebSettings) fix.value;
            }
        }
        this.autoPlayEnabled = enable;
        return this;
    }

    public SSWebSettings enableLongClick(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enableLongClick", "(Z)Lcom/alvabex/landscape/browser/specific/webview/SSWebSettings;", this, new Object[]{Boolean.valueOf(enable)});
            if (fix != null) {
                return (SSWebSettings) fix.value;
            }
        }
        this.longClickEnabled = enable;
        return this;
    }

    /**
     * Does nothing when webView is null, the context has been collected or getSettings() returns
     * null. For example, with(ctx).enableLongClick(false).apply(wv) leaves wv not long-clickable
     * and with no listener.
     */
    public void apply(WebView webView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("apply", "(Landroid/webkit/WebView;)V", this, new Object[]{webView}) == null) {
            if (webView != null && this.contextRef.get() != null) {
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    // A failure here is only logged, and the remaining settings are still applied.
                    try {
                        settings.setJavaScriptEnabled(this.javaScriptEnabled);
                    } catch (Throwable ignored) {
                        Logger.w("SSWebSettings", "setJavaScriptEnabled failed");
                    }
                    if (this.supportZoom) {
                        // Errors in any of these three calls are swallowed, so zoom may end up
                        // only partly configured.
                        try {
                            settings.setSupportZoom(true);
                            settings.setBuiltInZoomControls(true);
                            HoneyCombV11Compat.setDisplayZoomControl(settings, false);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        try {
                            settings.setSupportZoom(false);
                        } catch (Throwable ignored) {
                        }
                    }
                    settings.setLoadWithOverviewMode(true);
                    settings.setUseWideViewPort(this.useWideViewPort);
                    settings.setDomStorageEnabled(this.domStorageEnabled);
                    settings.setAllowFileAccess(this.allowFileAccess);
                    settings.setBlockNetworkImage(!this.imagesEnabled);
                    // Pins text zoom at 100 percent.
                    settings.setTextZoom(100);
                    // Only the disabled case touches the view, where layer type 1 is
                    // View.LAYER_TYPE_SOFTWARE. When acceleration is enabled, the current layer
                    // type is left as it was.
                    if (!this.hardwareAccelerationEnabled) {
                        try {
                            ViewCompat.setLayerType(webView, 1, null);
                        } catch (Throwable ignored) {
                        }
                    }
                    if (Build.VERSION.SDK_INT < 18) {
                        settings.setSavePassword(false);
                    }
                    JellyBeanMR1V17Compat.setMediaPlaybackRequiresUserGesture(webView.getSettings(), !this.autoPlayEnabled);
                    // Runs on every apply, replacing any long-click listener set earlier.
                    processLongClick(webView, this.longClickEnabled);
                    LollipopV21Compat.setMixedContentMode(webView.getSettings(), 0);
                    LollipopV21Compat.setAcceptThirdPartyCookies(webView, true);
                }
            }
        }
    }
}
