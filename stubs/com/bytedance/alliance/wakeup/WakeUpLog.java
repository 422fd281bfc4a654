// Stands in for the alliance SDK's wake-up log record (outside code that the alliance files call).
package com.bytedance.alliance.wakeup;

/**
 * One wake-up of this app by a partner, as reported in keep_alive_from: the partner's package and
 * name, how it woke us (eventType) and which of our components it reached (className).
 */
public class WakeUpLog {
    public String sourceAppPackage;
    public String sourceAppName;
    public String eventType;
    public String className;
    public String sessionId;
}
