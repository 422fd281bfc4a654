/*
 * Uploads stored events in batches: rows are read from the local database, rebuilt as event and
 * params objects, encrypted and sent to the keep_alive endpoint, and deleted only after the server
 * answers with message success. A normal cycle goes through the WeakHandler: schedule queues a
 * what=1 message delayed by the report interval, and handleMsg then waits arg1 more seconds before
 * reportEvents runs. Retries are posted straight to the dispatcher, and a failed retry schedules
 * nothing further.
 */
package com.bytedance.alliance.event.netreport;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.alliance.core.HostUrlBuilder;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.crypto.EventDispatcher;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.push.DatabaseHelper;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.common.utility.collection.WeakHandler;
import com.veldavia.builddependencies.log.StackTraces;
import com.ss.android.message.MessageDispatcher;
import com.ss.android.message.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetReporter implements WeakHandler.IHandler {

    private static final String TAG = "BDAlliance";

    private volatile static NetReporter instance;
    /**
     * Report interval cached from online settings; stays -1 until the first normal schedule runs,
     * then serves as both handler delay and extra delay.
     */
    static int retryDelaySeconds = -1;

    WeakHandler handler = new WeakHandler(MessageDispatcher.getInstance().getLooper(), this);

    Context context;

    private NetReporter(Context context) {
        this.context = context;
    }

    public static NetReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (NetReporter.class) {
                if (instance == null) {
                    instance = new NetReporter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void start() {
        // The first cycle passes 0 extra seconds, so only the interval delay applies before the
        // first report.
        schedule(false, 0);
    }

    /**
     * Cached after the first positive value; a non-positive setting is fetched again on every
     * report.
     */
    private static int batchSize = -1;

    void reportEvents(boolean isRetry) {

        if (batchSize <= 0) {
            batchSize = AllianceManager.getInstance().getSettingService().getOnlineSettings(context).getNetReportBatchSize();
        }

        JSONArray array = null;
        try {
            array = DatabaseHelper.getInstance(context).getEventsWithId(batchSize);
        } catch (Throwable e) {
            AllianceLog.logError(TAG, "getEventsWithId error", e);
        }

        // An empty table or a read failure ends the cycle with no reschedule, so start must be
        // called again.
        if (array == null || array.length() <= 0) {
            return;
        }
        JSONArray params = new JSONArray();
        List<Long> ids = new ArrayList<>();
        int size = array.length();
        // A full batch means rows may remain; with batch size 50, reading 50 rows sets hasMore,
        // reading 49 does not.
        boolean hasMore = size >= batchSize;
        try {
            for (int i = 0; i < size; i++) {
                JSONObject item = array.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                long id = item.optLong("_id");
                String event = item.optString("event");
                JSONObject param = item.optJSONObject("params");
                // Skipped rows keep no id, so they are never deleted here.
                if (TextUtils.isEmpty(event) || param == null) {
                    continue;
                }
                JSONObject payload = new JSONObject();
                payload.put("event", event);
                payload.put("params", param);
                params.put(payload);
                ids.add(id);
            }
            String url = HostUrlBuilder.buildUrl("/cloudpush/promotion/keep_alive/");
            url = MessageUtils.addParams(url, AllianceUtils.getHttpCommonParams(context, 2));
            AllianceLog.logDebug(TAG, "report hasMore=" + hasMore + ", isRetry=" + isRetry + ", report size = " + array.length() + ", ids=" + ids.toString());

            Pair<String, Throwable> pair = AllianceUtils.encryptSend(url, params.toString());
            String result = pair.first;
            Throwable e = pair.second;
            // A send error is recorded but does not stop processing; the retry choice depends only
            // on result.
            if (e != null) {
                EventDispatcher.onEventNetReportRequest(context, "failed", StackTraces.getStackTrace(e));
            }

            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                String message = jsonObject.optString("message", "response.message is empty");
                // Any other message leaves the rows stored; an unparsable body lands in the catch
                // and schedules no retry.
                if ("success".equals(message)) {
                    // delete all when success
                    for (Long id : ids) {
                        DatabaseHelper.getInstance(context).deleteEvent(id);
                    }
                    if (hasMore) {
                        // Keeps draining through a normal cycle; with an interval of 60 s it waits
                        // 60 s in the handler plus 60 s in handleMsg.
                        schedule(false, retryDelaySeconds);
                    }

                } else if (!isRetry) {
                    // Only a first attempt retries, once, after retryDelaySeconds.
                    schedule(true, retryDelaySeconds);
                }
            } else if (!isRetry) {
                schedule(true, retryDelaySeconds);
            }
        } catch (Throwable throwable) {
            AllianceLog.logError(TAG, "report error", throwable);
            EventDispatcher.onEventNetReportRequest(context, "failed", StackTraces.getStackTrace(throwable));
        }
    }

    public void schedule(boolean isRetry, final int delaySeconds) {
        if (!isRetry) { // 正常状态，只存在1条调度
            if (!handler.hasMessages(1)) {
                MessageDispatcher.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain(handler, 1);
                        msg.arg1 = delaySeconds;
                        if (retryDelaySeconds <= 0) {
                            retryDelaySeconds = AllianceManager.getInstance().getSettingService().getOnlineSettings(context).getNetReportIntervalSeconds();
                        }
                        // The interval is the handler delay; arg1 adds its own delay later in
                        // handleMsg.
                        handler.sendMessageDelayed(msg, TimeUnit.SECONDS.toMillis(retryDelaySeconds));
                    }
                });
            }
        } else {
            // Retries bypass the handler and its hasMessages check, so one can run alongside a
            // normal cycle.
            MessageDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportEvents(true);
                }
            }, TimeUnit.SECONDS.toMillis(delaySeconds));
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.what == 1) {
            long ms = TimeUnit.SECONDS.toMillis(msg.arg1);
            MessageDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportEvents(false);
                }
            }, ms);
        }
    }
}
