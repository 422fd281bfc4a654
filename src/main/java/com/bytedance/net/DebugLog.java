/*
 * Writes gated debug messages to the Android log. Info and error output appears only after
 * setDebugSwitch(true). Each method first passes its call to the installed IFixer and returns
 * without doing its own work when that call gives back a non-null result.
 */
package com.bytedance.net;

import android.util.Log;

import com.veldavia.builddependencies.fixer.IFixer;

class DebugLog {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Off by default, so nothing is logged until enabled.
     */
    private static boolean debugEnabled = false;
    public static final void info(String label, String info) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("v", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{label, info}) != null) {
            return;
        }
        if (!debugEnabled) {
            return;
        }
        // Example: label "net" and info "ok" log "<net> ok" under tag "net".
        Log.i(label, String.format("<%s> %s", label, info));
    }

    public static void setDebugSwitch(boolean enabled) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDebugSwitch", "(Z)V", null, new Object[]{enabled}) != null) {
            return;
        }
        debugEnabled = enabled;
    }

    public static final void error(String label, String error) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{label, error}) != null) {
            return;
        }
        if (!debugEnabled) {
            return;
        }
        Log.e(label, String.format("<%s> %s", label, error));
    }
}
