/*
 * Holds static hooks and counters shared across activities: AbsActivity asks getResultInterceptor
 * for a result handler before default result delivery, and reads activeCount in isAppBackground.
 */
package com.bytedance.android.gaia.activity;

import android.app.Activity;
import android.content.Intent;

public final class ActivityHooks {
    private static ActivityResultInterceptor resultInterceptor;
    private static LifecycleListener lifecycleListener;

    public static int resumedCount;

    /**
     * When zero, the app is treated as being in the background.
     */
    public static int activeCount;

    public interface ActivityResultInterceptor {
        boolean handleResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public interface LifecycleListener {

    }

    public static ActivityResultInterceptor getResultInterceptor() {
        return resultInterceptor;
    }
}
