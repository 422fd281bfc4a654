// Stands in for the cloud message SDK's CloudMessageHelper (com.monitor.cloudmessage): the
// registered command listeners, and the dispatch of a command to them in order until one
// handles it.
package com.monitor.cloudmessage;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CloudMessageHelper {
    private static final List<ICloudMessageListener> sListeners = new CopyOnWriteArrayList<>();

    public static void registerListener(ICloudMessageListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    /** A command {"type": ..., "params": {...}}; returns whether a listener handled it. */
    public static boolean handleMessage(JSONObject command) {
        if (command == null) {
            return false;
        }
        String type = command.optString("type");
        JSONObject params = command.optJSONObject("params");
        for (ICloudMessageListener listener : sListeners) {
            try {
                if (listener.handleMessage(type, params == null ? new JSONObject() : params)) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
        }
        return false;
    }
}
