// Stands in for the push SDK's static log (com.bytedance.push.logger.Logger2): a line to the platform log under the push tag.
package com.bytedance.push.logger;

import android.util.Log;

public final class Logger2 {
    public static void log(String message) {
        Log.i("BDPush", String.valueOf(message));
    }
}
