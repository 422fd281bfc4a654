// Stand-in for the account SDK (outside code, no registry serves it); whether this device may log in again at once:
// its token, the device token, or why not.
package com.bytedance.sdk.account.api.response;

public class CanDeviceOneLoginResponse extends com.bytedance.sdk.account.api.a.b {
    public String token;
    public String deviceToken;
    public String reason;
    public String errorMsg;
}
