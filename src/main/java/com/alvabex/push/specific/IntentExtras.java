/*
 * Reads int, long and boolean extras from an Intent without letting bad input throw. Each method
 * returns the caller's default when the intent, its extras bundle or the key's value is null. It
 * also returns the default when the value is neither the exact boxed type nor a String. A non-null
 * result from the static fixer field overrides all of this.
 */
package com.alvabex.push.specific;

import android.content.Intent;
import android.os.Bundle;

import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class IntentExtras {
    private static volatile IFixer __fixer_ly06__;

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // When a fixer is installed and returns a non-null FixerResult, its value is returned and
        // the extras are never read.
        if (!(iFixer == null || (fix = iFixer.fix("getIntExtra", "(Landroid/content/Intent;Ljava/lang/String;I)I", null, new Object[]{intent, key, Integer.valueOf(defaultValue)})) == null)) {
            return ((Integer) fix.value).intValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        // The extras come from SafeIntentUtils rather than from the intent directly, and a null
        // bundle gives the default.
        Bundle extrasSafe = SafeIntentUtils.getExtrasSafe(intent);
        if (extrasSafe == null) {
            return defaultValue;
        }
        Object value = extrasSafe.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            // A boxed Integer is returned as is. Any other type raises ClassCastException and
            // falls to the String path, so a Long of 5 yields the default, not 5.
            return ((Integer) value).intValue();
        } catch (ClassCastException e) {
            if (!(value instanceof String)) {
                return defaultValue;
            }
            try {
                // A String such as "42" yields 42, while "4.2" or "abc" fails to parse and yields
                // the default.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }

    public static long getLongExtra(Intent intent, String key, long defaultValue) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getLongExtra", "(Landroid/content/Intent;Ljava/lang/String;J)J", null, new Object[]{intent, key, Long.valueOf(defaultValue)})) == null)) {
            return ((Long) fix.value).longValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        Bundle extrasSafe = SafeIntentUtils.getExtrasSafe(intent);
        if (extrasSafe == null) {
            return defaultValue;
        }
        Object value = extrasSafe.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return ((Long) value).longValue();
        } catch (ClassCastException e) {
            if (!(value instanceof String)) {
                return defaultValue;
            }
            try {
                // This follows the same String fallback as getIntExtra: "9000000000" parses to
                // 9000000000, and non-numeric text gives the default.
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getBooleanExtra", "(Landroid/content/Intent;Ljava/lang/String;Z)Z", null, new Object[]{intent, key, Boolean.valueOf(defaultValue)})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        Bundle extrasSafe = SafeIntentUtils.getExtrasSafe(intent);
        if (extrasSafe == null) {
            return defaultValue;
        }
        Object value = extrasSafe.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return ((Boolean) value).booleanValue();
        } catch (ClassCastException e) {
            if (!(value instanceof String)) {
                return defaultValue;
            }
            try {
                // Boolean.parseBoolean gives true only for "true" in any letter case and false for
                // every other String, so the String "yes" returns false rather than the default.
                return Boolean.parseBoolean((String) value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }
}
