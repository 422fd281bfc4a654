/*
 * Measures app startup: spans opened and closed under the module "AB_MODULE" are timed locally
 * with elapsedRealtime, while other span calls go to b only while a trace is active, with
 * "AB_MODULE" renamed to "MAIN_MODULE". The expected order is startTrace, then startSpan/endSpan
 * pairs plus the setters for cold boot, network and first component, then endTrace. endTrace turns
 * the stored spans into phase durations, logs them as "startup_main_drawn", may send "xg_launch"
 * to ApmAgent, and clears the per-launch state. All state is static and shared by every caller.
 */
package com.alvabex.base.monitor;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.apm.ApmAgent;
import com.bytedance.apm.trace.b;
import com.alvabex.abclient.specific.SpecificAbConfig;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.GlobalContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动过程追踪
 */
public class StartupTrace {

    /**
     * Keyed by span name and filled only for "AB_MODULE" spans; a repeated name replaces the
     * earlier span, and reset empties the map after each endTrace.
     */
    private static final Map<String, TimeSpan> spans = new HashMap<>();

    public static StartupMetrics metrics = new StartupMetrics();
    /**
     * Set by startTrace and cleared by endTrace or cancelTrace; while false, span calls are still
     * timed locally but nothing is passed to b.
     */
    private static final AtomicBoolean traceStarted = new AtomicBoolean(false);

    private static boolean hasSplashAd = false;
    private static boolean network = false;
    private static boolean coldBootReported = false;
    /**
     * Both coldBoot and coldBootFlag are set by setIsColdBoot, but reset clears only coldBoot, so
     * coldBootFlag keeps its value for reportColdBootToFirstFrame after endTrace.
     */
    private static boolean coldBoot = false;

    private static boolean coldBootFlag = false;
    private static String firstComponent = "";

    /**
     * elapsedRealtime in ms of the most recent "Feed.init" end, from any module; stays 0 until
     * that span ends.
     */
    private static Long feedInitTime = 0L;


    /**
     * Maps an elapsedRealtime value to wall-clock ms by adding the current gap between the two
     * clocks; if elapsed is 50,000 now, a span ended at 48,000 maps to the current wall time minus
     * 2,000.
     */
    private static long convertTime(long t) {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime() + t;
    }

    public static void startTrace() {
        traceStarted.compareAndSet(false, true);
        b.a();
        metrics.appStartTime = System.currentTimeMillis();
    }

    /**
     * Passes the values to StartupTimer only on the test channel; elsewhere they are dropped.
     */
    private static void setQualityValue(long appPeriod, long appToMainActivity, long appToSplash, long permissionFeedDrawn, long periodSplashToMain, long periodFirstFrame) {
        if (SettingDebugUtils.isTestChannel()) {
            StartupTimer.instance.setTotalTime(appToMainActivity);
            StartupTimer.instance.setPeriodApplication(appPeriod);
            StartupTimer.instance.setPeriodAppToSplash(appToSplash);
            StartupTimer.instance.setPeriodSplashMainCreate(periodFirstFrame);
            StartupTimer.instance.setPeriodMainActivity(periodSplashToMain);
            StartupTimer.instance.setPeriodFeedDrawn(permissionFeedDrawn);
        }
    }

    public static void setFirstComponent(String firstComponent) {
        StartupTrace.firstComponent = firstComponent;
    }


    //子模块需要统计在APM以外的模块调用startSpan("AB_MODULE", "xxx")。否则归属到主模块
    public static void startSpan(String module, String name) {
        // Only "AB_MODULE" spans are timed here, so reportAB and reportToByTest see nothing
        // started under other modules.
        if (module.equals("AB_MODULE")) {
            TimeSpan span = new TimeSpan();
            span.startTime = SystemClock.elapsedRealtime();
            spans.put(name, span);
        }
        // These two names are recorded locally only and never sent to b; under a module other than
        // "AB_MODULE" they are not recorded at all.
        if (name.equals("SPLASH_TO_FEED_PERIOD") || name.equals("APP_PERIOD")) {
            return;
        }
        if (traceStarted.get()) {
            b.a(module.equals("AB_MODULE") ? "MAIN_MODULE" : module, name);
        }
    }

    public static void setNetwork(boolean n) {
        network = n;
    }

