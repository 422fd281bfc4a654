/*
 * Base application class that prepares per-process state during the Android startup callbacks and
 * gives the rest of the program the app's identity values: name, aid, channel, versions and device
 * id. The constructor registers the instance and opens startup traces. attachBaseContext installs
 * MultiDex below API 21 and, outside urgent mode and the urgent process, runs
 * BaseApplication_attachBaseContext for patching, WebView directories, plugins and background
 * preference loading. onCreate then runs BaseApplication_onCreate, which in the main process
 * requests urgent settings and hands them to BaseAppData. Each instance method first reads the
 * static IFixer; when its fix call returns a non-null result, the method returns that result (or
 * returns early) and skips its own body.
 */
package com.ss.android.article.base.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.system.Os;
import android.system.OsConstants;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.frameworks.plugin.XGPluginHelper;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.platform.godzilla.crash.ReceiverRegistrar;
import com.bytedance.urgent.AppInfoHolder;
import com.bytedance.urgent.SettingsRequest;
import com.alvabex.base.app.IAppTaskGroupService;
import com.alvabex.base.appdata.AppDataHelper;
import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.appsetting.AppSettingHolder;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.common.XGActivityThreadH;
import com.alvabex.base.common.XGInstrumentation;
import com.alvabex.base.helper.PatchManager;
import com.alvabex.base.helper.QueryDidHelper;
import com.alvabex.base.monitor.StartupTrace;
import com.alvabex.base.monitor.Trace2;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.TtProperties;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityHooks;
import com.alvabex.jupiter.PrivacyHelper;
import com.alvabex.landscape.main.protocol.IMainService;
import com.alvabex.multidex.MultiDex;
import com.alvabex.quality.specific.scheme.SchemeStartTimer;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.WebViewDataDirHelper;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.article.video.landscape.R;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONObject;

