/*
 * A static entry point for a deep-link SDK. init stores the dependency object and Application,
 * creates a main-thread Handler and registers foreground and background callbacks. On return to
 * foreground these run a clipboard or device-fingerprint check, and on going to background they
 * reset launch state. Most public methods do nothing until init has run, and clipboard checks
 * asked for before settings have returned wait on a settings listener. Incoming intents are
 * scanned for "zlink" and "scheme" query parameters and for http/https app links whose host is on
 * a configured list. sUriType holds the launch kind recorded for the current foreground session.
 */
package com.bytedance.ug.sdk.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;
import com.bytedance.ug.sdk.deeplink.callback.CallbackNotifier;
import com.bytedance.ug.sdk.deeplink.fission.FissionManager;
import com.bytedance.ug.sdk.deeplink.interfaces.AbstractClipboardObserver;
import com.bytedance.ug.sdk.deeplink.monitor.DeepLinkMonitor;
import com.bytedance.ug.sdk.deeplink.settings.DeepLinkUtils;
import com.bytedance.ug.sdk.deeplink.settings.SettingsListener;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.utils.EventUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils2;
import com.bytedance.ug.sdk.deeplink.utils.LogUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares one configuration, one handler and
 * one recorded launch type.
 */
public class DeepLinkApi {
    public static final String TAG = "DeepLinkApi";
    private static Application sApplication;
    private static DeepLinkDependAbility sDeepLinkDependAbility;
    /**
     * Set to true by init before doInit runs, so if doInit throws, the flag stays true and later
     * init calls do nothing.
     */
    private static AtomicBoolean isInited = new AtomicBoolean(false);
    static AtomicBoolean isOnForeground = new AtomicBoolean(false);
    //为 true 时自动检测不读取剪贴板，改用设备指纹
    private static AtomicBoolean sForbidCheckClipboard = new AtomicBoolean(false);
    //是否允许进入后台时清除缓存的scheme
    static AtomicBoolean sAllowClearCache = new AtomicBoolean(false);
    /**
     * doInit overwrites this with the value from the dependency object, so a setAutoCheck call
     * made before init is lost.
     */
    private static boolean sAutoCheck;
    /**
     * Stays null until doInit; getHandler returns null before then.
     */
    private static Handler mHandler;

    /**
     * ILLEGAL means no launch URI has been recorded since the last background transition;
     * setCallUriForAppLink only records and reports when it finds this value.
     */
    private static UriType sUriType = UriType.ILLEGAL;

    /**
     * Copied from the dependency object at init and only exposed through its getter; doAtuoCheck
     * reads sForbidCheckClipboard instead.
     */
    private static boolean mForbiddenCheckClipBoard;

    /**
     * Queued by onFront when settings have not yet returned, so the deferred auto check runs with
     * a fresh trace once they arrive.
     */
    final static SettingsListener autoCheckListeners = new SettingsListener() {
        @Override
        public void onSettingsUpdate() {
            ClipboardTrace trace = new ClipboardTrace();
            doAtuoCheck(trace);
        }
    };

    /**
     * Lets checkSchemeAsync, called before settings return, run its check once they do.
     */
    private static final SettingsListener checkSchemeAsyncListeners = new SettingsListener() {
        @Override
        public void onSettingsUpdate() {
            ClipboardChecker.getInstance().checkClipboardAsync();
        }
    };

    /**
     * Lets checkScheme, called before settings return, run the synchronous clipboard check once
     * they do.
     */
    private static final SettingsListener checkSchemeListeners = new SettingsListener() {
        @Override
        public void onSettingsUpdate() {
            ClipboardTrace trace = new ClipboardTrace();
            ClipboardChecker.getInstance().checkClipboard(trace);
        }
    };

    /**
     * 初始化SDK，仅首次调用生效。
     */
    public static void init(final DeepLinkDependAbility deepLinkDependAbility) {
        // compareAndSet lets only the first caller run doInit, even when callers race on different
        // threads.
        if(isInited.compareAndSet(false,true)) {
            doInit(deepLinkDependAbility);
        }
    }