    /**
     * A launch counts as new for a first install; below API 21 it also counts as new when
     * AppLaunchMonitor reports a new or upgraded user, or when the stored last update version
     * differs from the app's current one.
     */
    private static boolean isNewUserLaunch() {
        boolean boost = AppLaunchMonitor.isNewUserFirstLaunch();
        if (!boost && Build.VERSION.SDK_INT < 21) {

            boolean isUpdate = AppLaunchMonitor.isNewOrUpgradeUserFirstLaunch();
            if (!isUpdate) {
                int lastVersion = AppSettings.inst().getLastUpdateVersionCode();
                isUpdate = lastVersion != AbsApplication.getInst().getUpdateVersionCode();
            }
            if (isUpdate) {
                boost = true;
            }
        }
        return boost;
    }

    /**
     * reportAB runs before the traceStarted check and reset runs after it, so the metrics are
     * logged and the spans cleared even if no trace was started.
     */
    public static void endTrace() {
        reportAB();
        if (traceStarted.get()) {
            if (!Trace2.enabled) {
                String splashName = "com.ss.android.article.video.activity.SplashActivity";
                if (coldBoot) {
                    // With no ad and no network the label suffix stays empty, giving e.g. "首次-".
                    if (hasSplashAd || !network) {
                        String name = "";
                        if (hasSplashAd && network) {
                            name = "有广告-网络";
                        } else if (hasSplashAd && !network) {
                            name = "有广告-DB";
                        }
                        b.a((isNewUserLaunch() ? "首次" : "非首次") + "-" + name, splashName, 30000L);
                    } else {
                        int bootType = isNewUserLaunch() ? 1 : 2;
                        b.a(bootType, splashName, 30000L);
                    }
                } else {
                    b.a("热启动(push、其他组件拉起)",
                            TextUtils.isEmpty(firstComponent) ? "null" : firstComponent, 30000L);
                }
            }
            // Cleared last so the span calls handled before endTrace were still passed on.
            traceStarted.compareAndSet(true, false);
        }
        reset();
    }

    public static void endSpan(String module, String name) {
        if (name.equals("Feed.init")) {
            feedInitTime = SystemClock.elapsedRealtime();
        }
        // An end with no matching start, or with a module other than "AB_MODULE", leaves the
        // stored spans unchanged.
        if (module.equals("AB_MODULE")) {
            TimeSpan span = spans.get(name);
            if (span != null) {
                span.endTime = SystemClock.elapsedRealtime();
                span.duration = span.endTime - span.startTime;
            }
        }
        if (name.equals("SPLASH_TO_FEED_PERIOD") || name.equals("APP_PERIOD")) {
            return;
        }
        if (traceStarted.get()) {
            b.b(module.equals("AB_MODULE") ? "MAIN_MODULE" : module, name);
        }
    }

    public static void setIsColdBoot(boolean isColdBoot) {
        coldBoot = isColdBoot;
        coldBootFlag = isColdBoot;
    }

    /**
     * Unlike endTrace, this neither reports nor resets, so stored spans and flags carry over to
     * the next startTrace.
     */
    public static void cancelTrace() {
        if (traceStarted.get()) {
            b.b();
            traceStarted.compareAndSet(true, false);
        }
    }

    public static void reportColdBootToFirstFrame() {

        // Never reset in this class, so "startup_video_render" is logged at most once per process.
        if (coldBootReported) {
            return;
        }

        JSONObject extra = new JSONObject();
        try {
            // Measured in wall-clock ms from startTrace; if startTrace never ran, appStartTime is
            // still -1 and the value is roughly the current time.
            extra.put("total_duration", System.currentTimeMillis() - metrics.appStartTime);
            extra.put("start_type", coldBootFlag ? "cold" : "hot");
            extra.put("first_install", AppLaunchMonitor.isNewUserFirstLaunch() ? 1 : 0);
            extra.put("is_splash_ad", hasSplashAd ? 1 : 0);
        } catch (JSONException ignored) {
        }
        AppLogCompat.onEventV3("startup_video_render", extra);
        coldBootReported = true;
    }

    public static void noOp() {
    }

    // The names the app's startup code calls these by.
    public static void start() {
        startTrace();
    }

    public static void start(String module, String name) {
        startSpan(module, name);
    }

    public static void begin(String module, String name) {
        startSpan(module, name);
    }

    public static void beginSection(String module, String name) {
        startSpan(module, name);
    }

    public static void end(String module, String name) {
        endSpan(module, name);
    }

    public static void endSection(String module, String name) {
        endSpan(module, name);
    }

    public static void endLaunchTrace() {
        endTrace();
    }

    public static void cancel() {
        cancelTrace();
    }

    public static void stop() {
        cancelTrace();
    }

