// Stands in for the video engine SDK's log switch.
package com.ss.ttvideoengine.utils;

public class TTVideoEngineLog {
    public static void setListener(TTVideoEngineLogListener logListener) {}

    public static void turnOn(int logType, int logLevel) {}
}