    /**
     * 获取 DeepLinkDepend。
     */
    public static IDeepLinkDepend getDeepLinkDepend() {
        IDeepLinkDepend deepLinkDepend = DeepLinkGlobals.getDeepLinkDepend();
        // The depend object lives in DeepLinkGlobals, not in sDeepLinkDependAbility, so this check
        // does not depend on doInit having stored its argument.
        if(deepLinkDepend==null){
            throw new IllegalStateException("DeepLinkDependAbility has not init");
        }
        return deepLinkDepend;
    }

    /**
     * 获取 DeepLinkDependAbility。
     */
    static DeepLinkDependAbility getDeepLinkDependAbility() {
        return sDeepLinkDependAbility;
    }

    /**
     * 获取宿主设置application对象。
     */
    public static Application getApplication() {
        // Throws instead of returning null, so callers never see a missing Application before
        // init.
        if(sApplication==null){
            throw new IllegalStateException("Application has not init");
        }
        return sApplication;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    static UriType getUriType() {
        return sUriType;
    }

    /**
     * 是否应用在前台
     */
    public static boolean isOnForeground() {
        return isOnForeground.get();
    }

    public static boolean ismForbiddenCheckClipBoard() {
        return mForbiddenCheckClipBoard;
    }

    static void setUriType(UriType uriType) {
        DeepLinkApi.sUriType = uriType;
    }

    public static void setDebug(boolean debug) {
        LogUtils.setDebug(debug);
    }

    /**
     * 获取启动日志管理类
     */
    public static LaunchLogManager getLaunchLogManager() {
        return LaunchLogManager.getInstance();
    }

    /**
     * 设置是否在回到前台时自动检测
     *
     * @param autoCheck
     */
    public static void setAutoCheck(boolean autoCheck) {
        sAutoCheck = autoCheck;
    }

    /**
     * 是否在回到前台时自动检测
     */
    static boolean getAutoCheck() {
        return sAutoCheck;
    }

    /**
     * 允许进入后台时清除缓存的scheme
     */
    public static void allowClearCacheWhenEnterBackground() {
        sAllowClearCache.compareAndSet(false, true);
    }

    /**
     * 是否允许检测
     */
    static boolean canTryAutoCheck() {
        // With no host callback, privacy counts as confirmed; the settings state is only logged
        // and plays no part in the result.
        boolean enable = true;
        CallBackForHost callBack = DeepLinkGlobals.getCallBackForHost();
        if(callBack!=null){
            enable = callBack.isConfirmedPrivacy();
        }
        LogUtils.log("isPrivacyConfirmed is " + enable + ",sAutoCheck is " + sAutoCheck + ",the settings request is returned : " + DeepLinkUtils.isSettingsReturned() + " when canTryAutoCheck is called");
        // Both conditions must hold, e.g. privacy confirmed but sAutoCheck false gives false.
        if (enable && sAutoCheck) {
            return true;
        }
        return false;
    }

    /**
     * 手动检测剪贴板中的scheme，settings未返回时等待返回后再检测
     */
    public static void checkScheme() {
        if(!isInited()){
            return;
        }
        // The clipboard check needs settings, so before they return the work moves to
        // checkSchemeListeners.
        if(DeepLinkUtils.isSettingsReturned()) {
            ClipboardTrace trace = new ClipboardTrace();
            ClipboardChecker.getInstance().checkClipboard(trace);
        } else {
            DeepLinkUtils.addSettingsListener(checkSchemeListeners);
        }
    }

    public static void checkScheme(ClipData clipData) {
        if(!isInited()){
            return;
        }
        // Unlike the no-argument form, this skips the settings wait and checks the ClipData passed
        // in.
        ClipboardTrace trace = new ClipboardTrace();
        ClipboardChecker.getInstance().checkClipboard(trace, clipData);
    }

    /**
     * 异步方式抽取剪贴板的深层链接内容
     */
    public static void checkSchemeAsync() {
        if(!isInited()){
            return;
        }
        if(DeepLinkUtils.isSettingsReturned()) {
            ClipboardChecker.getInstance().checkClipboardAsync();
        } else {
            DeepLinkUtils.addSettingsListener(checkSchemeAsyncListeners);
        }
    }

    public static void clearClipBoard() {
        // Unlike the check methods, which return quietly, this throws when init has not run.
        if (!isInited()) {
            throw new IllegalStateException("the method clearClipBoard must be invoked after the initialization of SDK !");
        }
        AttributionHelper.clearClipboard(sApplication);
    }

    public static void clearClipBoard(String content, ClipData clipData) {
        if (!isInited()) {
            throw new IllegalStateException("the method clearClipBoard must be invoked after the initialization of SDK !");
        }
        AttributionHelper.clearClipboard(sApplication, content, clipData);
    }

    /**
     * 在剪贴板写入数据
     */
    public static void writeTextToClipboard(Context context, CharSequence label, CharSequence text) {
        // No init check: the caller's context is used, not sApplication.
        AttributionHelper.writeText(context, label, text);
    }

    /**
     * 在剪贴板追加数据
     */
    public static void appendTextToClipboard(Context context, CharSequence text) {
        AttributionHelper.appendText(context, text);
    }

    /**
     * 在异步线程中执行裂变检测
     */
    public static void checkFission(String url) {
        // Passes an empty "from" value to the two-argument form.
        checkFission(url, "");
    }

    /**
     * 在异步线程中执行裂变检测
     */
    public static void checkFission(final String url, final String from){
        if (!isInited()) {
            return;
        }
        // FissionManager runs on the DeepLinkGlobals executor, so this returns at once.
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                FissionManager.getInstance().checkFission(url, from);
            }
        });
    }

    /**
     * 在异步线程中执行归因
     */
    public static void doAttribution(){
        if (!isInited()) {
            return;
        }
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                FissionManager.getInstance().doAttribution();
            }
        });

    }

    /**
     * 在异步线程中使用传入的剪贴板数据执行归因
     */
    public static void doAttribution(final ClipData clipData){
        if (!isInited()) {
            return;
        }
        // A fresh trace is created on the worker thread and handed to FissionManager with the
        // given clipboard data.
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                ClipboardTrace clipboardTrace = new ClipboardTrace();
                FissionManager.getInstance().doAttribution(clipboardTrace, clipData);
            }
        });

    }

    public static void obtainInvitationCode(final String content){
        if (!isInited()) {
            return;
        }
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                FissionManager.getInstance().queryInvitationCode(content);
            }
        });
    }

    /**
     * Returns null before init. When isDeliver is true, observers also get the read time in
     * milliseconds, e.g. 12 for a read from 1000 to 1012.
     */
    public static ClipData getClipBoardContent(boolean isDeliver){
        if (!isInited()) {
            return null;
        }
        ClipboardTrace clipboardTrace = new ClipboardTrace();
        long startTime = System.currentTimeMillis();
        ClipData clipData = AttributionHelper.getClipboardData(sApplication, clipboardTrace);
        long endTime = System.currentTimeMillis();
        if (isDeliver) {
            ClipboardDistributor.distribute(clipboardTrace, clipData, endTime - startTime);
        }
        return clipData;
    }

    /**
     * Runs on the caller's thread with no init check.
     */
    public static String processUrl(String schema, String pattern, Object data) {
        return FissionManager.getInstance().processUrl(schema, pattern, data);
    }

    public static void registerClipboardObserver(AbstractClipboardObserver clipboardObserver) {
        // Observers are held by ClipboardDistributor, which getClipBoardContent(true) feeds.
        ClipboardDistributor.registerObserver(clipboardObserver);
    }

    /**
     * 用于华为渠道的 referrer 获取与上报，异步执行
     */
    public static void referrerAndUploadForHuaWeiAsync(final Context context, final boolean forceWithThread) {
        // No init check; the context is captured and used on the executor thread.
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                ReferrerManager.getInstance().uploadReferrer(context, forceWithThread);
            }
        });
    }

    /**
     * 用于华为渠道的 referrer 获取与上报
     */
    public static void referrerAndUploadForHuaWei(Context context, boolean forceWithThread) {
        // Synchronous variant: the referrer work runs on the caller's thread.
        ReferrerManager.getInstance().uploadReferrer(context, forceWithThread);
    }

    /**
     * 设置是否禁止读取剪贴板，禁止时自动检测改用设备指纹
     *
     * @param check 为 true 时禁止读取剪贴板
     */
    public static void setForbidCheckClipboard(boolean check) {
        // Only the new value matters; the returned old value is discarded.
        sForbidCheckClipboard.getAndSet(check);
    }

    /**
     * Order matters: the Application and handler are set before the lifecycle callback that uses
     * them is added, and initMonitor runs last because it requires sApplication.
     */
    private static void doInit(final DeepLinkDependAbility deepLinkDependAbility) {
        final long startInitTime = System.currentTimeMillis();
        final JSONObject extra = new JSONObject();
        // The check runs after init's flag is already true, so a null argument leaves the SDK
        // marked inited without state.
        if(deepLinkDependAbility==null){
            throw new IllegalStateException("DeepLinkDependAbility has not been built before the invocation of the init method");
        }
        sDeepLinkDependAbility = deepLinkDependAbility;
        sApplication = deepLinkDependAbility.getApplication();
        if(sApplication==null){
            throw new IllegalArgumentException("DeepLinkDependAbility has been built without the call of withApplication(Application application)");
        }

        // Bound to the main looper so the delayed clipboard check in setCallUriForAppLink runs on
        // the UI thread.
        mHandler = new Handler(Looper.getMainLooper());

        sAutoCheck = deepLinkDependAbility.getAutoCheck();
        mForbiddenCheckClipBoard = deepLinkDependAbility.isForbiddenCheckClipBoard();

        // Settings start loading here; isSettingsReturned decides elsewhere whether checks run at
        // once or wait on a listener.
        DeepLinkUtils.initSettings();

        ActivityLifecycleMonitor.getInstance().addCallback(sApplication, new ActivityLifecycleMonitor.Callback() {

            @Override
            public void onFront(Activity activity) {

                // compareAndSet keeps repeated onFront calls from changing anything once the flag
                // is true.
                isOnForeground.compareAndSet(false, true);

                DeepLinkLogger.logD2(TAG,"DeepLinkApi onFront, autoCheck=" + getAutoCheck());

                ClipboardTrace trace = new ClipboardTrace();
                // When settings are not back yet, autoCheckListeners runs the same check later.
                if(DeepLinkApi.canTryAutoCheck()) {
                    if(DeepLinkUtils.isSettingsReturned()) {
                        doAtuoCheck(trace);
                    } else {
                        DeepLinkUtils.addSettingsListener(autoCheckListeners);
                    }
                } else {
                    LogUtils.log("callBackForCheckClipboard is called when canTryAutoCheck return false");
                    // The host still gets a result, with empty strings and null data, when the
                    // check is skipped.
                    CallbackNotifier.notifyClipboardResult(trace, "", "", null);
                }

            }

            @Override
            public void onBack(Activity activity) {
                // Going to background clears the launch type so the next launch is recorded and
                // reported again.
                isOnForeground.compareAndSet(true, false);
                DeepLinkLogger.logD2(TAG, "DeepLinApi onBack reset uri type");
                DeepLinkApi.reset();

                DeepLinkCache.invalidAppLinkAction();

                // The scheme cache survives backgrounding unless
                // allowClearCacheWhenEnterBackground was called.
                if(sAllowClearCache.get()) {
                    DeepLinkCache.clearSchemeCache();
                }
            }
        });
        // The extra object is still empty here; the start time lets the monitor measure how long
        // init took.
        DeepLinkMonitor.register(1, extra, startInitTime);
        // Handles URIs that setCallUri cached while init had not run.
        DeepLinkCache.handleUriCache();
        initMonitor();
    }

    static void doAtuoCheck(ClipboardTrace trace){
        // Reads sForbidCheckClipboard, set by setForbidCheckClipboard, not
        // mForbiddenCheckClipBoard from the dependency object.
        if (sForbidCheckClipboard.get()) {
            LogUtils.log("DevicePrint is activated when canTryAutoCheck return true and sForbidCheckClipboard is true");
            DevicePrintManager.getInstance().checkDevicePrint(sApplication, trace, "");
        } else {
            LogUtils.log("checkAndDistributeClipboard is activated when canTryAutoCheck return true and sForbidCheckClipboard is false");
            ClipboardDistributor.distributeClipboard();
        }
    }

    public static void initMonitor() {
        // Public and callable again after init; it throws only while sApplication is null.
        Application application = DeepLinkApi.sApplication;
        if(application == null) {
            throw new IllegalArgumentException("DeepLinkApi.init must be inited in advance");
        }
        DeepLinkMonitor.init(application);
    }

    /**
     * 判断 uri 是否为 http/https 的 app link 。
     *
     * @param uri
     */
    private static boolean isAppLink(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return true;
    }

    /**
     * uriString is only tested for emptiness; a URI counts as a deep link when its "zlink" query
     * parameter is non-empty.
     */
    static boolean isDeepLink(Uri uri, String uriString) {
        String zlink = null;
        if (uri != null && !TextUtils.isEmpty(uriString)) {
            // Android's Uri.getQueryParameter throws for opaque URIs such as "mailto:a"; that
            // error is swallowed and gives false.
            try {
                zlink = uri.getQueryParameter("zlink");
            } catch (Throwable e) {}
            return !TextUtils.isEmpty(zlink);
        }
        return false;
    }


    /**
     * 重置 uri 类型
     */
    static void reset() {
        setUriType(UriType.ILLEGAL);
    }

    /**
     * 解析 activity 的 intent 中的 zlink、scheme 及 app link
     *
     * @param intent
     */
    public static void parseIntent(Intent intent) {
        // Unlike parseNewIntent, this does not check init; setCallUri caches the URI until init
        // runs.
        if (intent == null) {
            return;
        }
        final Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // Any exception ends parsing, so later steps such as the fission parse are skipped.
        try {
            if (!TextUtils.isEmpty(uri.getQueryParameter("zlink"))) {
                setCallUri(uri, true);
                DeepLinkCache.cacheScheme(uri);
            }
            // A URI with both parameters has its scheme cached by both branches.
            if (!TextUtils.isEmpty(uri.getQueryParameter("scheme"))) {
                DeepLinkCache.cacheScheme(uri);
            }
            // Runs for every URI; parseAppLink itself rejects anything not http/https.
            parseAppLink(uri, true);

            FissionManager.getInstance().parseIntentForFission(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * 在 onNewIntent 中解析 intent，需在初始化之后调用
     */
    public static void parseNewIntent(Intent intent) {
        if (!isInited()) {
            return;
        }
        if (intent == null) {
            return;
        }

        parseIntent(intent);
    }

    /**
     * 记录调起的 uri，未初始化时先缓存
     *
     * @param uri
     * @param isCheckSchemeLaunch
     */
    static void setCallUri(Uri uri, boolean isCheckSchemeLaunch) {
        // Before init the pair is cached with no app-link callback instead of being reported.
        if (isInited()) {
            setCallUriForAppLink(uri, isCheckSchemeLaunch, null);
        } else {
            DeepLinkCache.cacheUri(new UriCallPair(uri, isCheckSchemeLaunch, null));
        }
    }

    /**
     * Host lists from settings win over the callback's list. A case-insensitive host match either
     * notifies with the "scheme" parameter or resolves it by a network request. No match, or an
     * empty list, is reported to the monitor as a failure.
     */
    private static void parseAppLink(Uri uri, boolean isCheckSchemeLaunch) {
        if (uri == null) {
            return;
        }
        if (!isAppLink(uri)) {
            return;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }

        final CallBackForAppLink callBackForAppLink = DeepLinkGlobals.getCallBackForAppLink();
        // Without an app-link callback there is nothing to notify, so no monitoring event is sent
        // either.
        if (callBackForAppLink == null) {
            return;
        }

        JSONObject extra = new JSONObject();
        final long startAnalyzeTime = System.currentTimeMillis();
        List<String> hostList = DeepLinkUtils.getHostList(sApplication);
        if(CollectionUtils.isEmptyList(hostList)) {
            hostList = callBackForAppLink.getHostList();
        }
        if (hostList != null && hostList.size() > 0) {
            for (String h : hostList) {
                if (host.equalsIgnoreCase(h)) {
                    setCallUri(uri, isCheckSchemeLaunch);
                    String scheme = null;
                    try{
                        scheme = uri.getQueryParameter("scheme");
                    }catch(Throwable e){}
                    if(!TextUtils.isEmpty(scheme)) {
                        DeepLinkMonitor.parseDeepLink(1, extra, startAnalyzeTime);
                        CallbackNotifier.notifyAppLink(callBackForAppLink, scheme);
                    }else{
                        doRequestForSchema(uri, callBackForAppLink, startAnalyzeTime);
                    }
                    // Stops at the first matching host, so a host listed twice is handled once.
                    return;
                }
            }
            JsonUtils2.putValue(extra, "error_msg", "the current host is not included in the host list");
            DeepLinkMonitor.parseDeepLink(0, extra, startAnalyzeTime);
        } else {
            JsonUtils2.putValue(extra, "error_msg", "the host list is empty");
            DeepLinkMonitor.parseDeepLink(0, extra, startAnalyzeTime);
            // With an empty host list the link is cached with its callback instead of being
            // dropped.
            DeepLinkCache.cacheAppLink(new UriCallPair(uri, isCheckSchemeLaunch, callBackForAppLink));
        }
    }

    /**
     * 异步请求 app link，从重定向的 Location 中解析 scheme
     * @param appLinkUri  appLink
     * @param callBackForAppLink  应用层回调
     * @param startAnalyzeTime    开始分析时间
     */
    static void doRequestForSchema(final Uri appLinkUri, final CallBackForAppLink callBackForAppLink ,final long startAnalyzeTime) {
        // Returns quietly on null input, with no monitor event.
        if(appLinkUri==null||callBackForAppLink==null){
             return;
        }
        final String appLinkString = appLinkUri.toString();
        // The timeout is read on the calling thread, before the task is queued.
        final int timeout = DeepLinkUtils.getRequestTimeout(DeepLinkApi.getApplication());
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                String location = "";
                int responseCode = -1;
                long consumeTime;
                long startTime = System.currentTimeMillis();
                HttpURLConnection conn = null;
                // Any failure leaves location empty and responseCode at -1, which is then reported
                // as an empty scheme.
                try {
                    URL url = new URL(appLinkString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("accept", "*/*");
                    conn.setRequestProperty("connection", "Keep-Alive");
                    // The connect and read timeouts share one value. It comes from settings and is in
                    // milliseconds, per HttpURLConnection.
                    conn.setConnectTimeout(timeout);
                    conn.setReadTimeout(timeout);
                    // Redirects are not followed, so the 3xx response's Location header can be
                    // read.
                    conn.setInstanceFollowRedirects(false);
                    // Reading a header makes HttpURLConnection connect; a missing header gives
                    // null, which the empty check below treats like "".
                    location = conn.getHeaderField("Location");
                    responseCode = conn.getResponseCode();
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (Throwable throwable) {
                } finally {
                    // The connection is disconnected here as well, so it is released on the error
                    // path too.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                // Measured only from the task's start on the worker thread, so queue wait is
                // excluded, while startAnalyzeTime for the monitor includes it.
                consumeTime = System.currentTimeMillis() - startTime;
                JSONObject jsonObject = new JSONObject();
                JsonUtils2.putValue(jsonObject, "response_code", responseCode);
                JsonUtils2.putValue(jsonObject, "time_consume", consumeTime);
                JsonUtils2.putValue(jsonObject, "timeout", timeout);
                EventUtils.reportEvent("zlink_network_time_consuming", jsonObject);

                //解析Location
                String scheme = "";
                if (!TextUtils.isEmpty(location)) {
                    try {
                        Uri schemeUri = Uri.parse(location);
                        scheme = schemeUri.getQueryParameter("scheme");
                    } catch (Throwable throwable) {}
                }
                JSONObject extra = new JSONObject();
                if (TextUtils.isEmpty(scheme)) {
                    JsonUtils2.putValue(extra, "error_msg", "the scheme which request is empty and the time for request is " + consumeTime + " ms");
                    DeepLinkMonitor.parseDeepLink(0, extra, startAnalyzeTime);
                } else {
                    DeepLinkMonitor.parseDeepLink(1, extra, startAnalyzeTime);
                    // Caches the original app-link URI, not the redirect target.
                    DeepLinkCache.cacheScheme(appLinkUri);
                    CallbackNotifier.notifyAppLink(callBackForAppLink, scheme);
                }
            }
        });
    }

    /**
     * @param callOriginUri       调起的原始 uri
     * @param isCheckSchemeLaunch 是否延迟检测剪贴板
     * @param extra               需要合并到事件中的扩展参数
     */
    static void setCallUriForAppLink(Uri callOriginUri, boolean isCheckSchemeLaunch, JSONObject extra) {
        // Records and reports only the first launch since the last reset: the stored type must
        // still be ILLEGAL. A URI with no scheme is reported with type ILLEGAL.
        if (callOriginUri != null) {
            UriType uriType = UriType.ILLEGAL;

            if (uriType == getUriType()) {
                String scheme = callOriginUri.getScheme();
                if (!TextUtils.isEmpty(scheme)) {
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        uriType = UriType.APP_LINKS;
                        setUriType(uriType);
                    } else {
                        //不是deepLink时直接返回
                        if (!isDeepLink(callOriginUri, scheme)) {
                            // This return also skips the delayed clipboard check below.
                            return;
                        }
                        uriType = UriType.URI_SCHEME;
                        setUriType(uriType);
                    }
                }
                DeepLinkLogger.logD2("DeepLinkApi", "DeepLinkApi setCallUri uri=" + callOriginUri.toString());

                // Keys from the URI's parameters and then from extra overwrite the base params, so
                // extra wins on duplicate keys.
                JSONObject object = DeepLinkSchemeParams.getSchemeParams(uriType, callOriginUri.toString());
                JSONObject paramJson = EventUtils.getUriParams(callOriginUri);

                if (paramJson != null) {
                    // 合并 uri 参数
                    Iterator<String> paramIts = paramJson.keys();
                    try {
                        while (paramIts.hasNext()) {
                            String key = paramIts.next();
                            object.put(key, paramJson.opt(key));
                        }
                    } catch (Throwable err) {
                    }
                }

                if (extra != null) {
                    // 合并扩展对象
                    try {
                        Iterator<String> extraIts = extra.keys();
                        while (extraIts.hasNext()) {
                            String key = extraIts.next();
                            // Extra values are stored as strings through optString, while URI
                            // parameters keep the type opt returns.
                            object.put(key, extra.optString(key));
                        }
                    } catch (Throwable err) {
                        DeepLinkLogger.logE2("DeepLinkApi", "EventData setSchemeParams error", err);
                    }
                }
                EventUtils.reportEvent("zlink_activation_events", object);
            }
        }

        // Depends on mHandler, which only doInit sets; setCallUri calls this only after init.
        if (isCheckSchemeLaunch) {
            //延迟检测剪贴板
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ClipboardChecker.getInstance().checkClipboardDelayed();
                }
            }, 1000);

        }
    }

    /**
     * True as soon as init's compareAndSet succeeds, even while doInit is still running or after
     * it has thrown.
     */
    public static boolean isInited() {
        return isInited.get();
    }

}
