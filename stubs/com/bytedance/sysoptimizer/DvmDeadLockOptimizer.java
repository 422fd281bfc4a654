// Stands in for the vendor Dalvik dead-lock optimizer (Android 4.4 only); there is no Dalvik VM to
// patch here, so it does nothing.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class DvmDeadLockOptimizer {
    public static void optimize(Context context) {
    }
}
