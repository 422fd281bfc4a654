/*
 * Keeps one process-wide switch, off by default, which ViewInflater.init sets from the report
 * flag; each log method tests it on every call.
 */
package com.vallaro;

public class DebugLog {
    public static boolean enabled = false;

    public static void logInfo(String message) {
        if (enabled) {

        }
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void logWarning(String message) {
        if (enabled) {

        }
    }

    public static void logError(String message) {
        if (enabled) {

        }
    }
}
