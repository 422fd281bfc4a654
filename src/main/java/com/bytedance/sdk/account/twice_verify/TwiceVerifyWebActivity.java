/*
 * Shows the verification web page in a window pinned to the bottom of the screen. onCreate tells
 * the depend the activity exists, then initWebView builds the page URL from the depend's host, the
 * path, the intent's "mobile" and "decision_config" strings and the serialized extras map, and
 * loads it with the manager's headers when present. onAttachedToWindow sizes the window from the
 * config height or from a per-decision default. Backing out finishes the activity and reports
 * status 2 to the manager's callback, and onDestroy releases the bridge and clears that callback.
 */
package com.bytedance.sdk.account.twice_verify;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.sdk.account.twice_verify.bridge.SecondVerifyBridge;
import com.alvabex.base.monitor.XiguaUserData;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class TwiceVerifyWebActivity extends AppCompatActivity {

    private static volatile IFixer __fixer_ly06__;
    private WebView webView = null;
    private SecondVerifyBridge verifyHelper = null;
    private View backgroundView = null;
    private String decisionConfig = "";
    /**
     * Static and public, so a web path copied in by initWebView stays in place for later instances
     * even when the manager's path is empty then.
     */
    public static String authIndexPath = "/passport/authentication/index/";


    /**
     * Records the URL under "LastLoad" before loading, so the last requested page is kept even
     * when loading fails.
     */
    private static void loadUrl(WebView view, String url) {
        XiguaUserData.addUserData("LastLoad", url);
        view.loadUrl(url);
    }

    private static void loadUrl(WebView view, String url, Map<String, String> headMap) {
        XiguaUserData.addUserData("LastLoad", url);
        view.loadUrl(url, headMap);
    }

    /**
     * Builds the query by appending "&key=value" pairs to the common-params URL in a fixed order:
     * mobile, decision_config, then each extras entry.
     */
    void initWebView() {
        if (!(__fixer_ly06__ != null && __fixer_ly06__.fix("initWebView", "()V", this, new Object[0]) != null)) {
            // The settings are applied only on the first call, while webView is still null; later
            // calls reuse the view and just reload.
            if (null == webView) {
                webView = (WebView) findViewById(R.id.ani);
                WebSettings settings = this.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);

            }
            if (!TextUtils.isEmpty(TwiceVerifyManager.getInstance().getWebPath())) {
                authIndexPath = TwiceVerifyManager.getInstance().getWebPath();
            }

            // Needs getDepend() to be non-null, which the manager's checkInit enforces before this
            // activity is started.
            StringBuilder stringBuilder = new StringBuilder(AppLog.addCommonParams(TwiceVerifyManager.getInstance().getDepend().getHost() + authIndexPath, false));
            String mobile = SafeIntentUtils.getStringExtraSafe(getIntent(), "mobile");
            if (!TextUtils.isEmpty(mobile)) {
                stringBuilder.append("&mobile=").append(mobile);
            }

            // Kept in a field because onAttachedToWindow reads it later to choose the default
            // window height.
            decisionConfig = SafeIntentUtils.getStringExtraSafe(getIntent(), "decision_config");
            if (!TextUtils.isEmpty(decisionConfig)) {
                stringBuilder.append("&decision_config=").append(decisionConfig);
            }
            if (null == verifyHelper) {
                verifyHelper = new SecondVerifyBridge(webView, this);
            }
            // Every "1991" in the URL built so far becomes "1128"; the extras are appended after
            // this step, so their keys and values are left unchanged.
            StringBuilder builder = new StringBuilder(stringBuilder.toString().replace("1991", "1128"));

            Serializable extra = SafeIntentUtils.getSerializableExtraSafe(getIntent(), "extra");
            // Only Map extras are used, and entries are cast as String pairs without checking.
            if (extra != null && extra instanceof Map) {
                Map<String, String> extraMap = (Map<String, String>) extra;
                Iterator<Map.Entry<String, String>> iterator = extraMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    builder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }


            // Headers are sent only when the manager holds a non-null map; otherwise the plain
            // overload is used.
            if (TwiceVerifyManager.getInstance().getHeadMap() != null) {
                loadUrl(webView, String.valueOf(builder), TwiceVerifyManager.getInstance().getHeadMap());
            } else {
                loadUrl(webView, String.valueOf(builder));
            }

        }
    }

    @Override
    public void onAttachedToWindow() {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("onAttachedToWindow", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onAttachedToWindow();
        // Runs after onCreate, so decisionConfig has already been read from the intent by
        // initWebView.
        final Window window = getWindow();

        final View decorView = window.getDecorView();
        setFinishOnTouchOutside(false);
        final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = UIUtils.getScreenWidth(this);
        // A positive config height takes priority; otherwise the decision picks the height in dp,
        // for example "block-sms" gives 290dp, "block-password" 272dp, and "block-upsms" or any
        // other decision 304dp.
        if (TwiceVerifyManager.getInstance().getConfig() != null && TwiceVerifyManager.getInstance().getConfig().getHeight() > 0) {
            layoutParams.height = TwiceVerifyManager.getInstance().getConfig().getHeight();
        } else {
            layoutParams.height = (int) UIUtils.dip2Px(this, 304);
            if ("block-sms".equals(decisionConfig) ) {
                layoutParams.height = (int) UIUtils.dip2Px(this, 290);
            } else if ("block-upsms".equals(decisionConfig)){
                layoutParams.height = (int) UIUtils.dip2Px(this, 304);

            } else if ("block-password".equals(decisionConfig) ){
                layoutParams.height = (int) UIUtils.dip2Px(this, 272);

            }
        }

        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    public void onBackPressed() {
        // finish only schedules destruction, so the callback is still set here; onDestroy clears
        // it later.
        if (!(__fixer_ly06__ != null && __fixer_ly06__.fix("onBackPressed", "()V", this, new Object[0]) != null)) {
            finish();
            TwiceVerifyManager.VerifyCallBack callBack = TwiceVerifyManager.getInstance().getVerifyCallBack();
            if (callBack != null) {
                callBack.onResult(2, "user close");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // The depend is notified before initWebView runs, and setContentView must come first so
        // findViewById can find the web view and background.
        if (!(__fixer_ly06__ != null && __fixer_ly06__.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) != null)) {
            super.onCreate(bundle);
            setContentView(R.layout.bm);
            TwiceVerifyManager.getInstance().getDepend().onActivityCreated(this, "");
            initWebView();
            backgroundView = findViewById(R.id.aek);
            // The background is tinted only when a config exists; otherwise the layout's own
            // background is kept.
            if (TwiceVerifyManager.getInstance().getConfig() != null) {
                Resources resources = getResources();
                Drawable drawable = DrawableCompat.wrap(resources.getDrawable(R.drawable.c9));
                DrawableCompat.setTint(drawable, TwiceVerifyManager.getInstance().getConfig().getBackgroundColor());
                backgroundView.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is released and the manager's callback is cleared, so no result reaches the
        // caller after this point.
        if (!(__fixer_ly06__ != null && __fixer_ly06__.fix("onDestroy", "()V", this, new Object[0]) != null)) {
            super.onDestroy();
            webView = null;
            if (verifyHelper != null) {
                verifyHelper.onDestroy();
                verifyHelper = null;
            }
            TwiceVerifyManager.getInstance().clearVerifyCallBack();
        }
    }


}
