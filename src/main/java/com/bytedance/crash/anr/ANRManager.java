package com.bytedance.crash.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.NpthBus;
import com.bytedance.crash.constants.FilePath;
import com.bytedance.crash.util.JSONUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The ANR watchdog's logic. ANRThread calls startCheck once per check interval: a tick posted to
 * the main thread at the last check that still has not run means the main thread has been blocked
 * for a whole interval. That is reported once per blocking (the trace, the registered user data
 * and the analysis callbacks' results go to a file under the common log dir, and the crash
 * callbacks hear of it); the next tick is posted once the main thread runs again.
 */
public class ANRManager {
    private final Context mContext;
    private final AnrDataCallbackList mCallbackList = new AnrDataCallbackList();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ANRThread mAnrThread;
    private volatile long mTickPostTime = -1;
    private volatile boolean mTickDone = true;
    private volatile boolean mReported;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTickDone = true;
            mReported = false;
        }
    };

    public ANRManager(Context context) {
        mContext = context;
    }

    public void startMonitorAnr() {
        if (mAnrThread == null) {
            mAnrThread = new ANRThread(this);
        }
    }

    public void endMonitorAnr() {
        if (mAnrThread != null) {
            mAnrThread.stop();
            mAnrThread = null;
        }
    }

    public void addAnrDataCallback(AnrDataCallback callback) {
        mCallbackList.add(callback);
    }

    void startCheck() {
        if (mTickDone) {
            mTickDone = false;
            mTickPostTime = SystemClock.uptimeMillis();
            mMainHandler.post(mTick);
            return;
        }
        if (!mReported) {
            mReported = true;
            onAnr(SystemClock.uptimeMillis() - mTickPostTime);
        }
    }

    private void onAnr(long blockedMillis) {
        JSONObject report = new JSONObject();
        JSONObject trace = ANRUtils.getMainThreadAnrTrace();
        JSONUtils.jsonPutWithCatch(report, "crash_type", CrashType.ANR.getName());
        JSONUtils.jsonPutWithCatch(report, "blocked_ms", blockedMillis);
        JSONUtils.jsonPutWithCatch(report, "main_thread", trace);
        JSONUtils.jsonPutWithCatch(report, "process_uuid", NpthBus.getNativeUUID());
        synchronized (mCallbackList) {
            mCallbackList.clear();
            mCallbackList.onFindReason("main_thread_blocked");
            mCallbackList.endFindAnrInfo();
            mCallbackList.endAll();
            JSONObject filters = new JSONObject();
            JSONObject custom = new JSONObject();
            mCallbackList.asignResult(filters);
            mCallbackList.asignCustomResult(custom);
            JSONUtils.jsonPutWithCatch(report, "filters", filters);
            JSONUtils.jsonPutWithCatch(report, "custom", custom);
        }
        JSONObject userData = new JSONObject();
        for (AttachUserData data : NpthBus.getCallCenter().getAttachUserData(CrashType.ANR)) {
            try {
                Map<? extends String, ? extends String> map = data.getUserData(CrashType.ANR);
                if (map != null) {
                    for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
                        JSONUtils.jsonPutWithCatch(userData, entry.getKey(), entry.getValue());
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        JSONUtils.jsonPutWithCatch(report, "custom_long", userData);
        if (mContext != null) {
            File dir = new File(mContext.getFilesDir(), FilePath.EXTERNAL_FILE_LOG_DIR);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "anr_" + System.currentTimeMillis() + ".json"))) {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Throwable ignored) {
            }
        }
        String log = trace.optString("mainStackFromTrace");
        for (ICrashCallback callback : NpthBus.getCallCenter().getCrashCallbacks(CrashType.ANR)) {
            try {
                callback.onCrash(CrashType.ANR, log, Looper.getMainLooper().getThread());
            } catch (Throwable ignored) {
            }
        }
    }
}
