// Stands in for the video engine SDK's log switch: lines go to the app's listener when on.
package com.ss.ttvideoengine.utils;

public class TTVideoEngineLog {
    private static TTVideoEngineLogListener listener;
    private static int level;

    public static void setListener(TTVideoEngineLogListener logListener) {
        listener = logListener;
    }

    public static void turnOn(int logType, int logLevel) {
        level = logLevel;
    }

    public static void log(String line) {
        if (level > 0 && listener != null) {
            listener.consoleLog(line);
        }
    }
}
