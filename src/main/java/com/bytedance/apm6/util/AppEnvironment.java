/*
 * Holds process-wide static state: the Application taken from a context, a debug flag and a
 * production flag. isDebugMode reports debug only while production mode is off. setContext,
 * setDebugMode and isDebugMode first offer the call to the __fixer_ly06__ hook.
 */
package com.bytedance.apm6.util;

import android.app.Application;
import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AppEnvironment {
    private static volatile IFixer __fixer_ly06__;
    private static Application application;
    private static boolean debugMode;
    private static boolean productionMode;

    public static void setContext(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("setContext", "(Landroid/content/Context;)V", null, new Object[]{context}) != null) {
            return;
        }
        if (context != null) {
            // Keeps the application context rather than the context passed in, so an Activity
            // given here is not retained. A null context leaves the earlier value unchanged.
            application = (Application) context.getApplicationContext();
        }
    }

    public static void setDebugMode(boolean debug) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDebugMode", "(Z)V", null, new Object[]{debug}) != null) {
            return;
        }
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDebugMode", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Production mode overrides debug: with both flags true, this returns false.
        return debugMode && !productionMode;
    }

    public static boolean isProductionMode() {
        return productionMode;
    }

    public static Application getApplication() {
        return application;
    }
}
