package com.bytedance.crash.anr;

import android.os.Looper;

import com.bytedance.crash.util.JSONUtils;
import com.bytedance.crash.util.Stack;

import org.json.JSONObject;

/**
 * What an ANR report says about the main thread.
 */
public final class ANRUtils {
    private ANRUtils() {
    }

    /** The main thread's state and stack at this moment. */
    public static JSONObject getMainThreadAnrTrace() {
        JSONObject json = new JSONObject();
        Thread main = Looper.getMainLooper().getThread();
        JSONUtils.jsonPutWithCatch(json, "thread_name", main.getName());
        JSONUtils.jsonPutWithCatch(json, "thread_state", String.valueOf(main.getState()));
        JSONUtils.jsonPutWithCatch(json, "mainStackFromTrace", Stack.getStackTrace(main.getStackTrace()));
        JSONUtils.jsonPutWithCatch(json, "timestamp", System.currentTimeMillis());
        return json;
    }
}
