/*
 * Puts the evil-method tracer into a stricter launch profile for the first 10 seconds of start-up,
 * then returns it to the normal settings. The first start does the one-time setup. It applies the
 * launch threshold, enables tracing and the block monitors, builds the launch tracer and turns on
 * the "launch" collector. It also schedules stop. Stop keeps the same tracer but applies the
 * regular depth limit and threshold. All state is static and every method is synchronized, so
 * start, the delayed stop and flush never interleave.
 */
package com.bytedance.apm.launch.evil;

import android.os.Handler;

import com.bytedance.apm.PerfConfig;
import com.bytedance.apm.block.trace.BlockMonitorHub;
import com.bytedance.apm.block.trace.BlockMonitorManager;
import com.bytedance.apm.block.trace.EvilMethodTracer;
import com.bytedance.apm.block.evil.EvilMethodSwitcher;
import com.bytedance.apm.trace.fps.FpsTracer;
import com.bytedance.monitor.collector.MonitorCollector;

public class LaunchEvilMonitor {
    private static EvilMethodTracer evilTracer;
    /**
     * Set once and never cleared, so setup, including the 10 second stop, happens at most once per
     * process.
     */
    private static boolean initialized;
    /**
     * True only between start and stop, so repeated start or stop calls are no-ops.
     */
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            started = true;
            if (!initialized) {
                initialized = true;
                EvilMethodTracer.setEvilThresholdMs(EvilMethodSwitcher.getLaunchEvilThresholdMs());
                EvilMethodTracer.setEnabled(true);
                if (EvilMethodSwitcher.isMessageKeyEnable()) {
                    PerfConfig.setReportMessage();
                }
                BlockMonitorManager.getInstance().start();
                BlockMonitorHub.getInstance().start();
                evilTracer = new EvilMethodTracer(EvilMethodSwitcher.isLaunchLimitEvilMethodDepth(), true);
                evilTracer.start();
                MonitorCollector.setEnabled(true, "launch");
                // Leave launch monitoring after 10 seconds
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LaunchEvilMonitor.stop();
                    }
                }, 10000);
            }
            // This runs on every start, including a later start after stop, which only re-adds the
            // scene.
            FpsTracer.addScene("app_launch_evil_method_scene_apm_2");
        }
    }

    public static synchronized void stop() {
        if (started) {
            started = false;
            // This can be reached only after setup has run, so evilTracer is non-null here.
            evilTracer.setLimitDepth(EvilMethodSwitcher.isLimitEvilMethodDepth());
            EvilMethodTracer.setEvilThresholdMs(EvilMethodSwitcher.getEvilThresholdMs());
            FpsTracer.removeScene("app_launch_evil_method_scene_apm_2");
        }
    }

    public static synchronized void flush() {
        // evilTracer is null until the first start, so calling flush early does nothing.
        if (EvilMethodSwitcher.isOpenLaunchEvilMethod() && evilTracer != null) {
            evilTracer.dumpEvilMethods();
        }
    }
}
