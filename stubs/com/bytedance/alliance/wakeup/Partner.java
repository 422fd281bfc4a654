// Stands in for the alliance SDK's partner record (outside code that the alliance files call).
package com.bytedance.alliance.wakeup;

/**
 * A partner app this app may wake: its package and name, whether it comes with compose data (2: the
 * data is shown here instead of waking it) and when it was last woken.
 */
public class Partner {
    public String packageName;
    public String partnerName;
    public int useComposeData;
    public String composeData;
    public long lastWakeUpTime;
}
