/*
 * Tracks the app's launch progress in static state and reports startup timings once the first feed
 * is drawn. reportAppBootWithFullDrawnAfterFeedDrawn ends the trace group and posts two runnables
 * to the main thread. The first dispatches tasks queued through runTaskAfterColdStartup. The
 * second calls onAppStartupEvent, resetStatus and setMainLaunchFinished. launchStage moves past 1
 * when launch finishes or the app goes to background, and tasks given to
 * runTaskAfterLaunchFinished wait until then. Helpers classify the user as new or upgraded from
 * the stored last version code, read the privacy-dialog setting and keep a per-day cold-boot count
 * in preferences.
 */
package com.alvabex.base.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SparseArrayCompat;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.dispatch.CallbackCenter;
import com.alvabex.base.dispatch.CallbackTypes;
import com.alvabex.base.opt.TaskScheduler;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.base.utils.TaskTracer;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.UiTaskQueue;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.common.lib.MobClickCombiner;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AppLaunchMonitor {
    /**
     * When set, most methods pass their name, signature and arguments to its fix call; if a result
     * comes back, they return that result, or just return, instead of running their own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final AtomicInteger sequenceCounter = new AtomicInteger(1);
    /**
     * Set by reportAppBootWithFullDrawnAfterFeedDrawn, even when it reports nothing, and cleared
     * by resetStatus.
     */
    private static boolean feedDrawn;
    private static UiTaskQueue delayedTaskScheduler;
    /**
     * Holds runnables until dispatchColdStartupTask; it is read and changed only inside methods
     * synchronized on the class.
     */
    private static LinkedList<Runnable> coldStartupTasks;
    /**
     * Once true, runTaskAfterColdStartup posts runnables directly instead of queueing them;
     * nothing here sets it back to false.
     */
    private static volatile boolean coldStartupDispatched;
    /**
     * Starts at 1, and isMainColdLaunchFinished treats 2 or more as finished.
     * setMainLaunchFinished moves 1 to 2 and anything from 2 up to 8, and onAppBackGround sets 4.
     */
    private static volatile int launchStage;
    /**
     * Once setUserOperated sets this, reportAppBootWithFullDrawnAfterFeedDrawn stops reporting;
     * resetStatus leaves it alone.
     */
    private static volatile boolean userOperated;
    private static volatile boolean redirectedToLoadPlugin;
    private static volatile boolean skipSplashMode;
    /**
     * Stays -1 until markDelayInitStart stores SystemClock.elapsedRealtime(), a clock that keeps
     * counting through deep sleep and ignores wall-clock changes.
     */
    private static volatile long delayInitStartTime = -1;
    private static boolean newOrUpgradeUser;
    private static boolean bootReported;
    /**
     * Both caches stay null until their isNew... method first computes them; after that the answer
     * is fixed for the life of the process.
     */
    private static volatile Boolean newOrUpgradeUserCache;
    private static volatile Boolean newUserCache;
    private static volatile boolean startupFlag;

    static {
        delayedTaskScheduler = new UiTaskQueue();
        coldStartupTasks = new LinkedList<>();
        coldStartupDispatched = false;
        launchStage = 1;
        userOperated = false;
        redirectedToLoadPlugin = false;
        startupFlag = false;
    }

    /**
     * Returns the version code recorded by an earlier run. A null context falls back to the
     * application. If BaseAppData can't be obtained or isn't inited, it reads last_version_code
     * from its shared preferences, where a missing key gives -1. Any throwable also gives -1,
     * which both new-user checks count as a fresh install.
     */
    public static int loadLastVersionCode(Context context) {
        BaseAppData inst;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("loadLastVersionCode", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        try {
            if (context == null) {
                context = AbsApplication.getInst();
            }
            try {
                // A throwing inst() counts as unavailable and sends the read to the preferences
                // path.
                inst = BaseAppData.inst();
            } catch (Throwable unused) {
                inst = null;
            }
            if (inst == null || !inst.inited()) {
                return BaseAppData.getSharedPreference(context, Context.MODE_PRIVATE).getInt("last_version_code", -1);
            }
            return inst.getLastVersionCode();
        } catch (Throwable unused2) {
            return -1;
        }
    }

    public static void noOp() {
    }

    /**
     * Turns the trace group ended at launch into a launch_stat event and timer metrics. Each
     * report is tagged as a cold boot, for a new user or not, or as a hot boot. A report is made
     * only when Trace2.enabled is false and the group is a non-empty SparseArrayCompat; when the
     * flag is true, the call only clears it. Nothing is sent if the key 10000 trace is missing or
     * over 30000 ms, if no timings were collected, or if neither feed key holds a positive time.
     * Any throwable drops the report silently.
     */
    public static void onAppStartupEvent(Object traceEndGroup, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onAppStartupEvent", "(Ljava/lang/Object;Landroid/content/Intent;)V", null, new Object[]{traceEndGroup, intent}) == null) {
            if (!(traceEndGroup instanceof SparseArrayCompat)) {
                return;
            }
            boolean newUser = true;
            SparseArrayCompat sparseArrayCompat = (SparseArrayCompat) traceEndGroup;
            if (!Trace2.enabled && sparseArrayCompat != null && sparseArrayCompat.size() > 0) {
                // A boot is cold when its application_init entry, key 10001, has a positive cost;
                // otherwise it counts as hot.
                boolean coldBoot = sparseArrayCompat.get(10001) != null && ((Trace2.TraceInfo) sparseArrayCompat.get(10001)).costTime > 0;
                int lastVersionCode = loadLastVersionCode(AbsApplication.getAppContext());
                String monitorType;
                String launchType = null;
                if (coldBoot) {
                    // A first install is always a new user; an upgrade counts as one only below Lollipop
                    if (lastVersionCode > 0) {
                        if (Build.VERSION.SDK_INT >= 21 || (!isNewOrUpgradeUserFirstLaunch() && AppSettings.inst().getLastUpdateVersionCode() == AbsApplication.getInst().getUpdateVersionCode())) {
                            newUser = false;
                        }
                    }
                    monitorType = newUser ? "app_cold_boot_newuser" : "app_cold_boot";
                } else {
                    monitorType = "app_hot_boot";
                }
                try {
                    JSONObject extJson = new JSONObject();
                    Trace2.TraceInfo traceInfo = (Trace2.TraceInfo) sparseArrayCompat.get(10000);
                    if (traceInfo != null && traceInfo.costTime <= 30000L) {
                        // duration spans the whole launch and is used only for start_up_duration.
                        long duration = traceInfo.costTime;
                        Trace2.TraceInfo traceInfo2 = (Trace2.TraceInfo) sparseArrayCompat.get(10010);
                        if (traceInfo2 != null) {
                            extJson.put("ttwebview_init", traceInfo2.costTime);
                            MonitorReporter.monitorDirectOnTimer(monitorType, "app_startup_ttwebview_init", traceInfo2.costTime);
                        }
                        Trace2.TraceInfo traceInfo3 = (Trace2.TraceInfo) sparseArrayCompat.get(10001);
                        long firstFrameTime = 0;
                        if (traceInfo3 != null) {
                            extJson.put("application_init", traceInfo3.costTime);
                            MonitorReporter.monitorDirectOnTimer(monitorType, "application_init", traceInfo3.costTime);
                            // firstFrameTime adds application_init, splash and main_init;
                            // ttwebview_init, splash_ad and splash_init go into the JSON but not
                            // into the sum. With 300, 500 and 400 it is 1200.
                            firstFrameTime = 0 + traceInfo3.costTime;
                        }
                        Trace2.TraceInfo traceInfo4 = (Trace2.TraceInfo) sparseArrayCompat.get(10002);
                        long splashWithAdTime = 0;
                        long splashTime = 0;
                        if (traceInfo4 != null) {
                            splashWithAdTime = traceInfo4.costTime;
                            splashTime = traceInfo4.costTime;
                            extJson.put("splash", traceInfo4.costTime);
                            MonitorReporter.monitorDirectOnTimer(monitorType, "app_startup_splash", traceInfo4.costTime);
                            firstFrameTime += traceInfo4.costTime;
                        }
                        Trace2.TraceInfo traceInfo5 = (Trace2.TraceInfo) sparseArrayCompat.get(10003);
                        long adTime = 0;
                        boolean hasAd = false;
                        if (traceInfo5 != null) {
                            adTime = traceInfo5.costTime;
                            hasAd = true;
                            extJson.put("splash_ad", traceInfo5.costTime);
                            // splashWithAdTime takes the ad time only when the splash was shorter than the ad.
                            // With splash 800 and ad 1200, splashWithAdTime is 2000 and splash_logo becomes 800.
                            // With splash 1500 and ad 1200, splashWithAdTime stays 1500 and splash_logo becomes
                            // 300.
                            if (splashWithAdTime < adTime) {
                                splashWithAdTime += adTime;
                            }
                            MonitorReporter.monitorDirectOnTimer(monitorType, "app_startup_splash_ad", traceInfo5.costTime);
                        }
                        Trace2.TraceInfo traceInfo6 = (Trace2.TraceInfo) sparseArrayCompat.get(10004);
                        if (traceInfo6 != null) {
                            extJson.put("splash_init", traceInfo6.costTime);
                            MonitorReporter.monitorDirectOnTimer(monitorType, "app_startup_splash_init", traceInfo6.costTime);
                        }
                        Trace2.TraceInfo traceInfo7 = (Trace2.TraceInfo) sparseArrayCompat.get(10005);
                        long mainInitTime = 0;
                        if (traceInfo7 != null) {
                            extJson.put("main_init", traceInfo7.costTime);
                            MonitorReporter.monitorDirectOnTimer(monitorType, "app_startup_main_init", traceInfo7.costTime);
                            firstFrameTime += traceInfo7.costTime;
                            mainInitTime = traceInfo7.costTime;
                        }
                        Trace2.TraceInfo traceInfo8 = (Trace2.TraceInfo) sparseArrayCompat.get(10006);
                        if (traceInfo8 != null) {
                            extJson.put("splash_logo", traceInfo8.costTime);
                            MonitorReporter.monitorDirectOnTimer(monitorType, "app_startup_before_ad", traceInfo8.costTime);
                        } else if (adTime >= 0 && splashWithAdTime >= 0) {
                            extJson.put("splash_logo", splashWithAdTime - adTime);
                        }
                        if (extJson.length() <= 0) {
                            return;
                        }
                        if (intent != null) {
                            launchType = SafeIntentUtils.getStringExtraSafe(intent, "app_launch_type");
                        }
                        // A null intent or a missing or empty app_launch_type extra is reported as
                        // enter_launch.
                        extJson.put("launch_type", TextUtils.isEmpty(launchType) ? "enter_launch" : launchType);
                        long total = firstFrameTime;
                        extJson.put("total", total);
                        MonitorReporter.monitorDirectOnTimer(monitorType, !hasAd ? "MainActivity" : "MainActivity_AD", total);
                        Trace2.TraceInfo traceInfo9 = (Trace2.TraceInfo) sparseArrayCompat.get(10007);
                        // feedFromDb needs a positive key 10007 time. Otherwise the condition
                        // below reloads traceInfo9 from key 10008, and if neither time is positive
                        // the method returns without reporting.
                        boolean feedFromDb = traceInfo9 != null && traceInfo9.costTime > 0;
                        long feedDrawnTime = 0;
                        // Feed data comes from the database, otherwise from the network
                        if (feedFromDb || (traceInfo9 = (Trace2.TraceInfo) sparseArrayCompat.get(10008)) != null && traceInfo9.costTime > 0) {
                            if (traceInfo9 != null) {
                                extJson.put(feedFromDb ? "feed_data_db" : "feed_data_network", traceInfo9.costTime);
                                MonitorReporter.monitorDurationValue(monitorType, feedFromDb ? "app_startup_feed_data_db" : "app_startup_feed_data_network", traceInfo9.costTime);
                            }
                            Trace2.TraceInfo traceInfo10 = (Trace2.TraceInfo) sparseArrayCompat.get(10009);
                            if (traceInfo10 != null) {
                                extJson.put("feed_drawn", traceInfo10.costTime);
                                long totalBeforeFeedDrawn = total;
                                feedDrawnTime = traceInfo10.costTime;
                                MonitorReporter.monitorDurationValue(monitorType, "app_startup_feed_drawn", traceInfo10.costTime);
                                // total becomes first frame plus feed drawn: 1200 + 600 = 1800.
                                total = totalBeforeFeedDrawn + traceInfo10.costTime;
                            }
                            if (newOrUpgradeUser) {
                                Trace2.TraceInfo traceInfo11 = (Trace2.TraceInfo) sparseArrayCompat.get(10011);
                                if (traceInfo11 != null) {
                                    extJson.put("splash_with_main_init_and_feed", traceInfo11.costTime);
                                    // When key 10011 holds the combined splash, main-init and feed
                                    // time, it replaces those three parts. With total 1800,
                                    // combined 1700 and parts 500 + 400 + 600, total becomes 1800
                                    // + 1700 - 1500 = 2000.
                                    total = (total + traceInfo11.costTime) - (splashTime + mainInitTime + feedDrawnTime);
                                }
                            }
                            // With an ad the metric is main_page_full_drawn_ad; otherwise its name
                            // depends on whether the feed came from the database or the network.
                            MonitorReporter.monitorDurationValue(monitorType, !hasAd ? feedFromDb ? "main_page_full_drawn" : "main_page_full_drawn_network" : "main_page_full_drawn_ad", total);
                            // start_up_duration is sent only for ad-free launches with a database
                            // feed whose duration exceeds total by at most 10000 ms. Duration 5000
                            // and total 2000 differ by 3000, so it is sent.
                            if (!hasAd && feedFromDb && duration - total <= 10000) {
                                MonitorReporter.monitorDurationValue(monitorType, "start_up_duration", duration);
                            }
                            if (Logger.debug()) {
                                Logger.d("Launch", extJson.toString());
                                Logger.d("Launch", ": total = " + total + ", duration = " + duration + ", firstFrameTime = " + firstFrameTime + ", monitorType = " + monitorType + ", hasAd = " + hasAd);
                                AbsApplication.getInst().isBuildDebug();
                            }
                            // The event carries total as its value and the whole timing JSON as
                            // extra data.
                            MobClickCombiner.onEvent(AbsApplication.getInst(), "launch_stat", "finish", total, 0L, extJson);
                            return;
                        }
                        return;
                    }
                } catch (Throwable unused) {
                }
                return;
            }
            // Reached when the flag was on or the group was null or empty; the flag ends up false
            // either way.
            if (Logger.debug() && Trace2.enabled) {
                Logger.d("Launch", "onAppStartupEvent: ignore report.");
            }
            Trace2.enabled = false;
        }
    }

    /**
     * Null runnables are ignored. After launch finishes, the runnable is posted to the main
     * handler. Before that it waits in delayedTaskScheduler, which setMainLaunchFinished runs
     * after 100 ms.
     */
    public static synchronized void runTaskAfterLaunchFinished(Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("runTaskAfterLaunchFinished", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable});
            if (fix != null) {
                return;
            }
        }
        if (runnable == null) {
            return;
        }
        if (isMainColdLaunchFinished()) {
            AbsApplication.getMainHandler().post(runnable);
        } else {
            delayedTaskScheduler.removeTask(runnable);
            delayedTaskScheduler.addTask(runnable);
        }
    }

    public static boolean checkInstallFrom(int days) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkInstallFrom", "(I)Z", null, new Object[]{Integer.valueOf(days)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        long firstInstallTime = AppSettings.inst().mFirstInstallTime.get().longValue();
        // This counts days since first install as a fraction. An install 36 hours ago is 1.5 days,
        // so the check is true for days = 2 and false for days = 1. An unset install time (0 or less) is
        // always false.
        return firstInstallTime > 0 && (((double) (System.currentTimeMillis() - firstInstallTime)) / 1000.0d) / 86400.0d <= ((double) days);
    }

    /**
     * Called when the feed finishes drawing. It returns false without reporting for a null view or
     * once the user has operated. Otherwise it starts the report from the view's context and
     * returns true.
     */
    public static boolean reportAppBootWithFullDrawnAfterFeedDrawn(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("reportAppBootWithFullDrawnAfterFeedDrawn", "(Landroid/view/View;)Z", null, new Object[]{view});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Logger.d("Launch", "feed drawn finish");
        feedDrawn = true;
        if (view == null || userOperated) {
            return false;
        }
        reportAppBootWithFullDrawnInner(view.getContext());
        return true;
    }

    public static void noOpAlt() {
    }

    /**
     * Ends the trace group rooted at key 10000 and marks show_first_picture. From that group it
     * tells TaskTracer whether the boot was cold. When the feed did not come from the database, it
     * flags a network feed or cancels the startup trace.
     */
    private static void reportAppBootWithFullDrawnInner(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("reportAppBootWithFullDrawnInner", "(Landroid/content/Context;)V", null, new Object[]{context}) != null) {
            return;
        }
        final SparseArrayCompat<Trace2.TraceInfo> traceEndGroup = Trace2.traceEndGroup(10000);
        TaskTracer.mark("show_first_picture");
        if (traceEndGroup != null) {
            boolean coldBoot = traceEndGroup.get(10001) != null && traceEndGroup.get(10001).costTime > 0;
            TaskTracer.INSTANCE.setColdBoot(coldBoot);
            boolean feedFromDb = traceEndGroup.get(10007) != null && traceEndGroup.get(10007).costTime > 0;
            if (!feedFromDb) {
                if (traceEndGroup.get(10008) != null && traceEndGroup.get(10008).costTime > 0) {
                    onFeedDataLoadFromNetwork();
                } else {
                    onFeedLoadFromNoDBNetwork();
                }
            }
        }
        // Posting this at the front means the queued cold-startup tasks, themselves posted at the
        // front, run before the report runnable below.
        AbsApplication.getMainHandler().postAtFrontOfQueue(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                    AppLaunchMonitor.dispatchColdStartupTask();
                }
            }
        });
        AbsApplication.getMainHandler().post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                    // An Activity context supplies the intent read for launch_type; any other
                    // context reports a null intent.
                    AppLaunchMonitor.onAppStartupEvent(traceEndGroup, context instanceof Activity ? ((Activity) context).getIntent() : null);
                    // Flags are cleared only after the report has read the trace.
                    // setMainLaunchFinished then releases waiting tasks and moves launchStage on.
                    AppLaunchMonitor.resetStatus();
                    AppLaunchMonitor.setMainLaunchFinished();
                    CallbackCenter.notifyCallback(CallbackTypes.feedShow);
                    TaskScheduler.onLaunchFinished();
                    TaskTracer.report();
                }
            }
        });
    }

    /**
     * Before dispatch, runnables go to the head of coldStartupTasks. Both methods lock the class,
     * so a runnable either lands in the list before dispatch drains it or is posted directly
     * afterwards.
     */
    public static synchronized void runTaskAfterColdStartup(Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("runTaskAfterColdStartup", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable}) != null) {
            return;
        }
        if (coldStartupDispatched) {
            AbsApplication.getMainHandler().post(runnable);
        } else {
            coldStartupTasks.addFirst(runnable);
        }
    }

    /**
     * Tasks added A then B sit as [B, A]. Polling B, then A, and posting each at the front leaves
     * A ahead of B, so they run in the order added and ahead of messages already queued. The flag
     * is set first, so later additions go straight to the handler. A second call finds the list
     * empty.
     */
    static synchronized void dispatchColdStartupTask() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("dispatchColdStartupTask", "()V", null, new Object[0]) != null) {
            return;
        }
        coldStartupDispatched = true;
        if (coldStartupTasks.isEmpty()) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        while (true) {
            Runnable task = coldStartupTasks.poll();
            if (task == null) {
                return;
            }
            handler.postAtFrontOfQueue(task);
        }
    }

    public static synchronized boolean isMainColdLaunchFinished() {
        boolean finished;
        synchronized (AppLaunchMonitor.class) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("isMainColdLaunchFinished", "()Z", null, new Object[0]);
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            finished = launchStage >= 2;
        }
        return finished;
    }

    /**
     * Stage 1 becomes 2 and stages from 2 up become 8. The method then runs the tasks waiting in
     * delayedTaskScheduler after 100 ms and dispatches cold-startup tasks, which the report path
     * may already have dispatched.
     */
    public static synchronized void setMainLaunchFinished() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMainLaunchFinished", "()V", null, new Object[0]) == null) {
            int stage = launchStage;
            if (stage == 1) {
                launchStage = 2;
            } else if (stage >= 2) {
                launchStage = 8;
            }
            delayedTaskScheduler.runAllTasksDelayed(100L);
            dispatchColdStartupTask();
        }
    }

    public static synchronized void setUserOperated() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUserOperated", "()V", null, new Object[0]) == null) {
            userOperated = true;
        }
    }

    public static synchronized void setIsRedirectToLoadPlugin() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsRedirectToLoadPlugin", "()V", null, new Object[0]) == null) {
            redirectedToLoadPlugin = true;
        }
    }

    public static boolean isRedirectToLoadPlugin() {
        return redirectedToLoadPlugin;
    }

    /**
     * Marks when the main activity's deferred init (its idle tasks) starts; setMainLaunchFinished
     * marks its end.
     */
    public static void markDelayInitStart() {
        delayInitStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Skip-splash mode: the launch goes straight to the main step and restores a saved intent. The
     * splash turns it on for a quick launch carrying a link saved before consent.
     */
    public static boolean isSkipSplashMode() {
        return skipSplashMode;
    }

    public static void setSkipSplashMode(boolean skip) {
        skipSplashMode = skip;
    }

    /**
     * Cancels the startup trace and ends the key 10000 group, discarding it. Stage 4 makes
     * isMainColdLaunchFinished true, so runTaskAfterLaunchFinished posts directly; a later
     * setMainLaunchFinished moves it to 8.
     */
    public static void onAppBackGround() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onAppBackGround", "()V", null, new Object[0]) == null) {
            StartupTrace.cancel();
            Trace2.traceEndGroup(10000);
            launchStage = 4;
        }
    }

    /**
     * Clears the per-launch flags after each report; userOperated, launchStage and the cached user
     * checks keep their values.
     */
    public static void resetStatus() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetStatus", "()V", null, new Object[0]) == null) {
            newOrUpgradeUser = false;
            bootReported = false;
            feedDrawn = false;
        }
    }

    /**
     * True when the stored last version code is below the current one, such as 100 against 110,
     * and also when it is -1 because none was stored. The first answer is cached.
     */
    public static boolean isNewOrUpgradeUserFirstLaunch() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNewOrUpgradeUserFirstLaunch", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (newOrUpgradeUserCache == null) {
            newOrUpgradeUserCache = Boolean.valueOf(loadLastVersionCode(AbsApplication.getInst()) < AbsApplication.getInst().getVersionCode());
        }
        return newOrUpgradeUserCache.booleanValue();
    }

    /**
     * True when no positive last version code exists, as on a first install; an upgrade from 100
     * gives false.
     */
    public static boolean isNewUserFirstLaunch() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNewUserFirstLaunch", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (newUserCache == null) {
            newUserCache = Boolean.valueOf(loadLastVersionCode(AbsApplication.getInst()) <= 0);
        }
        return newUserCache.booleanValue();
    }

    /**
     * True until the privacy dialog's click-known setting is on.
     */
    public static boolean canShowPrivacyDialog() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canShowPrivacyDialog", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return !LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().get().booleanValue();
    }

    /**
     * Before AppSettings.URGENT_SETTINGS_READY, the flag is read straight from the settings
     * preferences, where 1 means known and a missing value counts as 0, not known. Afterwards it
     * comes from the settings object.
     */
    public static boolean isPrivacyClickSafe() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPrivacyClickSafe", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!AppSettings.URGENT_SETTINGS_READY) {
            return SharedPrefHelper.getInstance().getInt(AppSettings.getSPName(), "new_user_privacy_dialog_click_known", 0) == 1;
        }
        return LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().get().booleanValue();
    }

    public static void onFeedDataLoadFromNetwork() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onFeedDataLoadFromNetwork", "()V", null, new Object[0]) == null) {
            StartupTrace.setFeedFromNetwork(true);
        }
    }

    /**
     * Used when the feed came from neither the database nor the network.
     */
    public static void onFeedLoadFromNoDBNetwork() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onFeedLoadFromNoDBNetwork", "()V", null, new Object[0]) == null) {
            StartupTrace.cancel();
        }
    }

    /**
     * Counts cold boots per calendar day in the sp_cold_boot preferences. The ThreadPlus body is
     * invoked through run(), so it executes on the calling thread rather than a new one.
     */
    public static void updateColdBootTime() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateColdBootTime", "()V", null, new Object[0]) == null) {
            new ThreadPlus() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        try {
                            SharedPreferences preferences = Pluto.openPreferences(GlobalContext.getApplication(), "sp_cold_boot", Context.MODE_PRIVATE);
                            // A count of 2 stored earlier today becomes 3, while yesterday's count
                            // of 5 is reset to 1 below.
                            int coldBootCount = 1 + preferences.getInt("sp_key_cold_boot_count", 0);
                            Calendar now = Calendar.getInstance();
                            long lastColdBootTime = preferences.getLong("sp_key_cold_boot_time", 0L);
                            Calendar lastColdBoot = Calendar.getInstance();
                            // With no stored time, the last boot reads as the epoch date, so the
                            // first boot ever starts the count at 1.
                            lastColdBoot.setTimeInMillis(lastColdBootTime);
                            // The count restarts on a new calendar day
                            if (now.get(Calendar.YEAR) != lastColdBoot.get(Calendar.YEAR) || now.get(Calendar.MONTH) != lastColdBoot.get(Calendar.MONTH) || now.get(Calendar.DAY_OF_MONTH) != lastColdBoot.get(Calendar.DAY_OF_MONTH)) {
                                coldBootCount = 1;
                            }
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putLong("sp_key_cold_boot_time", now.getTimeInMillis());
                            edit.putInt("sp_key_cold_boot_count", coldBootCount);
                            // apply() writes in the background; any exception in this block is
                            // ignored.
                            edit.apply();
                        } catch (Exception unused) {
                        }
                    }
                }
            }.run();
        }
    }

    /**
     * True when the stored count is 1, and also when no count was ever written, since the default
     * is 1. Any exception gives false.
     */
    public static boolean isFirstTimeColdBoot() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isFirstTimeColdBoot", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean firstColdBoot = false;
        try {
            if (Pluto.openPreferences(GlobalContext.getApplication(), "sp_cold_boot", Context.MODE_PRIVATE).getInt("sp_key_cold_boot_count", 1) == 1) {
                firstColdBoot = true;
            }
            return firstColdBoot;
        } catch (Exception unused) {
            return false;
        }
    }

}
