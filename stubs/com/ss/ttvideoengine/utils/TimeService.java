// Stands in for the video engine SDK's clock settings.
package com.ss.ttvideoengine.utils;

public class TimeService {
    public static void setForceUseLocalTime(boolean forceLocal, String timeHost) {}
}