public abstract class BaseApplication extends AbsApplication implements
        ActivityHooks.TrackerHolder {

    /**
     * Static and volatile, so a value set from any thread is seen by every instance method. Each
     * method copies it into a local first, so the null check and the fix call use the same
     * reference.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Milliseconds for which getDeviceIdWithPrivacyCheck reuses the last value read from
     * TelephonyManager, because it is compared against a System.currentTimeMillis difference.
     */
    public static int IPC_INTERVAL = 3000;
    public static boolean sFrequentFunctionOptEnable = false;
    public static boolean sShowSettingsNotifyEnable = true;
    /**
     * Static cache filled by initDeviceId; getDeviceIdString turns a null left after a failed read
     * into "".
     */
    protected static String mDeviceId;

    /**
     * Default channel returned by getChannel, and by getTweakedChannel while mTweakedChannel is
     * null.
     */
    public String mChannel = "local";

    /**
     * When null, getTweakedChannel falls back to mChannel.
     */
    public String mTweakedChannel = null;
    /**
     * -1 marks a version code that has not been assigned; the getters return it unchanged.
     */
    public int mVersionCode = -1;
    public String mVersionName;
    public int mUpdateVersionCode = -1;
    public int mManifestVersionCode = -1;
    public String mManifestVersion = "";
    /**
     * Filled lazily by getReleaseBuild; while it stays empty, each call reads the properties
     * again.
     */
    private String mReleaseBuild = "";
    protected final String mAppName;
    protected final String mFeedbackKey;
    public final int mAid;

    /**
     * Constructs the main application instance.
     *
     * @param appName     The app's name. Will be cached and returned by {@link #getAppName}.
     * @param feedbackKey The key used for feedback.
     * @param aid         The app AID. Will be cached and returned by {@link #getAid}.
     */
    protected BaseApplication(String appName, String feedbackKey, int aid) {
        // The instance is published to the inherited sApp and to GlobalContext during
        // construction, before attachBaseContext runs, so code reached from the startup callbacks
        // can already find the application.
        sApp = this;
        Trace2.traceBegin(10001);
        StartupTrace.start();
        StartupTrace.beginSection("MAIN_MODULE", "App.init");
        StartupTrace.beginSection("AB_MODULE", "APP_PERIOD");
        mAppName = appName;
        mFeedbackKey = feedbackKey;
        mAid = aid;
        GlobalContext.setApplication(this);
    }

    /**
     * Only acts on API 28 and above. On those versions, WebView requires each process to use its
     * own data directory. setDataDirectorySuffix must be called before any WebView is created in
     * the process.
     */
    private void fixAndroid9WebViewMultiProcessCompatibility() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("fixAndroid9WebViewMultiProcessCompatibility", "()V", this,
                new Object[0]) != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // android P上，非主进程给WebView设置以进程名为后缀的DataDirectorySuffix
            if (!mIsMainProcess) {
                try {
                    // Uses the process name as the suffix, so each secondary process gets its own
                    // directory, separate from the main process.
                    android.webkit.WebView.setDataDirectorySuffix(mProcessName);
                } catch (Exception e) {
                    // In a release build the exception is swallowed and startup continues; in a
                    // debug build it is rethrown.
                    if (isBuildDebug()) {
                        // 开发构建fast crash
                        throw e;
                    }
                }
            }

            // 非TTWebView内核时处理默认webview的data目录
            if (!TTWebSdk.isTTWebView()) {
                // Runs for both main and secondary processes, with mIsMainProcess telling the
                // helper which case applies.
                WebViewDataDirHelper.INSTANCE.setupDataDirectory(mIsMainProcess, this);
            }
        }

    }

    // 隐私检查未通过时上报并返回null，否则在IPC_INTERVAL内复用上次获取的device id
    private static String getDeviceIdWithPrivacyCheck(TelephonyManager manager) {
        // Returns null and reports the access when the privacy check fails. Otherwise the value
        // read from the system is reused for up to IPC_INTERVAL ms. Example with IPC_INTERVAL 3000
        // and a last read at 10000: a call at 12000 has elapsed 2000, so it returns the cached
        // serialNumber. A call at 13500 has elapsed 3500, so it reads the device id again and
        // moves lastPrivacyTime to 13500.
        String cached;
        if (!PrivacyHelper.isPrivacyAccessForeground()) {
            PrivacyHelper.uploadException("getDeviceId");
            return null;
        }
        long now = System.currentTimeMillis();
        long elapsed = now - PrivacyHelper.lastPrivacyTime;
        long interval = IPC_INTERVAL;
        if (elapsed > interval) {
            // The cache and its timestamp live in static fields of PrivacyHelper, so the reuse
            // window is shared by every caller, not only by this class.
            PrivacyHelper.serialNumber = (String) manager.getDeviceId();
            PrivacyHelper.lastPrivacyTime = now;
            return PrivacyHelper.serialNumber;
        } else {
            cached = PrivacyHelper.serialNumber;
        }
        return cached;
    }

    /**
     * Main process only. It starts a background thread and returns at once, without waiting for
     * the preferences to open.
     */
    private void preloadSp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("preloadSp", "()V", this, new Object[0]) != null) {
            return;
        }
        // start one thread to preload SPs if needed.
        if (!mIsMainProcess)
            return;
        new ThreadPlus("Application-preloadsp") {

            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                // Opens three preference files in private mode: the app settings file,
                // "ss_app_config" and the device-register file.
                Pluto.openPreferences(BaseApplication.this, AppSettings.getSPName(), Context.MODE_PRIVATE);

                Pluto.openPreferences(BaseApplication.this, "ss_app_config", Context.MODE_PRIVATE);

                Pluto.openPreferences(BaseApplication.this, com.ss.android.deviceregister.base.DeviceRegisterSp.getSpName(), Context.MODE_PRIVATE);
            }
        }.start();
    }

    /**
     * Called from attachBaseContext only outside urgent mode and the urgent process. Patch
     * initialization comes first, before the WebView setup, plugin setup and preference preload
     * that follow it.
     */
    public final void BaseApplication_attachBaseContext() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("BaseApplication_attachBaseContext", "()V", this,
                new Object[0]) != null) {
            return;
        }
        PatchManager.init(this, GlobalContext.getBuildConfig().getPatchConfig(), mProcessName);

        // webView多进程支持
        fixAndroid9WebViewMultiProcessCompatibility();

        XGPluginHelper.initOnAttachBaseContext(this, mIsMainProcess);
        // preload sp in other threads.
        preloadSp();
    }

    /**
     * This override never calls super.attachBaseContext; in this class, only
     * attachBaseContextToContextWrapper reaches the superclass implementation.
     */
    @Override
    public void attachBaseContext(Context base) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("attachBaseContext", "(Landroid/content/Context;)V", this, new Object[]{base}) != null) {
            return;
        }
        try {
            // MultiDex is installed only below API 21.
            if (Build.VERSION.SDK_INT < 21) {
                MultiDex.install(this);
            }
        } catch (Throwable t) {
            // If MultiDex installation fails, a secondary process kills itself. The main process
            // swallows the error and continues.
            if (!mIsMainProcess) {
                //多dex的辅进程都需要kill掉自己
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

        // In urgent mode or the urgent process, the activity-thread hook, the instrumentation hook
        // and the base initialization are all skipped.
        if (!isUrgentMode && !isUrgentProcess) {
            XGActivityThreadH.init();
            StartupTrace.markAttachBaseContext();
            XGInstrumentation.init();
            BaseApplication_attachBaseContext();
        }
    }

    /**
     * Forwards to the superclass attachBaseContext, which the overridden attachBaseContext above
     * does not do.
     */
    protected void attachBaseContextToContextWrapper(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("attachBaseContextToContextWrapper", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        super.attachBaseContext(context);
    }

    /**
     * Without a fixer result this returns an empty string; getAbFeature and getAbGroup do the
     * same, and getAbFlag returns 0.
     */
    @Override
    public String getAbClient() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAbClient", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return "";
    }

    @Override
    public String getAbFeature() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAbFeature", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return "";
    }

    @Override
    public long getAbFlag() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAbFlag", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return 0L;
    }

    @Override
    public String getAbGroup() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAbGroup", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return "";
    }

    /**
     * Returns null when the settings instance has no abVersion holder, otherwise the holder's
     * current value.
     */
    @Override
    public String getAbVersion() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAbVersion", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        if (LandscapeSettings.Companion.getInstance().getAbVersion() == null) {
            return null;
        }
        return (String) LandscapeSettings.Companion.getInstance().getAbVersion().get();
    }

    @Override
    public int getAid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAid", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mAid;
    }

    @Override
    public String getAppName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAppName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mAppName;
    }

    /**
     * Returns the application object itself rather than the base context's application context.
     */
    @Override
    public Context getApplicationContext() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getApplicationContext", "()Landroid/content/Context;", this, new Object[0]);
            if (result != null) {
                return (Context) result.value;
            }
        }
        return this;
    }

    /**
     * Normally returns the superclass result. Only on API 21–23, when that result is null, does it
     * build <dataDir>/cache itself.
     */
    @Override
    public File getCacheDir() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getCacheDir", "()Ljava/io/File;", this, new Object[0]);
            if (result != null) {
                return (File) result.value;
            }
        }
        File file = super.getCacheDir();
        // 仅在5.x ~ 6.0上取不到cache目录时自行创建
        int sdkVersion = Build.VERSION.SDK_INT;
        if (file == null && sdkVersion <= 23 && sdkVersion >= 21) {
            try {
                // getDeclaredMethod only finds methods declared on the base context's own class,
                // not on its superclasses; setAccessible allows the call when the method is not
                // public.
                Method getDataDirFile = getBaseContext().getClass().getDeclaredMethod("getDataDirFile");
                getDataDirFile.setAccessible(true);
                File dataDir = (File) getDataDirFile.invoke(getBaseContext());
                file = new File(dataDir, "cache");
                if (!file.exists()) {
                    // S_IRWXU | S_IRWXG | S_IXOTH gives full access to owner and group and
                    // search-only to others. chmod applies these bits again after mkdir, because
                    // the process umask can clear some of them on create.
                    Os.mkdir(file.getAbsolutePath(), OsConstants.S_IRWXU | OsConstants.S_IRWXG | OsConstants.S_IXOTH);
                    Os.chmod(file.getAbsolutePath(), OsConstants.S_IRWXU | OsConstants.S_IRWXG | OsConstants.S_IXOTH);
                }
            } catch (Throwable e) {
                // Any failure while reflecting or creating the directory is reported rather than
                // thrown, and file is returned as it stands at that point.
                ExceptionMonitor.ensureNotReachHere(e);
            }
        }
        return file;
    }

    @Override
    public String getChannel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getChannel", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mChannel;
    }

    @Override
    public Context getContext() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (result != null) {
                return (Context) result.value;
            }
        }
        return this;
    }

    /**
     * Note that the fixer key here is "getDeviceId", not the method's own name.
     */
    @Override
    public String getDeviceIdString() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDeviceId", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // When initDeviceId leaves null (privacy check failed or an exception), the cache becomes
        // "". Later calls then return "" without reading again, until mDeviceId is reset.
        if (mDeviceId == null) {
            initDeviceId();
            if (mDeviceId == null) {
                mDeviceId = "";
            }
        }
        return mDeviceId;
    }

    @Override
    public String getFeedbackAppKey() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getFeedbackAppKey", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mFeedbackKey;
    }

    @Override
    public String getManifestVersion() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getManifestVersion", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mManifestVersion;
    }

    @Override
    public int getManifestVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getManifestVersionCode", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mManifestVersionCode;
    }

    @Override
    public String getReleaseBuild() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getReleaseBuild", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // 首次读取时从配置中加载并缓存
        if (TextUtils.isEmpty(mReleaseBuild)) {
            mReleaseBuild = TtProperties.getInstance(this).getString("release_build", "");
        }
        return mReleaseBuild;
    }

    @Override
    public String getStringAppName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getStringAppName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Reads the name from resources on each call, unlike getAppName, which returns the value
        // given to the constructor.
        return getResources().getString(R.string.app_name);
    }

    @Override
    public String getTweakedChannel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getTweakedChannel", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Example: with mChannel "local" and mTweakedChannel null this returns "local"; once
        // mTweakedChannel is set, that value wins.
        return mTweakedChannel == null ? mChannel : mTweakedChannel;
    }

    @Override
    public int getUpdateVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getUpdateVersionCode", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mUpdateVersionCode;
    }

    @Override
    public String getVersion() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getVersion", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mVersionName;
    }

    @Override
    public int getVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getVersionCode", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mVersionCode;
    }

    public void initDeviceId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initDeviceId", "()V", this, new Object[0]) != null) {
            return;
        }
        // Every Throwable is swallowed, including a null TelephonyManager or a denied read, so
        // mDeviceId keeps its previous value.
        try {
            mDeviceId = getDeviceIdWithPrivacyCheck((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        } catch (Throwable e) {
        }
    }

    public boolean isUrgent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isUrgent", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isUrgentMode;
    }

    /**
     * The startup experiment at the end runs in every process that reaches here, while the scheme
     * timer, AppDataHelper and urgent settings request run only in the main process.
     */
    public final void BaseApplication_onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("BaseApplication_onCreate", "()V", this, new Object[0]) != null) {
            return;
        }
        if (mIsMainProcess) {
            SchemeStartTimer.INSTANCE.onApplicationCreate(this);
            AppDataHelper.init(this);
            // 获取紧急settings，结果交给BaseAppData处理
            AppInfoHolder.requestSettings(this, new SettingsRequest.Callback2() {

                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onResult(String result) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null && iFixer.fix("onSettingsReady", "(Ljava/lang/String;)V", this, new Object[]{result}) != null) {
                        return;
                    }
                    // 先设置紧急settings就绪标志，再处理返回结果
                    AppSettings.URGENT_SETTINGS_READY = true;
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            // Only a response that AbsApiThread judges successful is applied. Its
                            // "data" object supplies the "app" settings and the "default"
                            // settings, which are passed to BaseAppData with the second argument
                            // true.
                            if (AbsApiThread.isApiSuccess(json)) {
                                JSONObject data = json.optJSONObject("data");
                                AppSettingHolder settingHolder = new AppSettingHolder();
                                settingHolder.enabled = true;
                                settingHolder.settings = data.optJSONObject("app");
                                settingHolder.defaultSettings = data.optJSONObject("default");
                                BaseAppData.inst().handleGetSettingsOKMsg(settingHolder, true);
                            }
                        }

                    } catch (Throwable e) {
                    }
                }
            });
        }
        //App启动任务组实验
        ServiceManager.getService(IAppTaskGroupService.class).startUpExperiment(this);
    }

    @Override
    public void onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onCreate", "()V", this, new Object[0]) != null) {
            return;
        }
        // super.onCreate always runs first; the base initialization follows only outside urgent
        // mode and the urgent process, matching the guard in attachBaseContext.
        super.onCreate();
        if (!isUrgentMode && !isUrgentProcess) {
            BaseApplication_onCreate();
        }

    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("openOrCreateDatabase", "(Ljava/lang/String;ILandroid/database/sqlite/SQLiteDatabase$CursorFactory;)Landroid/database/sqlite/SQLiteDatabase;", this, new Object[]{name, Integer.valueOf(mode), factory});
            if (result != null) {
                return (SQLiteDatabase) result.value;
            }
        }
        if (Logger.debug()) {
            Logger.d("AdService", "openOrCreateDatabase name = " + name);
        }
        // 低版本系统上:ad进程使用带ad_前缀的数据库名
        if (!StringUtils.isEmpty(mProcessName)
                && !StringUtils.isEmpty(name)
                && mProcessName.endsWith(":ad")
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            name = "ad_" + name;
            if (Logger.debug()) {
                Logger.d("AdService", "openOrCreateDatabase new name = " + name);
            }
        }
        return super.openOrCreateDatabase(name, mode, factory);
    }

    /**
     * receiver为空或IntentFilter没有action时不注册，直接返回null
     *
     * @param receiver 广播接收者
     * @param filter   IntentFilter意图过滤器
     * @return 注册结果
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("registerReceiver", "(Landroid/content/BroadcastReceiver;Landroid/content/IntentFilter;)Landroid/content/Intent;", this, new Object[]{receiver, filter});
            if (result != null) {
                return (Intent) result.value;
            }
        }
        // A null receiver or a filter with zero actions is never registered, and the caller gets
        // null as if no sticky intent matched.
        if (receiver == null || filter.countActions() == 0) {
            return null;
        }

        // 网络状态的IntentFilter子类复制为普通IntentFilter再注册
        if ("com.ttnet.org.chromium.net.NetworkChangeNotifierAutoDetect$NetworkConnectivityIntentFilter".equals(filter.getClass().getName())) {
            filter = new IntentFilter(filter);
        }
        // The brand comparison ignores case. Devices of the two listed brands register through
        // ReceiverRegistrar with the application context, and all others use the normal superclass
        // path.
        if ("huawei".equalsIgnoreCase(android.os.Build.BRAND) || "honor".equalsIgnoreCase(android.os.Build.BRAND)) {
            return ReceiverRegistrar.registerReceiver3(receiver, filter, getApplicationContext());
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void tryInit(final Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryInit", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        if (Logger.debug()) {
            Logger.d("Non-MessageProcess", "BaseAppData.inst().tryInit");
        }
        // Does nothing until the main service reports privacy as OK. After that, the device-id
        // query is unlocked before AppData initialization begins.
        if (ServiceManager.getService(IMainService.class).isPrivacyOK()) {
            QueryDidHelper.queryDidUnLock();
            AppData.inst().tryInit(context);
        }
    }
}
