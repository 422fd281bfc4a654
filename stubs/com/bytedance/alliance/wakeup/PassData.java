// Stands in for the alliance SDK's wake-up data record (outside code that the alliance files call).
package com.bytedance.alliance.wakeup;

/**
 * What a partner app hands over when it wakes this app (WakeupActivity's extras or BaseProvider's
 * query parameters).
 */
public class PassData {
    public String deviceId;
    public String aid;
    public String sessionId;
    public String allianceSdkVersionCode;
    public String allianceSdkVersionName;
    public String useComposeData;
    public String composeDataSign;
    public String composeData;
    public String sourceAppPackage;
    public String sourceAppName;
}
