/*
 * Opens an account authorization screen for an http URL taken from the launching intent's data
 * string, and finishes right away for any other data. For an accepted URL, init sets the title and
 * picks the matching item from the platform list by the "platform" query parameter. It also
 * inflates a header with a progress bar and content view and enables cookie acceptance through
 * initCookieManager. hideRunnable wraps hideProgressBar for use with the main-thread handler, and
 * that method fades the bar out only while it is visible.
 */
package com.ss.android.account.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.widget.ProgressBar;

import com.bytedance.common.utility.Logger;
import com.bytedance.crash.Ensure;
import com.bytedance.startup.ProcessUtils;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.appinfo.TTWebViewInit;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.ui.placeholder.XGPlaceholderView;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.TitleBarActivity;
import com.alvabex.jupiter.SwitchFlags;
import com.alvabex.startup.network.NetworkInitializer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.landscape.R;

public class SpipeAuthActivity extends TitleBarActivity {

    private static volatile IFixer __fixer_ly06__;
    ProgressBar progressBar;
    View contentView;
    SpipeData spipeData;
    PlatformItem platform = null;
    Handler handler;
    Runnable hideRunnable;
    private final int unsetCode = -5;
    boolean isWideLayout = false;

    /**
     * Returns the platform CookieManager, possibly after a one-time first-install-time
     * initialization. The setup switch comes from the live settings once urgent settings are
     * ready. Before that it comes from the stored int "init_tt_webview_on_cookie_enabled" under
     * "app_setting", where only the value 1 turns it on.
     */
    private static CookieManager initCookieManager() {
        boolean setupEnabled = false;
        if (AppSettings.URGENT_SETTINGS_READY) {
            if (AppSettings.inst().mInitTTWebviewOnCookieEnabled.enable()) {
                setupEnabled = true;
            }
        } else {
            if (SharedPrefHelper.getInstance().getInt("app_setting", "init_tt_webview_on_cookie_enabled", 0) == 1) {
                setupEnabled = true;
            }
        }
        // Work happens only while SwitchFlags.secondaryEnabled is still true, setup is on and the
        // WebView is not the TT one, inside a block synchronized on SwitchFlags.class; clearing
        // the flag after initializing makes later calls skip it.
        if (SwitchFlags.secondaryEnabled && setupEnabled) {
            if (!TTWebViewInit.getInstance().isTTWebView()) {
                synchronized (SwitchFlags.class) {
                    // In a process whose name contains "sandboxed_process", the initialization
                    // runs only on the main thread. Elsewhere it runs only off the main thread. A
                    // main-thread call there reports "cookie_on_main_thread" through Ensure and
                    // leaves the flag set, so a later background call can still do the work.
                    if (ProcessUtils.getProcessName().contains("sandboxed_process")) {
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            NetworkInitializer.INSTANCE.initFirstInstallTime(AbsApplication.getInst());
                            SwitchFlags.secondaryEnabled = false;
                        }
                    } else if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        Ensure.getInstance().ensureNotReachHere("cookie_on_main_thread");
                    } else {
                        NetworkInitializer.INSTANCE.initFirstInstallTime(AbsApplication.getInst());
                        SwitchFlags.secondaryEnabled = false;
                    }
                }
            }
        }
        return CookieManager.getInstance();
    }

    @Override
    protected int getLayout() {
        // A non-null hook result supplies the layout id as an Integer in place of the built-in
        // layout.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayout", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return R.layout.ks;
    }

    @Override
    protected void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", this, new Object[0]) == null) {
            super.init();
            // Binding the handler to the main looper means a runnable posted to it, such as
            // hideRunnable, runs on the UI thread where the progress bar may be touched.
            this.handler = new Handler(Looper.getMainLooper());
            this.hideRunnable = new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        hideProgressBar();
                    }
                }
            };
            // A null data string, or one not starting with "http", falls through to finish(). The
            // check is a plain prefix test, so "https" URLs pass as well.
            String url = getIntent().getDataString();
            if (url != null && url.startsWith("http")) {
                // The default title is set first and replaced by the platform's mVerbose only when
                // the query names a platform that getByName knows. A parse exception is swallowed
                // and leaves the default title.
                this.titleText.setText(R.string.a7_);
                String platformName = null;
                try {
                    platformName = Uri.parse(url).getQueryParameter("platform");
                    if (platformName != null) {
                        PlatformItem byName = PlatformItem.getByName(platformName);
                        if (byName != null) {
                            this.titleText.setText(byName.mVerbose);
                        }
                    }
                } catch (Exception e) {
                }
                // Example: for a URL ending in ?platform=X, platform becomes the first item in the
                // SpipeData list whose mName equals "X". With no match, or no parameter, platform
                // stays null.
                this.spipeData = SpipeData.instance();
                if (platformName != null) {
                    for (PlatformItem platformItem : this.spipeData.getPlatforms()) {
                        if (platformItem.mName.equals(platformName)) {
                            this.platform = platformItem;
                            break;
                        }
                    }
                }
                this.isWideLayout = getResources().getBoolean(R.bool.f);
                // The header layout is inflated into headerView and attached, and the progress bar
                // and content view are then looked up in the returned view.
                View header = XGPlaceholderView.getReplaceInflater(LayoutInflater.from(this)).inflate(R.layout.kt, (ViewGroup) this.headerView, true);
                this.progressBar = (ProgressBar) header.findViewById(R.id.ab_);
                try {
                    // Any Throwable from cookie setup, including from initCookieManager itself, is
                    // swallowed, so the screen still opens without cookie acceptance.
                    SpipeAuthActivity.initCookieManager().setAcceptCookie(true);
                } catch (Throwable th) {
                }
                this.contentView = header.findViewById(R.id.abg);
                Logger.d("Spipe_Auth", "url: " + url);
                return;
            }
            finish();
        }
    }

    public void hideProgressBar() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("hideProgressBar", "()V", this, new Object[0]) == null) {
            // Only a visible bar is animated and set to gone; repeat calls do nothing.
            if (this.progressBar.getVisibility() != View.VISIBLE) {
                return;
            }
            this.progressBar.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Both lifecycle overrides only add the hook check, so when the hook handles them the
     * superclass call is skipped as well.
     */
    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPause", "()V", this, new Object[0]) == null) {
            super.onPause();
        }
    }
}
