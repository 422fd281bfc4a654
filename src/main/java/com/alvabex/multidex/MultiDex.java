package com.alvabex.multidex;

import android.content.Context;
import android.os.Build;

/**
 * Makes the app's secondary dex files loadable. From API 21 the runtime (ART) loads every dex
 * file of the APK itself, so there is nothing to do there; BaseApplication calls this only below
 * API 21, which this build's minimum SDK excludes.
 */
public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            return;
        }
        throw new IllegalStateException("API " + Build.VERSION.SDK_INT + " is below this build's minimum SDK");
    }
}