    public static void markColdBoot(boolean isColdBoot) {
        setIsColdBoot(isColdBoot);
    }

    public static void recordFirstComponentName(String firstComponent) {
        setFirstComponent(firstComponent);
    }

    public static void reportColdBoot() {
        reportColdBootToFirstFrame();
    }

    /**
     * Shares the once-per-process guard with reportColdBoot, so whichever of the two runs first is
     * the one that logs.
     */
    public static void markVideoRenderStart() {
        reportColdBootToFirstFrame();
    }

    public static void setFeedFromNetwork(boolean fromNetwork) {
        setNetwork(fromNetwork);
    }

    public static void markAttachBaseContext() {
        noOp();
    }

    /**
     * firstComponent, coldBootFlag, feedInitTime and metrics are kept across launches; only the
     * spans and the three launch flags are cleared.
     */
    private static void reset() {
        spans.clear();
        coldBoot = false;
        hasSplashAd = false;
        network = false;
    }

    /**
     * Every value defaults to -1 and stays -1 when a span it needs was never started; a span
     * started but never ended has endTime and duration 0, which makes the differences below
     * meaningless.
     */
    private static void reportAB() {
        TimeSpan tsApp = spans.get("APP_PERIOD");
        long periodApplication = -1;
        if (tsApp != null) {
            periodApplication = tsApp.duration;
        }

        TimeSpan tsSplast = spans.get("SPLASH_TO_FEED_PERIOD");
        long appToMainActivity = -1;
        long appToSplash = -1;
        // Example: APP_PERIOD 1,000–1,400 and SPLASH_TO_FEED_PERIOD 1,600–3,000 give
        // appToMainActivity 2,000 (app start to splash end) and appToSplash 200 (app end to splash
        // start).
        if (tsApp != null && tsSplast != null) {
            appToMainActivity = tsSplast.endTime - tsApp.startTime;
            appToSplash = tsSplast.startTime - tsApp.endTime;
        }

        TimeSpan tsFeedLoad = spans.get("Feed.init");
        long periodFeedDrawn = -1;
        if (tsFeedLoad != null) {
            periodFeedDrawn = tsFeedLoad.duration;
        }

        TimeSpan tsMain = spans.get("Main.init");
        long periodMainActivity = -1;
        if (tsMain != null) {
            periodMainActivity = tsMain.duration;
        }

        long periodSplashToMain = -1;
        // Gap from splash start to Main.init start; with splash start at 1,600 and Main.init start
        // at 1,800 it is 200.
        if (tsSplast != null && tsMain != null) {
            periodSplashToMain = tsMain.startTime - tsSplast.startTime;
        }
        setQualityValue(periodApplication, appToMainActivity, appToSplash, periodFeedDrawn, periodMainActivity, periodSplashToMain);

        JSONObject extra = new JSONObject();
        try {
            extra.put("total_duration", appToMainActivity);
            extra.put("period_application", periodApplication);
            extra.put("period_app_to_splash", appToSplash);
            extra.put("period_splash_main_create", periodSplashToMain);
            extra.put("period_main_activity", periodMainActivity);
            extra.put("period_feed_drawn", periodFeedDrawn);
            extra.put("start_type", coldBoot ? "cold" : "hot");
            extra.put("first_install", AppLaunchMonitor.isNewUserFirstLaunch() ? 1 : 0);
            // Only for a new user's cold boot with Feed.init recorded; the base is
            // metrics.appPeriod when the SpecificAbConfig value is above 1, otherwise
            // metrics.permissionDelay, and both stay -1 unless set elsewhere.
            if (AppLaunchMonitor.isNewUserFirstLaunch() && coldBoot && tsFeedLoad != null) {
                long baseTime = SpecificAbConfig.INSTANCE.getValue() > 1 ? metrics.appPeriod : metrics.permissionDelay;
                long permissionFeedDrawn = tsFeedLoad.endTime - baseTime;
                extra.put("period_permission_feed_drawn", permissionFeedDrawn);
                // Derived from the previous value: feed end minus base, then minus
                // firstFeedPrepareStart.
                extra.put("period_first_feed_prepare_cost", permissionFeedDrawn - metrics.firstFeedPrepareStart);
            }
            extra.put("network", NetworkUtilsCompat.getCurrentNetworkType());
            extra.put("first_feed_request_send_time", metrics.firstFeedRequestSendTime);
            extra.put("is_splash_ad", hasSplashAd ? 1 : 0);
        } catch (JSONException ignored) {

        }
        AppLogCompat.onEventV3("startup_main_drawn", extra);

        reportToByTest();
    }

