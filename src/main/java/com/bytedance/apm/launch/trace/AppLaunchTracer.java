/*
 * Records one app-launch trace. startTrace opens a batch, serial tracing wrapper with one span and
 * notes the wall-clock start. A later end or cancel call then closes it. The running flag lets
 * only the first end or cancel after each startTrace take effect. Calls before startTrace are
 * ignored.
 */
package com.bytedance.apm.launch.trace;

import com.bytedance.apm.ApmContext;
import com.bytedance.apm.launch.LaunchManager;
import com.bytedance.apm.trace.api.ITracingSpan;
import com.bytedance.apm.trace.api.TracingMode;
import com.bytedance.apm.trace.api.wrapper.ITracingWrapper;
import com.bytedance.apm.trace.api.wrapper.TracingWrapperFactory;
import com.bytedance.apm.trace.api.wrapper.TracingWrapperMode;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppLaunchTracer {
    private ITracingSpan launchSpan;
    private long startTime;
    private AtomicBoolean running = new AtomicBoolean(false);
    private ITracingWrapper tracingWrapper;

    /**
     * i of -1 and an empty str each mean "no mode given". j is the longest trace, in milliseconds,
     * that is still reported.
     */
    private void endTrace(int i, String str, long j) {
        if (this.running.get()) {
            // Drop the trace when it is no longer wanted or took longer than the allowed time
            if (!LaunchManager.getInstance().getLaunchConfig().isTraceEnabled() || System.currentTimeMillis() - this.startTime > j) {
                this.launchSpan = null;
                this.tracingWrapper.cancel();
            } else if (i != -1 || !str.isEmpty() || !ApmContext.isDebugMode()) {
                if (i != -1) {
                    this.tracingWrapper.addTracingTag("launch_mode", "" + i);
                }
                if (!str.isEmpty()) {
                    this.tracingWrapper.addTracingTag("custom_launch_mode", str);
                }
                this.launchSpan.endSpan();
                this.tracingWrapper.end();
            } else {
                // Running is cleared before the throw, so later end or cancel calls do nothing.
                this.running.set(false);
                throw new IllegalArgumentException("Launch mode is both none");
            }
            this.running.set(false);
        }
    }

    public void startTrace() {
        this.tracingWrapper = TracingWrapperFactory.create("app_launch_trace", TracingMode.BATCH, TracingWrapperMode.SERIAL_WRAPPER_MODE, true);
        this.tracingWrapper.start();
        this.launchSpan = this.tracingWrapper.startSpan("app_trace_start");
        this.startTime = System.currentTimeMillis();
        this.running.set(true);
    }

    public void endWithLaunchMode(int i, long j) {
        endTrace(i, "", j);
    }

    public void endWithCustomMode(String str, long j) {
        // Passing -1 means only the custom_launch_mode tag is added.
        endTrace(-1, str, j);
    }

    public void cancelTrace() {
        if (this.running.get()) {
            this.running.set(false);
            this.tracingWrapper.cancel();
        }
    }
}
