// Stand-in for the account SDK (outside code, no registry serves it); the account a sister app on this device
// shares: logged in or not, its session, install id, name and avatar.
package com.bytedance.sdk.account.user;

public class AccountShareInfo {
    public int isLogin;
    public String userSession;
    public String fromInstallId;
    public String userName;
    public String userAvatar;
    public String secUserId;
    public int accountType;
    public String accountExtra;
    public String errMsg;
}
