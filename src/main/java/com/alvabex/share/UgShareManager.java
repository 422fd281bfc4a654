/*
 * Sets up the share SDK once per process. init builds an SDK config from this package's bridge
 * adapters; on the first accepted call only, it registers a ShareLifecycleObserver for activity
 * and component callbacks and then calls ShareSdk.init. addAsnycDownloadShareActivity just
 * forwards to DownloadProgressCfg. Both instance methods first ask __fixer_ly06__ and return at
 * once when fix gives a non-null result.
 */
package com.alvabex.share;

import android.app.Application;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.share.ShareSdk;
import com.bytedance.ug.sdk.share.api.spi.m;
import com.bytedance.ug.sdk.share.api.spi.s;
import com.alvabex.share.bridge.ShareAppInfoProvider;
import com.alvabex.share.bridge.ShareDownloadHandler;
import com.alvabex.share.bridge.ShareExecutor;
import com.alvabex.share.bridge.ShareImageLoader;
import com.alvabex.share.bridge.ShareKeysProvider;
import com.alvabex.share.bridge.ShareMonitorAdapter;
import com.alvabex.share.bridge.ShareNetworkAdapter;
import com.alvabex.share.bridge.SharePermissionAdapter;
import com.alvabex.share.bridge.TopActivityProvider;
import com.alvabex.share.bridge.ShareUiProvider;
import com.alvabex.share.bridge.QrCodeHandler;
import com.alvabex.share.bridge.RecognizeTokenHandler;
import com.alvabex.share.clipboard.ClipboardHelper;
import com.alvabex.share.download.DownloadProgressCfg;
import com.alvabex.share.download.ShareLifecycleObserver;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicBoolean;

public class UgShareManager {
    private static volatile IFixer __fixer_ly06__;
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private boolean enabled = false;


    private static class SingletonHolder {
        static final UgShareManager instance = new UgShareManager();
    }

    private UgShareManager() {
    }


    public static UgShareManager getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/app/Application;)V", this, new Object[]{application}) != null) {
            return;
        }
        // A null application returns before the flag is touched, so a later call with a real
        // application still initialises the SDK.
        if (application == null) {
            return;
        }
        Logger.i("UgShareManager", "UgShareManager init() is called");
        // The config is rebuilt on every call, even when the flag below leaves it unused. The (m)
        // null cast picks which overload of a receives the null, and the two boolean flags go in
        // through a and b.
        s shareConfig = new s.a()
                .a(new ShareAppInfoProvider())
                .a(new ShareDownloadHandler())
                .a(new ShareMonitorAdapter())
                .a(new ShareImageLoader())
                .a(new TopActivityProvider())
                .a(new SharePermissionAdapter())
                .a(new ShareKeysProvider())
                .a(new ShareNetworkAdapter())
                .a((m) null)
                .a(new ShareUiProvider())
                .a(new ShareExecutor())
                .a(new QrCodeHandler())
                .a(new RecognizeTokenHandler())
                .a(new ClipboardHelper())
                .a(false)
                .b(false)
                .a();
        // compareAndSet lets only the first caller through, even across threads. The flag is set
        // before ShareSdk.init runs, so if init throws, later calls will not try again.
        if (initialized.compareAndSet(false, true)) {
            Logger.i("UgShareManager", "ShareSdk.init() is called");
            ShareLifecycleObserver shareSDKObserver = new ShareLifecycleObserver();
            application.registerActivityLifecycleCallbacks(shareSDKObserver);
            application.registerComponentCallbacks(shareSDKObserver);
            ShareSdk.init(application, shareConfig);
        }


    }

    public void addAsnycDownloadShareActivity(Class className, int msgId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addAsnycDownloadShareActivity", "(Ljava/lang/Class;I)V", this, new Object[]{className, Integer.valueOf(msgId)}) != null) {
            return;
        }
        DownloadProgressCfg.addAsnycDownloadShareActivity(className, msgId);
    }


}
