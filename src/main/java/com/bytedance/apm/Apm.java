package com.bytedance.apm;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.apm.core.IDynamicParams;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.monitor.cloudmessage.CloudMessageWidget;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * The APM SDK's entry. start gives the host monitor (ApmAgent's) its header, dynamic params and
 * report address, so its logs begin to go out, and with block detection on it watches each main
 * thread message: one that runs longer than the threshold is logged as a "block_monitor" event
 * with its duration.
 */
public class Apm {
    public static final String REPORT_URL = "https://mon.example/monitor/collect/";
    private static final Apm sInstance = new Apm();

    private volatile Context mContext;
    private volatile ApmStartConfig mConfig;
    private volatile boolean mStarted;

    public static Apm getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public ApmStartConfig getConfig() {
        return mConfig;
    }

    /** Starts once; later calls keep the first config. */
    public synchronized void start(ApmStartConfig config) {
        if (mStarted || config == null) {
            return;
        }
        mStarted = true;
        mConfig = config;
        final IDynamicParams dynamicParams = config.getDynamicParams();
        SDKMonitorUtils.setDefaultReportUrl(ApmAgent.HOST_AID, Collections.singletonList(REPORT_URL));
        SDKMonitorUtils.initMonitor(mContext, ApmAgent.HOST_AID, config.getParams() == null ? new JSONObject() : config.getParams(), new SDKMonitor.IGetExtendParams() {
            @Override
            public Map<String, String> getCommonParams() {
                return dynamicParams == null ? null : dynamicParams.getCommonParams();
            }

            @Override
            public String getSessionId() {
                return dynamicParams == null ? null : dynamicParams.getSessionId();
            }
        });
        if (config.getWidget() instanceof CloudMessageWidget) {
            final CloudMessageWidget widget = (CloudMessageWidget) config.getWidget();
            ApmAgent.getHostMonitor().setResponseListener(widget::onMonitorResponse);
        }
        if (config.isBlockDetect()) {
            startBlockDetect(config.getBlockThresholdMs());
        }
    }

    private void startBlockDetect(final long thresholdMs) {
        Looper.getMainLooper().setMessageLogging(new android.util.Printer() {
            private long mStart = -1;

            @Override
            public void println(String line) {
                if (line == null) {
                    return;
                }
                if (line.startsWith(">>>>> Dispatching")) {
                    mStart = SystemClock.uptimeMillis();
                } else if (line.startsWith("<<<<< Finished") && mStart >= 0) {
                    long cost = SystemClock.uptimeMillis() - mStart;
                    mStart = -1;
                    if (cost >= thresholdMs) {
                        JSONObject metric = new JSONObject();
                        JSONObject extra = new JSONObject();
                        try {
                            metric.put("block_duration", cost);
                            extra.put("message", line);
                        } catch (Exception ignored) {
                        }
                        ApmAgent.monitorEvent("block_monitor", null, metric, extra);
                    }
                }
            }
        });
    }
}
