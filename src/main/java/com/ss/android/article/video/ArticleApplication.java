/*
 * Runs application startup for a landscape build, with each method first giving the static
 * __fixer_ly06__ hook the chance to replace it. attachBaseContext finds out whether this is the
 * main process, the ":urgent" process or the main process in urgent mode. It sets the Pluto
 * adapter, runs initServices only in normal processes, and then calls BaseApplication's attach.
 * onCreate calls BaseApplication's onCreate and, again only in normal processes, initModules. It
 * then registers a LayoutCarrier with AppInfoHolder for the main or urgent process. That carrier's
 * onUrgentFixDone later runs the skipped steps in order.
 */
package com.ss.android.article.video;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.bytedance.mira.plugin.hook.flipped.FlippedHook;
import com.bytedance.push.p.AppHook;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.urgent.AppInfoHolder;
import com.bytedance.urgent.LayoutCarrier;
import com.alvabex.base.ProcessUtils2;
import com.alvabex.base.monitor.StartupTrace;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.jupiter.HwuiActivityTracker;
import com.alvabex.landscape.main.specific.LandArticleMainActivity;
import com.alvabex.pluto.XGPlutoAdapter;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.fixer.PatchManager;
import com.ralvovio.Pluto;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.common.applog.AppLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ArticleApplication extends BaseApplication {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Filled lazily by getSplashClasses and returned as the live set, so later callers see the
     * same contents.
     */
    private final Set<Class<?>> splashClasses = new HashSet();

    public ArticleApplication() {
        // The last argument, 265136, is the same app id that AppBuildConfig.getAppId and the aid
        // request parameter use.
        super("xigua_landscape", "article-video-android-landscape", 265136);
        // The build config must be in GlobalContext before AppStartConfig and the rest of startup
        // run.
        GlobalContext.setBuildConfig(new AppBuildConfig());
        AppStartConfig.init();
        StartupTrace.end("MAIN_MODULE", "App.init");
    }

    private void setUrgentConfig(final Context context) {
        IFixer iFixer = __fixer_ly06__;
        // Only the main process or the ":urgent" process registers the carrier. Any other process
        // leaves AppInfoHolder uninitialized.
        if ((iFixer == null || iFixer.fix("setUrgentConfig", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) && (this.mIsMainProcess || this.isUrgentProcess)) {
            AppInfoHolder.init(new LayoutCarrier() {
                // A static hook of the anonymous carrier itself. It hides the outer __fixer_ly06__
                // inside these methods.
                private static volatile IFixer __fixer_ly06__;

                @Override // com.bytedance.urgent.LayoutCarrier
                public Context getApplication() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getApplication", "()Landroid/content/Context;", this, new Object[0]);
                        if (fix != null) {
                            return (Context) fix.value;
                        }
                    }
                    // Returns the captured context. onCreate passes the application itself.
                    return context;
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public void onPatchReady(File file) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onPatchReady", "(Ljava/io/File;)V", this, new Object[]{file}) == null) {
                        try {
                            // Both calls use update version code 11200 and this process's name.
                            // apply runs only after verifyAndPreparePatch returns normally. Any
                            // Throwable from either call is swallowed, so a bad file does not
                            // crash startup.
                            PatchManager.verifyAndPreparePatch(context, file, 11200, ArticleApplication.this.mProcessName);
                            PatchManager.applyPatchSync(context, 11200, ArticleApplication.this.mProcessName);
                        } catch (Throwable unused) {
                        }
                    }
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public String getServerDeviceId() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getServerDeviceId", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return AppLog.getServerDeviceId();
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public Map<String, Object> getCommonRequestParams() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getCommonRequestParams", "()Ljava/util/Map;", this, new Object[0]);
                        if (fix != null) {
                            return (Map) fix.value;
                        }
                    }
                    // A raw map that mixes value types. On API level 30, os_api becomes the String
                    // "30", while version_code stays the Integer 112 and aid the Integer 265136.
                    HashMap hashMap = new HashMap();
                    hashMap.put("device_type", Build.MODEL);
                    hashMap.put("device_brand", Build.BRAND);
                    hashMap.put("os", "Android");
                    hashMap.put("device_platform", "android");
                    hashMap.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
                    hashMap.put("update_version_code", 11200);
                    hashMap.put("version_code", 112);
                    hashMap.put("version_name", "1.1.2");
                    hashMap.put("manifest_version_code", 112);
                    hashMap.put("app_name", "xigua_landscape");
                    hashMap.put("aid", 265136);
                    hashMap.put("os_version", Build.VERSION.RELEASE);
                    return hashMap;
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public String getChannel() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getChannel", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    // Qualified with ArticleApplication.this because this carrier declares its own
                    // getChannel; an unqualified call would recurse without end.
                    return ArticleApplication.this.getChannel();
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public void onUrgentFixDone() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onUrgentFixDone", "()V", this, new Object[0]) == null) {
                        // Replays startup in its normal order. initServices and
                        // BaseApplication_attachBaseContext stand for the attach phase, then
                        // BaseApplication_onCreate and initModules stand for the create phase.
                        // Reordering them would run modules before services are set.
                        ArticleApplication.this.initServices();
                        ArticleApplication.this.BaseApplication_attachBaseContext();
                        ArticleApplication.this.BaseApplication_onCreate();
                        ArticleApplication.this.initModules();
                    }
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public Class<?> getLaunchActivity() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getLaunchActivity", "()Ljava/lang/Class;", this, new Object[0]);
                        if (fix != null) {
                            return (Class) fix.value;
                        }
                    }
                    // Qualified for the same reason as getChannel, so the carrier hands back the
                    // application's launch class.
                    return ArticleApplication.this.getLaunchClass();
                }

                @Override // com.bytedance.urgent.LayoutCarrier
                public String getSettingsUrl() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getSetingsUrl", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    // Fixed settings endpoint returned when the hook gives no value.
                    return "https://settings.example/service/settings/v2/";
                }
            });
        }
    }

    private void disableFileUrlExposureCheck() {
        IFixer iFixer = __fixer_ly06__;
        // StrictMode's file URI exposure penalty applies from API 24. Below that level there is
        // nothing to turn off, so the reflection is skipped.
        if ((iFixer == null || iFixer.fix("tryDisableFileUrlExposureCheck", "()V", this, new Object[0]) == null) && Build.VERSION.SDK_INT >= 24) {
            // Keeps StrictMode from killing the app when a file:// URI leaves it.
            try {
                // Passing null parameter types selects the no-argument method. invoke gets a null
                // receiver because the method is static. Any failure, such as the method being
                // absent, is ignored.
                Method declaredMethod = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure", (Class[]) null);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, (Object[]) null);
            } catch (Throwable unused) {
            }
        }
    }

    void initServices() {
        IFixer iFixer = __fixer_ly06__;
        // Called from attachBaseContext in normal processes, or later from onUrgentFixDone. The
        // hook is checked under the key "ArticleApplication_attachBaseContext".
        if (iFixer == null || iFixer.fix("ArticleApplication_attachBaseContext", "()V", this, new Object[0]) == null) {
            // ServiceManager receives the application before FlippedHook.install runs.
            ServiceManager.setApplication(this);
            FlippedHook.install();
        }
    }

    void initModules() {
        IFixer iFixer = __fixer_ly06__;
        // Called from onCreate in normal processes, or later from onUrgentFixDone. The hook is
        // checked under the key "ArticleApplication_onCreate".
        if (iFixer == null || iFixer.fix("ArticleApplication_onCreate", "()V", this, new Object[0]) == null) {
            AppHook.onHookApplicationOnCreate(this);
            HwuiActivityTracker.init(this);
            disableFileUrlExposureCheck();
        }
    }

    @Override
    public boolean isBuildDebug() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isBuildDebug", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return false;
    }

    @Override
    public Class<?> getLaunchClass() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLaunchClass", "()Ljava/lang/Class;", this, new Object[0]);
            if (fix != null) {
                return (Class) fix.value;
            }
        }
        // The urgent carrier's getLaunchActivity also returns this class.
        return SplashActivity.class;
    }

    @Override
    public String getPackageName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Fixed package name. It is the same string passed to ProcessUtils.init in
        // attachBaseContext.
        return "com.ss.android.article.video.landscape";
    }

    @Override
    public Set<Class<?>> getSplashClasses() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSplashClasses", "()Ljava/util/Set;", this, new Object[0]);
            if (fix != null) {
                return (Set) fix.value;
            }
        }
        // Filled only while empty, so repeated calls do not add entries again. With the pad
        // adapter on, the set holds two classes; otherwise it holds one.
        if (this.splashClasses.isEmpty()) {
            if (PadDeviceUtils.isPadAdapterEnable()) {
                this.splashClasses.add(SplashActivity.class);
                this.splashClasses.add(LandArticleMainActivity.class);
            } else {
                this.splashClasses.add(SplashActivity.class);
            }
        }
        return this.splashClasses;
    }

    @Override
    public void attachBaseContext(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("attachBaseContext", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            // The context is attached first, so the application already has a base context when
            // ProcessUtils.init receives it.
            attachBaseContextToContextWrapper(context);
            StartupTrace.begin("MAIN_MODULE", "App.attach");
            ProcessUtils.init(this, context, "com.ss.android.article.video.landscape");
            // The process name and the main-process flag must be known before the urgent checks
            // and the ProcessUtils2 branch below.
            this.mProcessName = ProcessUtils.getProcessName();
            this.mIsMainProcess = ProcessUtils.isMainProcess();
            this.isUrgentProcess = this.mProcessName.endsWith(":urgent");
            if (this.mIsMainProcess) {
                // Urgent mode is read only in the main process; this method never assigns
                // isUrgentMode elsewhere.
                this.isUrgentMode = AppInfoHolder.isUrgentMode(context);
                ProcessUtils2.init(context);
            } else {
                ProcessUtils2.initForProcess(context, this.mProcessName);
            }
            // The Pluto adapter is set in every process, urgent or not.
            Pluto.setAdapter(new XGPlutoAdapter(this.mProcessName, context));
            if (!this.isUrgentMode && !this.isUrgentProcess) {
                // Skipped in urgent mode and in the urgent process. In both cases setUrgentConfig
                // registers a carrier whose onUrgentFixDone runs it later.
                initServices();
            }
            // BaseApplication's attach runs in every process, after initServices whenever that
            // ran.
            super.attachBaseContext(context);
            StartupTrace.end("MAIN_MODULE", "App.attach");
        }
    }

    @Override
    public void onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "()V", this, new Object[0]) == null) {
            StartupTrace.begin("MAIN_MODULE", "App.onCreate");
            super.onCreate();
            if (!this.isUrgentMode && !this.isUrgentProcess) {
                // Runs after BaseApplication's onCreate, and only in normal processes; the urgent
                // cases defer it to onUrgentFixDone.
                initModules();
            }
            // Runs after BaseApplication's onCreate in every process. It registers the carrier
            // only in the main or urgent process.
            setUrgentConfig(this);
            StartupTrace.end("MAIN_MODULE", "App.onCreate");
        }
    }
}
