// Stand-in for the account SDK (outside code, no registry serves it); the session a login opened.
package com.bytedance.sdk.account.session;

public class SessionInfo {
    public String sessionKey;
    public long userId;
}
