// Stands in for the device registration SDK's time-check helper
// (com.ss.android.deviceregister.utils.a): a(context) is the value of the "timeCheck" parameter,
// the device's current time in seconds.
package com.ss.android.deviceregister.utils;

import android.content.Context;

public final class a {
    public static String a(Context context) {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
