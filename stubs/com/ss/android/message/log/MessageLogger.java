// Stands in for the push SDK's event logger for its own processes
// (com.ss.android.message.log.MessageLogger): the event goes to the platform log.
package com.ss.android.message.log;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class MessageLogger {
    public static void logEvent(Context context, String event, JSONObject params) {
        Log.i("MessageLogger", event + " " + params);
    }
}
