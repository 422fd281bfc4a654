package com.bytedance.alliance.wakeup;

/**
 * What a partner app hands over when it wakes this app (through WakeupActivity or
 * BaseProvider): who it is, the session, and the compose data for the pull.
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
    public String partnerAid;
    public String partnerDid;
}
