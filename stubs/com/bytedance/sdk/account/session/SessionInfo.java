// Stand-in for the account SDK (outside code, no registry serves it); the session a login opened, or,
// on a bind conflict (error 1041), the other user the number already belongs to (screenName,
// mobile masked).
package com.bytedance.sdk.account.session;

public class SessionInfo {
    public String screenName;
    public String mobile;
}
