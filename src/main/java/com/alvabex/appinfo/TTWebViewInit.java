/*
 * Sets up the TTWebView SDK once per process and wires its callbacks into the app's thread pools,
 * event logging, crash reporting and download code. initTTWebView first checks the process name,
 * then installs log, event, task, download and app-info handlers before starting the SDK. After
 * start-up, a background runnable reports the start-up time, registers crash data and installs the
 * webview service. Download and dex-compile tasks from the SDK are held in PendingTask fields and
 * run only while the app is in the background; the inBackground flag, set by the activity-stack
 * listener, and doTasks connect the two paths. Each method first asks the static fixer; a non-null
 * result replaces its own body.
 */
package com.alvabex.appinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.TTExecutors;
import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.a_2;
import com.bytedance.lynx.webview.internal.AppInfo;
import com.bytedance.lynx.webview.internal.d;
import com.bytedance.lynx.webview.internal.f;
import com.bytedance.lynx.webview.internal.l;
import com.bytedance.lynx.webview.sdkadapt.Version;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.alvabex.base.utils.AbiUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.jupiter.ProcessNameUtils;
import com.alvabex.utility.BackgroundHandler;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.util.ToolUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TTWebViewInit {
    /**
     * When set, each method passes its name, signature and arguments here first; a non-null
     * FixerResult means the method's own body is skipped or its value returned instead.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Volatile, so the double-checked locking in getInstance never publishes a half-built object.
     */
    private static volatile TTWebViewInit instance = null;
    /**
     * Set before any setup work, so a failing or skipped setup is never retried; initTTWebView is
     * synchronized, which guards it.
     */
    private boolean initialized = false;

    public static TTWebViewInit getInstance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("inst", "()Lcom/alvabex/ttwebview/TTWebViewInit;", null, new Object[0]);
            if (fix != null) {
                return (TTWebViewInit) fix.value;
            }
        }
        // First check avoids the lock once the instance exists; the second, inside the lock, stops
        // two racing threads from each creating one.
        if (instance == null) {
            synchronized (TTWebViewInit.class) {
                if (instance == null) {
                    instance = new TTWebViewInit();
                }
            }
        }
        return instance;
    }

    private TTWebViewInit() {
    }

    /**
     * Allows the main process, WebView sandbox processes and miniapp processes; for example, with
     * package pkg, "pkg" and "pkg:sandboxed_process0" and "pkg:miniapp1" pass, while "pkg:push"
     * does not.
     */
    private boolean shouldInitTTWebView(Context context, String currentProcName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shouldInitTTWebView", "(Landroid/content/Context;Ljava/lang/String;)Z", this, new Object[]{context, currentProcName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // No known process name means no setup at all.
        if (currentProcName == null) {
            return false;
        }
        // A name without a colon is a main-process name, so it must match the package name
        // exactly.
        if (!currentProcName.contains(":")) {
            return currentProcName.equals(context.getPackageName());
        }
        // A sub-process that is not a sandbox passes only if its name contains "miniapp".
        if (!currentProcName.contains("sandboxed_process")) {
            return currentProcName.contains("miniapp");
        }
        return true;
    }

    private void initLog(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initTTwebviewALog", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            // The three handlers only forward tag and message to the fixer; with no fixer set, the
            // messages are dropped.
            a_2.a(context, new l() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void a(String tag, String message) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null) {
                        fixer.fix("onLogExe", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message});
                    }
                }

                @Override
                public void b(String tag, String message) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null) {
                        fixer.fix("onLogExi", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message});
                    }
                }

                @Override
                public void c(String tag, String message) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null) {
                        fixer.fix("onLogExd", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message});
                    }
                }
            });
        }
    }

    /**
     * Installs the event callback only in the main process or a sandbox process; elsewhere SDK
     * events are not reported.
     */
    private void initEvent(final Context context, String proces) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initEvent", "(Landroid/content/Context;Ljava/lang/String;)V", this, new Object[]{context, proces}) != null) {
            return;
        }
        if (proces == null) {
            getProcessName(context);
        }
        boolean containsSandbox = false;
        // Uses the name passed in; a null name counts as not a sandbox.
        if (proces != null && proces.contains("sandboxed_process")) {
            containsSandbox = true;
        }
        if (ToolUtils.isMainProcess(context) || containsSandbox) {
            a_2.a(context, new f() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void a(int status, JSONObject category, JSONObject extra) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onCommonEvent", "(ILorg/json/JSONObject;Lorg/json/JSONObject;)V", this, new Object[]{Integer.valueOf(status), category, extra}) != null) {
                        return;
                    }
                    // Common events go to the app event log under one shared name and to the
                    // monitor under "websdk_exception".
                    TTWebViewInit.this.sendMsg("ttwebveiw_sdk_detail", status, category, extra);
                    TTWebViewInit.this.sendOldMsg("websdk_exception", status, category, extra);
                }

                @Override
                public void b(int status, JSONObject category, JSONObject extra) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onCrucialEvent", "(ILorg/json/JSONObject;Lorg/json/JSONObject;)V", this, new Object[]{Integer.valueOf(status), category, extra}) != null) {
                        return;
                    }
                    // Crucial events use the same event-log name as common events; only the
                    // monitor name, "websdk_important", tells them apart.
                    TTWebViewInit.this.sendMsg("ttwebveiw_sdk_detail", status, category, extra);
                    TTWebViewInit.this.sendOldMsg("websdk_important", status, category, extra);
                }
            });
        }
    }

    /**
     * Registers the SDK with the crash reporter and adds webview details to every crash report of
     * any type.
     */
    private void initCrashAndLog(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initCrashAndLog", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        Npth.registerSdk(2444, Version.d);
        Npth.addAttachUserData(new AttachUserData() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public Map<? extends String, ? extends String> getUserData(CrashType crashType) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult fix = fixer.fix("getUserData", "(Lcom/bytedance/crash/CrashType;)Ljava/util/Map;", this, new Object[]{crashType});
                    if (fix != null) {
                        return (Map) fix.value;
                    }
                }
                // Built fresh on each crash: the webview type, every entry from a_2.c(), and
                // a_2.a() turned into a string under UseStatus.
                HashMap userData = new HashMap();
                userData.put("WebViewType", TTWebViewInit.this.getWebviewType());
                userData.putAll(a_2.c());
                userData.put("UseStatus", "" + a_2.a());
                a_2.b();
                return userData;
            }
        }, CrashType.ALL);
        // The handler only forwards the debug text to the fixer; with no fixer, it is dropped.
        a_2.a(context, new d() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void a(String info) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    fixer.fix("onReceiveDebugInfo", "(Ljava/lang/String;)V", this, new Object[]{info});
                }
            }
        });
    }

    /**
     * Prefers the name from ProcessNameUtils and falls back to ToolUtils when that name is null or
     * empty.
     */
    private static String getProcessName(Context context) {
        String processName = ProcessNameUtils.getProcessName(context);
        return TextUtils.isEmpty(processName) ? ToolUtils.getCurProcessName(context) : processName;
    }

    /**
     * Gives the SDK a getter that reads full and minimal app info from AppInfoCollector each time
     * it is asked; any error while installing it is swallowed.
     */
    private void initSettings() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initSettings", "()V", this, new Object[0]) != null) {
            return;
        }
        try {
            TTWebSdk.setAppInfoGetter(new com.bytedance.lynx.webview.internal.a() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public AppInfo a() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null) {
                        FixerResult fix = fixer.fix("getAppInfo", "()Lcom/bytedance/lynx/webview/internal/AppInfo;", this, new Object[0]);
                        if (fix != null) {
                            return (AppInfo) fix.value;
                        }
                    }
                    // The full set of app info, read from the shared collector at call time.
                    return AppInfoCollector.instance.getAppInfo();
                }

                @Override
                public AppInfo b() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null) {
                        FixerResult fix = fixer.fix("getMinimumAppInfo", "()Lcom/bytedance/lynx/webview/internal/AppInfo;", this, new Object[0]);
                        if (fix != null) {
                            return (AppInfo) fix.value;
                        }
                    }
                    // The smaller app-info set, also read at call time.
                    return AppInfoCollector.instance.getMinimumAppInfo();
                }
            });
        } catch (Throwable ignored) {
        }
    }

    // SDK task held back until the app goes to background; started marks it as scheduled, executed as run.
    private class PendingTask implements Runnable {
        private static volatile IFixer __fixer_ly06__;
        volatile boolean executed;
        volatile boolean started;
        /**
         * May be null; run then does nothing.
         */
        Runnable task;

        /**
         * Scheduling is tracked by started, running by executed; new tasks always start with
         * executed false.
         */
        PendingTask(Runnable runnable, boolean isStarted) {
            this.task = runnable;
            this.started = isStarted;
            this.executed = false;
        }

        /** Sets executed; true only for the one caller that found it unset. */
        synchronized boolean claim() {
            if (this.executed) {
                return false;
            }
            this.executed = true;
            return true;
        }

        @Override
        public void run() {
            // Runs the wrapped task on the caller's thread; claim, not run, stops a second run.
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                Runnable runnable = this.task;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Latest download task from the SDK; a new Download request replaces it, even if the old one
     * has not run.
     */
    PendingTask downloadTask;
    /**
     * Hands the work to the normal pool; the task itself is picked up on the worker thread.
     */
    private void runDownloadTask() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("doDownloadTask", "()V", this, new Object[0]) == null) {
            TTExecutors.getNormalExecutor().execute(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    // Reads the field when the worker runs, not when the work was submitted, so a
                    // task replaced in between is the one that runs.
                    PendingTask task = TTWebViewInit.this.downloadTask;
                    // claim makes sure a given PendingTask runs at most once, even if submitted
                    // twice.
                    if ((fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) && task != null && task.claim()) {
                        task.run();
                    }
                }
            });
        }
    }

    /**
     * Latest dex-compile task from the SDK, replaced in the same way as downloadTask.
     */
    PendingTask dexCompileTask;
    /**
     * Same flow as runDownloadTask, but for the dex-compile task.
     */
    private void runDexCompileTask() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("doDexCompileTask", "()V", this, new Object[0]) == null) {
            TTExecutors.getNormalExecutor().execute(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    PendingTask task = TTWebViewInit.this.dexCompileTask;
                    if ((fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) && task != null && task.claim()) {
                        task.run();
                    }
                }
            });
        }
    }

    /**
     * True after the app goes to the background and false again once it returns to the foreground;
     * doTasks reads it.
     */
    boolean inBackground = false;

    /**
     * Safe to call more than once: only the first call does work, and only on API 21 or above in
     * an allowed process. Every error is swallowed, so a failed setup leaves the app on the system
     * WebView path.
     */
    public synchronized void initTTWebView(final Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initTTWebView", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            try {
                if (!this.initialized) {
                    this.initialized = true;
                    if (Build.VERSION.SDK_INT >= 21) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Read once and shared by the process check, the SDK and initEvent.
                        String processName = getProcessName(context);
                        if (shouldInitTTWebView(context, processName)) {
                            TTWebSdk.setRunningProcessName(processName);
                            initLog(context);
                            initEvent(context, processName);
                            // Lets the SDK run its work on the app's pools instead of its own
                            // threads.
                            TTWebSdk.setAppHandler(new TTWebSdk.b() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void a(Runnable runnable, TTWebSdk.TaskType taskType) {
                                    ExecutorService executorService;
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer == null || fixer.fix("postTask", "(Ljava/lang/Runnable;Lcom/bytedance/lynx/webview/TTWebSdk$TaskType;)V", this, new Object[]{runnable, taskType}) == null) {
                                        try {
                                            // IO, Background and Single map to the pools of those
                                            // kinds; any other type uses the normal pool.
                                            switch (taskType) {
                                                case IO:
                                                    executorService = TTExecutors.getIOThreadPool();
                                                    break;
                                                case Background:
                                                    executorService = TTExecutors.getBackgroundThreadPool();
                                                    break;
                                                case Single:
                                                    executorService = TTExecutors.getSerialThreadPool();
                                                    break;
                                                default:
                                                    executorService = TTExecutors.getNormalExecutor();
                                                    break;
                                            }
                                            // Failures from the pool lookup or from execute are
                                            // swallowed, and the task is dropped.
                                            executorService.execute(runnable);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }

                                @Override
                                public void a(Runnable runnable, TTWebSdk.ScheduleTaskType scheduleTaskType) {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer == null || fixer.fix("postScheduleTask", "(Ljava/lang/Runnable;Lcom/bytedance/lynx/webview/TTWebSdk$ScheduleTaskType;)V", this, new Object[]{runnable, scheduleTaskType}) == null) {
                                        switch (scheduleTaskType) {
                                            case Download:
                                                // Started is false, so the doTasks call below, or
                                                // the next background event, will schedule it.
                                                TTWebViewInit.this.downloadTask = new PendingTask(runnable, false);
                                                break;
                                            case DexCompile:
                                                TTWebViewInit.this.dexCompileTask = new PendingTask(runnable, false);
                                                break;
                                            case PreInit:
                                                // Routes to the task-type method above, which picks
                                                // the IO pool.
                                                a(runnable, TTWebSdk.TaskType.IO);
                                                break;
                                            default:
                                                break;
                                        }
                                        // Runs held tasks at once if the app is already in the
                                        // background.
                                        TTWebViewInit.this.doTasks();
                                    }
                                }

                                @Override
                                public void a(final Runnable runnable, final long delayMillis) {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer == null || fixer.fix("postDelayedTask", "(Ljava/lang/Runnable;J)V", this, new Object[]{runnable, Long.valueOf(delayMillis)}) == null) {
                                        try {
                                            TTExecutors.getScheduledThreadPool().schedule(new TimerTask() {
                                                private static volatile IFixer __fixer_ly06__;

                                                @Override
                                                public void run() {
                                                    IFixer fixer = __fixer_ly06__;
                                                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                                                        runnable.run();
                                                    }
                                                }
                                            }, delayMillis, TimeUnit.MILLISECONDS);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            });
                            // Registers the listener field, which is built with the object, so it
                            // is non-null here.
                            ActivityStack.addAppBackGroundListener(this.backgroundListener);
                            // Only an "arm64-v8a" host ABI counts as 64-bit; any other value, null
                            // included, is reported as "32".
                            TTWebSdk.setHostAbi("arm64-v8a".equals(AbiUtils.getHostAbi()) ? "64" : "32");
                            TTWebSdk.setDownloadHandler(new TTWebSdk.e() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public boolean a(String url, String path, Bundle bundle) {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer != null) {
                                        FixerResult fix = fixer.fix("doDownload", "(Ljava/lang/String;Ljava/lang/String;Landroid/os/Bundle;)Z", this, new Object[]{url, path, bundle});
                                        if (fix != null) {
                                            return ((Boolean) fix.value).booleanValue();
                                        }
                                    }
                                    boolean result = false;
                                    try {
                                        // The path is split into its folder and file name for the
                                        // download call; for example, "/a/b/c.zip" becomes folder
                                        // "/a/b" and name "c.zip".
                                        File file = new File(path);
                                        if (RetrofitUtils.downloadFile(-1, url, file.getParent(), null, file.getName(), null, null, null, null, null, null)) {
                                            result = true;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    Logger.d("LYNX_TT_WEBVIEW", "download result =" + result);
                                    return result;
                                }
                            });
                            TTWebSdk.initTTWebView(context, new TTWebSdk.g() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void a() {
                                }

                                @Override
                                public void b() {
                                }

                                // On finish, adds the tags from a_2.d() to crash reports; errors
                                // are ignored.
                                @Override
                                public void c() {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer == null || fixer.fix("onFinished", "()V", this, new Object[0]) == null) {
                                        try {
                                            HashMap tags = new HashMap();
                                            tags.putAll(a_2.d());
                                            Npth.addTags(tags);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }

                                @Override
                                public void d() {
                                }
                            });
                            // Time from just before the process check to the return of the SDK
                            // init call, in milliseconds.
                            final long initDuration = System.currentTimeMillis() - currentTimeMillis;
                            // Reporting, crash hooks, settings and service setup run off the
                            // calling thread, after init returns.
                            BackgroundHandler.postRunnableBackgroundThread(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                                        try {
                                            TTWebViewInit.this.initCategoryAndSettings(context, initDuration);
                                            // The same instance is put in the service holder and
                                            // the service manager, so both give callers one
                                            // object.
                                            TTWebViewServiceImpl serviceImpl = new TTWebViewServiceImpl();
                                            com.bytedance.services.ttwebview.api.WebviewServiceHolder.INSTANCE.setService(serviceImpl);
                                            ServiceManager.registerService(com.bytedance.services.ttwebview.api.WebviewService.class, serviceImpl);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private ActivityStack.OnAppBackGroundListener backgroundListener = new ActivityStack.OnAppBackGroundListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAppBackground() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onAppBackground", "()V", this, new Object[0]) == null) {
                TTWebViewInit.this.inBackground = true;
                TTWebViewInit.this.doTasks();
            }
        }

        @Override
        public void onAppForeground() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onAppForeground", "()V", this, new Object[0]) == null) {
                TTWebViewInit.this.inBackground = false;
            }
        }
    };

    /**
     * Schedules held tasks only while in the background; started makes each PendingTask scheduled
     * at most once, even if called repeatedly.
     */
    void doTasks() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("doTasks", "()V", this, new Object[0]) == null) {
            String message = "doTasks with background status: " + this.inBackground;
            if (this.inBackground) {
                if (this.downloadTask != null && !this.downloadTask.started) {
                    this.downloadTask.started = true;
                    runDownloadTask();
                }
                if (this.dexCompileTask != null && !this.dexCompileTask.started) {
                    this.dexCompileTask.started = true;
                    runDexCompileTask();
                }
            }
        }
    }

    /**
     * Called from the background thread with the measured start-up time; crash hooks are set in
     * every allowed process, but the start-up report and settings only in the main process.
     */
    void initCategoryAndSettings(Context context, long initTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initCategoryAndSettings", "(Landroid/content/Context;J)V", this, new Object[]{context, Long.valueOf(initTime)}) == null) {
            try {
                String message = "[initCategoryAndSettings] initTTWebView time:" + initTime;
                initCrashAndLog(context);
                if (ToolUtils.isMainProcess(context)) {
                    JSONObject status = new JSONObject();
                    status.put("UseStatus", a_2.a());
                    JSONObject startUp = new JSONObject();
                    startUp.put("startUp", initTime);
                    // The event carries startUp, status 2 and the version code, merged with
                    // UseStatus from the status object.
                    sendMsg("ttwebveiw_sdk_detail", 2, startUp, status);
                    // Added after sendMsg, so the event log never sees startUp in the status
                    // object, but the monitor gets both keys in one object.
                    status.put("startUp", initTime);
                    MonitorUtils.monitorStatusAndDuration("websdk_exception", 2, status, (JSONObject) null);
                    initSettings();
                }
                // Performance data from the SDK arrives as maps and is turned into JSON for
                // sendMsgPerformance.
                a_2.a(context, new com.bytedance.lynx.webview.internal.c() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void a(String eventName, Map<String, Object> category, Map<String, Object> metric) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer == null || fixer.fix("onDataReport", "(Ljava/lang/String;Ljava/util/Map;Ljava/util/Map;)V", this, new Object[]{eventName, category, metric}) == null) {
                            try {
                                TTWebViewInit.this.sendMsgPerformance(eventName, new JSONObject(category), new JSONObject(metric));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Logs one event: the params object, or a new one if params is null, gets status and the app
     * version code, then is merged with extra (empty if null). The caller's params object is
     * changed in place.
     */
    void sendMsg(String eventName, int status, JSONObject params, JSONObject extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendMsg", "(Ljava/lang/String;ILorg/json/JSONObject;Lorg/json/JSONObject;)V", this, new Object[]{eventName, Integer.valueOf(status), params, extra}) == null) {
            JSONObject payload = new JSONObject();
            JSONObject emptyExtra = new JSONObject();
            if (extra == null) {
                extra = emptyExtra;
            }
            if (params != null) {
                payload = params;
            }
            try {
                payload.put("status", status);
                payload.put("sdk_update_version_code", String.valueOf(AbsApplication.getInst().getUpdateVersionCode()));
                AppLogNewUtils.onEventV3(eventName, JsonUtil.mergeJsonObject(payload, extra));
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Adds the version code to category in place, unless it is null, then sends the same data to
     * both the event log and the duration monitor; errors are swallowed.
     */
    void sendMsgPerformance(String eventName, JSONObject category, JSONObject metric) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendMsgPerformance", "(Ljava/lang/String;Lorg/json/JSONObject;Lorg/json/JSONObject;)V", this, new Object[]{eventName, category, metric}) == null) {
            try {
                if (category != null) {
                    category.put("sdk_update_version_code", String.valueOf(AbsApplication.getInst().getUpdateVersionCode()));
                }
                AppLogNewUtils.onEventV3(eventName, JsonUtil.mergeJsonObject(category, metric));
                MonitorUtils.monitorDuration(eventName, category, metric);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Sends status and data to the monitor only; null category or extra becomes an empty object.
     */
    void sendOldMsg(String eventName, int status, JSONObject category, JSONObject extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendOldMsg", "(Ljava/lang/String;ILorg/json/JSONObject;Lorg/json/JSONObject;)V", this, new Object[]{eventName, Integer.valueOf(status), category, extra}) == null) {
            JSONObject emptyCategory = new JSONObject();
            JSONObject emptyExtra = new JSONObject();
            if (extra == null) {
                extra = emptyExtra;
            }
            if (category == null) {
                category = emptyCategory;
            }
            try {
                MonitorUtils.monitorStatusAndDuration(eventName, status, category, extra);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Asks the SDK each time; nothing is cached here.
     */
    public boolean isTTWebView() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isTTWebView", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return TTWebSdk.isTTWebView();
    }

    /**
     * Gives "TTWebView" or "SystemWebView"; crash reports use this value under WebViewType.
     */
    public String getWebviewType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getWebviewType", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return isTTWebView() ? "TTWebView" : "SystemWebView";
    }
}
