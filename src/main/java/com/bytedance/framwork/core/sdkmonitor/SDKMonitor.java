package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.framwork.core.sdklib.timer.LogSendTimer;
import com.bytedance.framwork.core.sdklib.timer.MonitorTimeTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * One monitor client per app id: it keeps the monitor logs it is given (service events, status
 * and duration records, common logs) and, once initialised with a header, posts the queued ones
 * with the header and common params to its report address on each LogSendTimer tick. A failed
 * post keeps them queued.
 */
public class SDKMonitor implements MonitorTimeTask {
    public interface IGetCommonParams {
        String getSessionId();
    }

    public interface IGetExtendParams extends IGetCommonParams {
        Map<String, String> getCommonParams();
    }

    static final int MAX_QUEUE = 1000;

    private final String mAid;
    private final List<JSONObject> mLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> mQueue = new ArrayList<>();
    private volatile List<String> mConfigUrls;
    private volatile List<String> mReportUrls;
    private volatile JSONObject mHeader;
    private volatile IGetCommonParams mParams;
    private volatile Context mContext;
    private volatile Consumer<JSONObject> mResponseListener;

    SDKMonitor(String aid) {
        mAid = aid;
    }

    void setConfigUrls(List<String> urls) {
        mConfigUrls = urls;
    }

    void setReportUrls(List<String> urls) {
        mReportUrls = urls;
    }

    void init(Context context, JSONObject header, IGetCommonParams params) {
        mContext = context;
        mHeader = header;
        mParams = params;
        LogSendTimer.getInstance().addTimeTask(this);
    }

    /** Told of each answer the report address gives. */
    public void setResponseListener(Consumer<JSONObject> listener) {
        mResponseListener = listener;
    }

    public boolean isInited() {
        return mHeader != null;
    }

    public void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        JSONObject log = newLog("service_monitor", service);
        put(log, "category", category);
        put(log, "metric", metric);
        put(log, "extra", extra);
        add(log);
    }

    public void monitorStatusAndDuration(String service, int status, JSONObject duration, JSONObject extra) {
        JSONObject log = newLog("service_monitor", service);
        put(log, "status", status);
        put(log, "duration", duration);
        put(log, "extra", extra);
        add(log);
    }

    public void monitorCommonLog(String logType, JSONObject json) {
        JSONObject log = newLog(logType, null);
        put(log, "data", json);
        add(log);
    }

    /** Every log given to this monitor, oldest first. */
    public List<JSONObject> getLogs() {
        synchronized (mLogs) {
            return new ArrayList<>(mLogs);
        }
    }

    private JSONObject newLog(String logType, String service) {
        JSONObject log = new JSONObject();
        put(log, "log_type", logType);
        if (service != null) {
            put(log, "service", service);
        }
        put(log, "timestamp", System.currentTimeMillis());
        IGetCommonParams params = mParams;
        if (params != null) {
            try {
                put(log, "session_id", params.getSessionId());
            } catch (Throwable ignored) {
            }
        }
        return log;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    private void add(JSONObject log) {
        mLogs.add(log);
        synchronized (mQueue) {
            mQueue.add(log);
            if (mQueue.size() > MAX_QUEUE) {
                mQueue.remove(0);
            }
        }
    }

    @Override
    public void onTimeEvent(long currentTimeMillis) {
        send();
    }

    /** Posts the queue; returns whether a batch went out. */
    public boolean send() {
        List<String> urls = mReportUrls;
        JSONObject header = mHeader;
        if (header == null || urls == null || urls.isEmpty()) {
            return false;
        }
        List<JSONObject> batch;
        synchronized (mQueue) {
            if (mQueue.isEmpty()) {
                return false;
            }
            batch = new ArrayList<>(mQueue);
            mQueue.clear();
        }
        JSONObject body = new JSONObject();
        JSONObject fullHeader;
        try {
            fullHeader = new JSONObject(header.toString());
            IGetCommonParams params = mParams;
            if (params instanceof IGetExtendParams) {
                Map<String, String> common = ((IGetExtendParams) params).getCommonParams();
                if (common != null) {
                    for (Map.Entry<String, String> entry : common.entrySet()) {
                        fullHeader.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            fullHeader.put("aid", mAid);
        } catch (Exception e) {
            fullHeader = header;
        }
        put(body, "header", fullHeader);
        put(body, "data", new JSONArray(batch));
        String response = null;
        try {
            NetworkClient client = NetworkClient.getDefault();
            if (client != null) {
                response = client.post(urls.get(0), body.toString().getBytes("UTF-8"), true, "application/json; charset=utf-8", false);
            }
        } catch (Throwable ignored) {
        }
        if (response == null) {
            synchronized (mQueue) {
                mQueue.addAll(0, batch);
                if (mQueue.size() > MAX_QUEUE) {
                    mQueue.subList(0, mQueue.size() - MAX_QUEUE).clear();
                }
            }
            return false;
        }
        Consumer<JSONObject> listener = mResponseListener;
        if (listener != null) {
            try {
                listener.accept(new JSONObject(response));
            } catch (Exception ignored) {
            }
        }
        return true;
    }
}
