package com.bytedance.alliance.wakeup;

/**
 * One wake-up as it is logged: how and by which component this app was woken, and by which
 * partner app.
 */
public class WakeUpLog {
    public String eventType;
    public String className;
    public String componentName;
    public String method;
    public String packageName;
    public String partnerName;
    public String sessionId;
    public String sourceAppName;
    public String sourceAppPackage;
}
