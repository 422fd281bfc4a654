// Stands in for the push SDK's event logger used outside the main process: writes the event to
// the log.
package com.ss.android.message.log;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class MessageLogger {
    public static void logEvent(Context context, String eventName, JSONObject params) {
        Log.i("MessageLogger", eventName + " " + params);
    }
}
