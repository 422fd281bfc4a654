/*
 * Bridges java.net cookie handling with the Android WebView CookieManager and a persistent native
 * cookie store, using one lazily created shared instance. The constructor starts a background
 * thread that fetches the WebView manager, may install this object as the default CookieHandler,
 * and then marks it ready. Readiness is a lock and condition pair: tryLock waits up to 1.5 s, and
 * notifyCookieManagerCondition sets the flag, wakes waiters and starts a WebView-to-native sync.
 * get chooses one cookie source per request. put writes to the native store first and then to the
 * WebView store, and the WebView write is deferred until ready.
 */
package com.alvabex.network;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bytedance.common.utility.Lists;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.crash.Ensure;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.impl.CookieManagerWrap;
import com.bytedance.frameworks.baselib.network.http.impl.CookiePolicy;
import com.bytedance.frameworks.baselib.network.http.impl.CookieStore;
import com.bytedance.frameworks.baselib.network.http.impl.HttpCookie;
import com.bytedance.frameworks.baselib.network.http.impl.PersistentCookieStore;
import com.bytedance.frameworks.baselib.network.http.impl.SSCookieHandler;
import com.bytedance.startup.ProcessUtils;
import com.alvabex.appinfo.TTWebViewInit;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.monitor.MonitorReporter;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.jupiter.SwitchFlags;
import com.alvabex.startup.network.NetworkInitializer;
import com.alvabex.utility.BackgroundHandler;
import com.alvabex.utility.CollectionUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class XGCookieManager extends CookieHandler {
    private static volatile IFixer __fixer_ly06__;
    private static final boolean debugEnabled = Logger.debug();
    private static volatile XGCookieManager instance;
    /**
     * Assigned only by the init thread, so it is null until that thread runs; get and
     * syncH5CookiesToNativeCookie return early while it is null.
     */
    CookieManager webCookieManager;
    private CookieFilter cookieFilter;
    private SSCookieHandler.ICookieEventHandler eventHandler;
    /**
     * This field and cookieStore are created together by ensureInitAppCookieMgr, which get, put
     * and the sync call before they touch either one.
     */
    private CookieManagerWrap nativeCookieManager;
    private CookieStore cookieStore;
    private LoginStateProvider loginChecker;
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition initCondition = lock.newCondition();
    /**
     * Set to true once in notifyCookieManagerCondition and never reset; tryLock reads it without
     * the lock first, and volatile makes that read see the update.
     */
    private volatile boolean cookieReady = false;
    /**
     * Compiled on first use. The lookbehind captures the text after a case-sensitive Domain= up to
     * the next semicolon; for example, a=1; Domain=.example.com; Path=/ yields .example.com.
     */
    private Pattern domainPattern = null;

    // While the flag is set, the cookie read is serialized on the manager and the flag is cleared afterwards
    private static String getWebCookie(CookieManager cookieManager, String url) {
        if (SwitchFlags.primaryEnabled) {
            synchronized (cookieManager) {
                String cookie = cookieManager.getCookie(url);
                SwitchFlags.primaryEnabled = false;
                return cookie;
            }
        }
        return cookieManager.getCookie(url);
    }

    /**
     * Looks up a header by its exact name and, if that gives null or an empty list, by its
     * all-lowercase form, so a spelling such as COOKIE is not found. A null map or an empty name
     * gives null.
     */
    private List<String> getHeaderListIgnoreCase(Map<String, List<String>> map, String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHeaderListIgnoreCase", "(Ljava/util/Map;Ljava/lang/String;)Ljava/util/List;", this, new Object[]{map, name});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        if (map == null || TextUtils.isEmpty(name)) {
            return null;
        }
        List<String> values = map.get(name);
        if (values == null || values.isEmpty()) {
            return map.get(name.toLowerCase());
        }
        return values;
    }

    /**
     * Builds the map that get returns. If the request already has a non-empty Cookie header, the
     * result is an empty map so nothing is added; otherwise it is a single Cookie entry holding
     * list.
     */
    private Map<String, List<String>> getCookieMap(List<String> list, Map<String, List<String>> map) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCookieMap", "(Ljava/util/List;Ljava/util/Map;)Ljava/util/Map;", this, new Object[]{list, map});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        Map<String, List<String>> emptyMap = Collections.emptyMap();
        if (map != null) {
            List<String> requestCookies = getHeaderListIgnoreCase(map, "Cookie");
            if (requestCookies != null && !requestCookies.isEmpty()) {
                return emptyMap;
            }
        }
        return Collections.singletonMap("Cookie", list);
    }

    /**
     * True only when the cookie has a Domain= attribute and the lowercased host ends with its
     * lowercased value. For example, host m.example.com matches Domain=.example.com, and a cookie
     * with no Domain never matches. Any exception gives false.
     */
    private boolean isDomainMatch(URI uri, String cookie) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDomainMatch", "(Ljava/net/URI;Ljava/lang/String;)Z", this, new Object[]{uri, cookie});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (uri == null || StringUtils.isEmpty(cookie)) {
            return false;
        }
        try {
            if (this.domainPattern == null) {
                this.domainPattern = Pattern.compile("(?<=Domain=)([^;]*)");
            }
            String lowerCase = uri.getHost().toLowerCase();
            String domain = "";
            Matcher matcher = this.domainPattern.matcher(cookie);
            if (matcher.find()) {
                domain = matcher.group().toLowerCase();
            }
            if (TextUtils.isEmpty(domain) || !lowerCase.endsWith(domain)) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Lazy singleton with double-checked locking on the volatile field; the first call runs the
     * constructor, which starts the init thread. Here and in the other methods, a non-null result
     * from the static __fixer_ly06__ replaces the normal body.
     */
    public static XGCookieManager getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInstance", "()Lcom/alvabex/network/XGCookieManager;", null, new Object[0]);
            if (fix != null) {
                return (XGCookieManager) fix.value;
            }
        }
        if (instance == null) {
            synchronized (XGCookieManager.class) {
                if (instance == null) {
                    instance = new XGCookieManager();
                }
            }
        }
        return instance;
    }

    private XGCookieManager() {
        initCookieManager();
    }

    /**
     * Synchronized so that concurrent callers build the store only once. If either the store or
     * its wrapper is missing, both are rebuilt, and the wrapper accepts all cookies.
     */
    private synchronized void ensureInitAppCookieMgr() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("ensureInitAppCookieMgr", "()V", this, new Object[0]) == null) && (this.nativeCookieManager == null || this.cookieStore == null)) {
            this.cookieStore = new PersistentCookieStore(AbsApplication.getAppContext());
            this.nativeCookieManager = new CookieManagerWrap(this.cookieStore, CookiePolicy.ACCEPT_ALL);
        }
    }

    /**
     * Does the setup on a new thread so the constructor returns at once; callers that need the
     * WebView manager must check it for null or wait through tryLock.
     */
    private void initCookieManager() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initCookieManager", "()V", this, new Object[0]) == null) {
            new ThreadPlus() {
                private static volatile IFixer __fixer_ly06__;

                // Decides whether the WebView must be initialized before CookieManager is fetched.
                // The switch comes from AppSettings once urgent settings are ready; otherwise the
                // stored app_setting value turns it on only when it equals 1.
                private static CookieManager initWebCookieManager() {
                    boolean enable;
                    boolean storedEnabled = false;
                    if (AppSettings.URGENT_SETTINGS_READY) {
                        enable = AppSettings.inst().mInitTTWebviewOnCookieEnabled.enable();
                    } else {
                        if (SharedPrefHelper.getInstance().getInt("app_setting", "init_tt_webview_on_cookie_enabled", 0) == 1) {
                            storedEnabled = true;
                        }
                        enable = storedEnabled;
                    }
                    // WebView initialization runs only when secondaryEnabled, the setting and a
                    // false isTTWebView check all hold; otherwise the manager is returned
                    // directly.
                    if (SwitchFlags.secondaryEnabled && enable && !TTWebViewInit.getInstance().isTTWebView()) {
                        // The flag is checked again under the SwitchFlags class lock so that only
                        // one thread initializes; a thread that finds it already cleared returns
                        // straight away.
                        synchronized (SwitchFlags.class) {
                            if (!SwitchFlags.secondaryEnabled) {
                                return CookieManager.getInstance();
                            }
                            // In ordinary processes, initialization runs only off the main thread,
                            // and a main-thread call is reported and skipped. In a
                            // sandboxed_process, it runs only on the main thread. A skipped call
                            // leaves the flag set, so a later call can try again.
                            if (!ProcessUtils.getProcessName().contains("sandboxed_process")) {
                                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                    Ensure.getInstance().ensureNotReachHere("cookie_on_main_thread");
                                } else {
                                    NetworkInitializer.INSTANCE.initTTWebView(AbsApplication.getInst());
                                    SwitchFlags.secondaryEnabled = false;
                                }
                            } else if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                NetworkInitializer.INSTANCE.initTTWebView(AbsApplication.getInst());
                                SwitchFlags.secondaryEnabled = false;
                            }
                        }
                    }
                    return CookieManager.getInstance();
                }

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        CookieSyncManager.createInstance(AbsApplication.getAppContext());
                        // Set before notifyCookieManagerCondition runs, so threads released from
                        // tryLock find it non-null.
                        XGCookieManager.this.webCookieManager = initWebCookieManager();
                        XGCookieManager.this.webCookieManager.setAcceptCookie(true);
                        // Only when this setting is on does this object become the default
                        // java.net handler, which HttpURLConnection then uses to read and store
                        // cookies.
                        if (AppSettings.inst().mXGCookieHandlerEnable.enable()) {
                            CookieHandler.setDefault(XGCookieManager.this);
                        }
                        try {
                            // Readiness is signalled at once in finally. The timer repeats the
                            // signal after 1.5 s, and by then cookieReady is normally true, so
                            // that call does nothing. A failure to schedule the timer is
                            // swallowed.
                            new Timer().schedule(new TimerTask() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer iFixer3 = __fixer_ly06__;
                                    if (iFixer3 == null || iFixer3.fix("run", "()V", this, new Object[0]) == null) {
                                        XGCookieManager.this.notifyCookieManagerCondition();
                                    }
                                }
                            }, 1500L);
                        } catch (Exception unused) {
                        } finally {
                            XGCookieManager.this.notifyCookieManagerCondition();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Copies response Set-Cookie values into the WebView cookie store. Until cookieReady is true,
     * it posts itself to a background thread to retry 1.5 s later, so the write is delayed rather
     * than dropped.
     */
    void putToH5CookieManager(final URI uri, final Map<String, List<String>> map) {
        NetworkParams.CookieShareInterceptor cookieShareInterceptor;
        String shareDomain;
        List<String> shareCookieHostList;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("putToH5CookieManager", "(Ljava/net/URI;Ljava/util/Map;)V", this, new Object[]{uri, map}) != null) {
            return;
        }
        if (!this.cookieReady) {
            BackgroundHandler.postRunnableBackgroundThread(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        XGCookieManager.this.putToH5CookieManager(uri, map);
                    }
                }
            }, 1500L);
        } else {
            // With a share interceptor, the host list it returns for this host decides whether
            // cookies are also copied onto the fixed shared domain; without one, no copy is made.
            cookieShareInterceptor = NetworkParams.getCookieShareInterceptor();
            if (cookieShareInterceptor == null) {
                shareDomain = null;
                shareCookieHostList = null;
            } else {
                shareCookieHostList = cookieShareInterceptor.getShareCookieHostList(uri.getHost());
                shareDomain = ".api-host.example";
            }
            if (!(uri == null || map == null || this.webCookieManager == null)) {
                String url = uri.toString();
                String[] headerNames = {"Set-Cookie"};
                int length = headerNames.length;
                for (int i = 0; i < length; i++) {
                    String headerName = headerNames[i];
                    // Only Set-Cookie is read, first as given and then lowercased.
                    List<String> list = map.get(headerName);
                    if (list == null || list.isEmpty()) {
                        list = map.get(headerName.toLowerCase());
                    }
                    if (list != null && !list.isEmpty()) {
                        for (String cookie : list) {
                            // Each cookie is always written for the response URL first. The copy
                            // to the shared domain below is extra, and its errors are swallowed.
                            this.webCookieManager.setCookie(url, cookie);
                            try {
                                // A cookie is copied only when a host list exists, the host is not
                                // already inside the shared domain, and the cookie's Domain
                                // attribute matches the host.
                                if (Lists.isEmpty(shareCookieHostList) || StringUtils.isEmpty(shareDomain) || uri.getHost().endsWith(shareDomain) || !isDomainMatch(uri, cookie)) {
                                    continue;
                                }
                                // Mirror cookies scoped to this host onto the shared cookie domain
                                if (this.domainPattern == null) {
                                    this.domainPattern = Pattern.compile("(?<=Domain=)([^;]*)");
                                }
                                String replaceFirst = this.domainPattern.matcher(cookie).replaceFirst(shareDomain);
                                if (!StringUtils.isEmpty(replaceFirst)) {
                                    this.webCookieManager.setCookie(uri.getScheme() + "://" + shareDomain, replaceFirst);
                                }
                            } catch (Throwable unused) {
                            }
                            if (debugEnabled) {
                                Logger.v("XGCookieManager", "receive cookie: " + url + " " + headerName);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies WebView cookies for the fixed API host into the native store, skipping pieces the
     * native store already holds with the same name and value. z only chooses the monitor value, 1
     * when true and 2 when false; notifyCookieManagerCondition passes false.
     */
    public void syncH5CookiesToNativeCookie(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("syncH5CookiesToNativeCookie", "(Z)V", this, new Object[]{Boolean.valueOf(z)}) == null) && this.webCookieManager != null) {
            ensureInitAppCookieMgr();
            try {
                URI uri = new URI("http", "i.api-host.example", "/", null);
                String webCookie = getWebCookie(this.webCookieManager, uri.toString());
                List<HttpCookie> all = this.cookieStore.get(uri);
                if (webCookie != null && webCookie.length() > 0) {
                    if (debugEnabled) {
                        Logger.v("XGCookieManager", "sync cookie: " + uri);
                    }
                    // The WebView string is split on semicolons, and each piece is trimmed only
                    // for the comparison. For example, a=1; b=2 with b=2 already in the native
                    // store leaves only a=1 to save.
                    List arrayList = new ArrayList(Arrays.asList(webCookie.split(";")));
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        String piece = (String) iterator.next();
                        if (!StringUtils.isEmpty(piece)) {
                            Iterator<HttpCookie> it = all.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                HttpCookie next = it.next();
                                if (next != null && StringUtils.equal(next.getName() + "=" + next.getValue(), piece.trim())) {
                                    // Removing through the outer iterator lets the list shrink
                                    // while it is walked; the inner loop stops at the first match.
                                    iterator.remove();
                                    if (debugEnabled) {
                                        Logger.v("XGCookieManager", "remove same cookie");
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    if (!CollectionUtils.isEmpty(arrayList)) {
                        if (debugEnabled) {
                            Logger.v("XGCookieManager", "save cookie list size: " + arrayList.size());
                        }
                        MonitorReporter.monitorDurationValue("XGCookie", "sync_h5_native", z ? 1.0f : 2.0f);
                        // The remaining pieces are stored as if a response for the API host had
                        // sent them as Set-Cookie.
                        this.nativeCookieManager.put(uri, Collections.singletonMap("Set-Cookie", arrayList));
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    // Waits up to 1.5 s for the WebView cookie manager to become ready
    public boolean tryLock() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("tryLock", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Fast path without the lock once the flag is set.
        if (this.cookieReady) {
            return true;
        }
        try {
            this.lock.lock();
            try {
                // Checked again under the lock because the signal may have come between the
                // unlocked read and lock(); without this check the thread would wait the full 1.5
                // s after readiness.
                if (this.cookieReady) {
                    return true;
                }
                // await returns false on timeout; after a signal, the flag is read again. An
                // interrupt ends the wait with false.
                if (!this.initCondition.await(1500L, TimeUnit.MILLISECONDS)) {
                    return false;
                }
                return this.cookieReady;
            } finally {
                this.lock.unlock();
            }
        } catch (InterruptedException unused) {
        }
        return false;
    }

    /**
     * Marks the manager ready: under the lock it sets cookieReady and wakes every thread waiting
     * in tryLock, then starts a background WebView-to-native sync. Once the flag is set, later
     * calls skip all of this.
     */
    public void notifyCookieManagerCondition() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("notifyCookieManagerCondition", "()V", this, new Object[0]) == null) && !this.cookieReady) {
            this.lock.lock();
            try {
                this.cookieReady = true;
                this.initCondition.signalAll();
            } catch (IllegalMonitorStateException unused) {
            } catch (Throwable th) {
                this.lock.unlock();
                throw th;
            }
            this.lock.unlock();
            BackgroundHandler.postRunnableBackgroundThread(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        XGCookieManager.this.syncH5CookiesToNativeCookie(false);
                    }
                }
            });
        }
    }

    /**
     * Called with each request's headers; the result holds at most a Cookie entry. Sources are
     * tried in order: the opt-out header, the share interceptor, the native store if the filter
     * accepts the URI, and finally the WebView store after waiting for readiness.
     */
    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> map) throws IOException {
        List<String> cookieList;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("get", "(Ljava/net/URI;Ljava/util/Map;)Ljava/util/Map;", this, new Object[]{uri, map});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        // No cookies are sent without a URI, or before the init thread has set the WebView
        // manager.
        if (uri == null || this.webCookieManager == null) {
            return Collections.emptyMap();
        }
        ensureInitAppCookieMgr();
        String url = null;
        try {
            url = uri.toString();
            if (map != null) {
                // Any X-SS-No-Cookie value that Boolean.parseBoolean reads as true, in any letter
                // case, removes all cookies from this request.
                List<String> noCookieValues = getHeaderListIgnoreCase(map, "X-SS-No-Cookie");
                if (noCookieValues != null) {
                    for (String value : noCookieValues) {
                        if (value != null && Boolean.parseBoolean(value)) {
                            if (debugEnabled) {
                                Logger.v("XGCookieManager", "X-SS-No-Cookie " + url);
                            }
                            return Collections.emptyMap();
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        try {
            NetworkParams.CookieShareInterceptor cookieShareInterceptor = NetworkParams.getCookieShareInterceptor();
            if (cookieShareInterceptor != null) {
                // A non-empty list from the share interceptor is used as it is, and neither store
                // is read.
                List<String> shareCookie = cookieShareInterceptor.getShareCookie(null, this.nativeCookieManager, uri);
                if (!Lists.isEmpty(shareCookie)) {
                    return getCookieMap(shareCookie, map);
                }
            }
        } catch (Throwable unused2) {
        }
        CookieFilter cookieFilter = this.cookieFilter;
        // Without a filter, or when the filter rejects the URI, the native store is skipped and
        // only WebView cookies can be sent.
        boolean nativeAccepted = cookieFilter != null && cookieFilter.accepts(uri);
        if (nativeAccepted) {
            try {
                // An empty map is passed when the request headers are null.
                Map<String, List<String>> nativeCookies = this.nativeCookieManager.get(uri, map == null ? new LinkedHashMap<String, List<String>>() : map);
                if (!(nativeCookies == null || nativeCookies.isEmpty())) {
                    Map<String, List<String>> cookieMap = getCookieMap(nativeCookies.get("Cookie"), map);
                    try {
                        // When an event handler is set, the chosen cookies are reported as JSON
                        // with one array per header plus the url; errors in reporting are
                        // swallowed, so the request goes ahead.
                        if (this.eventHandler != null && !cookieMap.isEmpty()) {
                            JSONObject eventParams = new JSONObject();
                            for (Map.Entry<String, List<String>> entry : cookieMap.entrySet()) {
                                if (entry != null) {
                                    String key = entry.getKey();
                                    List<String> value = entry.getValue();
                                    JSONArray valueArray = new JSONArray();
                                    if (!(value == null || value.isEmpty())) {
                                        for (String cookieValue : value) {
                                            valueArray.put(cookieValue);
                                        }
                                    }
                                    eventParams.put(key, valueArray);
                                }
                            }
                            eventParams.put("url", uri.toString());
                            if (eventParams.length() > 0) {
                                this.eventHandler.onEvent("get_cookie", "app_cookie_store", eventParams);
                            }
                        }
                    } catch (Throwable unused3) {
                    }
                    List<String> list2 = cookieMap.get("Cookie");
                    boolean fallBackToWeb = false;
                    String joinedCookies = list2.toString();
                    // If there is a login checker and it reports the user as logged in, the joined
                    // list must contain all of sessionid, sid_tt and uid_tt. If any is missing, a
                    // metric is recorded and the WebView cookies are tried; for example, a list
                    // with only sessionid and uid_tt falls back.
                    if (this.loginChecker == null || !this.loginChecker.isLoggedIn() || (joinedCookies.contains("sessionid") && joinedCookies.contains("sid_tt") && joinedCookies.contains("uid_tt"))) {
                        cookieList = list2;
                    } else {
                        MonitorReporter.monitorDurationValue("XGCookie", "login_without_sessionid", 1.0f);
                        cookieList = list2;
                        fallBackToWeb = true;
                    }
                    if (debugEnabled) {
                        Logger.d("XGCookieManager", "cookie count: " + cookieList.size());
                    }
                    if (!fallBackToWeb) {
                        return cookieMap;
                    }
                }
            } catch (Throwable unused4) {
            }
        }
        // Waits up to 1.5 s for readiness before reading the WebView cookie; the read happens
        // whether or not the wait succeeded.
        tryLock();
        try {
            if (this.webCookieManager != null) {
                String webCookie = getWebCookie(this.webCookieManager, url);
                if (webCookie != null && webCookie.length() > 0) {
                    if (debugEnabled) {
                        Logger.v("XGCookieManager", "send cookie h5: " + url);
                    }
                    // When the native store was consulted but gave nothing usable, sending WebView
                    // cookies is counted as a native failure.
                    if (nativeAccepted) {
                        MonitorReporter.monitorDurationValue("XGCookie", "native_cookie_fail", 1.0f);
                    }
                    // The whole WebView cookie string is sent as a single Cookie value.
                    return getCookieMap(Collections.singletonList(webCookie), map);
                }
            }
        } catch (Exception unused5) {
        }
        // Empty when no source gave cookies or a read failed.
        return Collections.emptyMap();
    }

    /**
     * Stores response cookies in order: in the native store under the URI, then possibly in the
     * native store under the shared domain, then in the WebView store through
     * putToH5CookieManager. The WebView step runs even if the native writes fail.
     */
    @Override
    public void put(URI uri, Map<String, List<String>> map) throws IOException {
        NetworkParams.CookieShareInterceptor cookieShareInterceptor;
        String shareDomain;
        List<String> shareCookieHostList;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("put", "(Ljava/net/URI;Ljava/util/Map;)V", this, new Object[]{uri, map}) == null) {
            ensureInitAppCookieMgr();
            cookieShareInterceptor = NetworkParams.getCookieShareInterceptor();
            if (cookieShareInterceptor == null) {
                shareDomain = null;
                shareCookieHostList = null;
            } else {
                shareCookieHostList = cookieShareInterceptor.getShareCookieHostList(uri.getHost());
                shareDomain = ".api-host.example";
            }
            try {
                // The headers are copied so that replacing Set-Cookie later changes only the copy,
                // not the caller's map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.putAll(map);
                this.nativeCookieManager.put(uri, linkedHashMap);
                // Same conditions as the copy step in putToH5CookieManager, except that the Domain
                // check is made for each cookie below.
                if (!Lists.isEmpty(shareCookieHostList) && !StringUtils.isEmpty(shareDomain) && !uri.getHost().endsWith(shareDomain)) {
                    // Also store the cookies rewritten onto the shared cookie domain
                    List<String> list = map.get("Set-Cookie");
                    LinkedList linkedList = new LinkedList();
                    for (String cookie : list) {
                        // Only cookies whose Domain matches the host are rewritten; the others are
                        // left out of the copied list.
                        if (isDomainMatch(uri, cookie)) {
                            if (this.domainPattern == null) {
                                this.domainPattern = Pattern.compile("(?<=Domain=)([^;]*)");
                            }
                            String replaceFirst = this.domainPattern.matcher(cookie).replaceFirst(shareDomain);
                            if (!StringUtils.isEmpty(replaceFirst)) {
                                linkedList.add(replaceFirst);
                            }
                        }
                    }
                    // The copy keeps the response's other headers, but its Set-Cookie now holds
                    // only the rewritten cookies.
                    linkedHashMap.put("Set-Cookie", linkedList);
                    this.nativeCookieManager.put(URI.create(uri.getScheme() + "://" + shareDomain), linkedHashMap);
                }
            } catch (Throwable unused) {
            }
            // Gets the original headers, so the WebView receives the cookies as they were sent and
            // does its own copy to the shared domain.
            putToH5CookieManager(uri, map);
        }
    }
}