    /**
     * Requires all four spans, otherwise nothing is sent; durations are raw elapsedRealtime
     * differences, while each start_time and end_time in metric_extra is converted to wall-clock
     * ms with convertTime.
     */
    private static void reportToByTest() {
        if (!GlobalContext.getBuildConfig().isByTestEnabled()) {
            return;
        }
        TimeSpan tsApp = spans.get("APP_PERIOD");
        TimeSpan tsSplash = spans.get("SPLASH_TO_FEED_PERIOD");
        TimeSpan tsMain = spans.get("Main.init");
        TimeSpan tsFeed = spans.get("Feed.init");
        if (tsApp == null || tsSplash == null || tsMain == null || tsFeed == null) {
            return;
        }
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            extra.put("timestamp", convertTime(tsSplash.endTime));
            metric.put("app_to_feed_drawn", tsSplash.endTime - tsApp.startTime);
            metric.put("period_application", tsApp.endTime - tsApp.startTime);
            metric.put("period_app_to_splash", tsSplash.startTime - tsApp.endTime);
            metric.put("period_splash_main_create", tsMain.startTime - tsSplash.startTime);
            metric.put("period_main_activity", tsMain.endTime - tsMain.startTime);
            metric.put("period_feed_drawn", tsFeed.endTime - tsFeed.startTime);
            JSONObject appToSplash = new JSONObject();
            appToSplash.put("metric_name", "app_to_feed_drawn");
            appToSplash.put("start_time", convertTime(tsApp.startTime));
            appToSplash.put("end_time", convertTime(tsSplash.endTime));
            JSONObject periodApplication = new JSONObject();
            periodApplication.put("metric_name", "period_application");
            periodApplication.put("start_time", convertTime(tsApp.startTime));
            periodApplication.put("end_time", convertTime(tsApp.endTime));
            JSONObject periodAppToSplash = new JSONObject();
            periodAppToSplash.put("metric_name", "period_app_to_splash");
            periodAppToSplash.put("start_time", convertTime(tsApp.endTime));
            periodAppToSplash.put("end_time", convertTime(tsSplash.startTime));
            JSONObject periodSplash2MainCreate = new JSONObject();
            periodSplash2MainCreate.put("metric_name", "period_splash_main_create");
            periodSplash2MainCreate.put("start_time", convertTime(tsSplash.startTime));
            periodSplash2MainCreate.put("end_time", convertTime(tsMain.startTime));
            JSONObject periodMainActivity = new JSONObject();
            periodMainActivity.put("metric_name", "period_main_activity");
            periodMainActivity.put("start_time", convertTime(tsMain.startTime));
            periodMainActivity.put("end_time", convertTime(tsMain.endTime));
            JSONObject periodFeedDrawn = new JSONObject();
            periodFeedDrawn.put("metric_name", "period_feed_drawn");
            periodFeedDrawn.put("start_time", convertTime(tsFeed.startTime));
            periodFeedDrawn.put("end_time", convertTime(tsFeed.endTime));


            JSONArray metricExtra = new JSONArray();
            metricExtra.put(appToSplash);
            metricExtra.put(periodApplication);
            metricExtra.put(periodAppToSplash);
            metricExtra.put(periodSplash2MainCreate);
            metricExtra.put(periodMainActivity);
            metricExtra.put(periodFeedDrawn);

            extra.put("metric_extra", metricExtra);
        } catch (JSONException ignored) {
        }
        ApmAgent.monitorEvent("xg_launch", new JSONObject(), metric, extra);
    }

    public static Long getFeedInitTime() {
        return feedInitTime;
    }

    public static class StartupMetrics {
        public long appStartTime = -1;
        /**
         * A random value from 0 to 9, drawn once when the instance is created.
         */
        public int bucket = new Random().nextInt(10);
        public long appPeriod = -1;
        public long permissionDelay = -1;
        public long didConfirmedDuration = -1;
        public long streamWaitNetInitTime = -1;
        public long ttNetWaitDuration = -1;
        public long firstFeedPrepareStart = -1;
        public long unusedMetricF = -1;
        public long unusedMetricG = -1;
        public long unusedMetricH = -1;
        public long firstFeedRequestSendTime = -1;
    }

    /**
     * startTime and endTime are elapsedRealtime ms; endTime and duration are filled only by
     * endSpan, so an unfinished span has 0 in both.
     */
    public static class TimeSpan {
        public long startTime;
        public long endTime;
        public long duration;
    }
}
