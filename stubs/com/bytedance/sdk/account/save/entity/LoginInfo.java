// Stand-in for the account SDK (outside code, no registry serves it); the last login saved on this device: user id,
// login type (2, 3: by mobile), mobile, area code, name and avatar.
package com.bytedance.sdk.account.save.entity;

public class LoginInfo {
    private final long uid;
    private final int type;
    private final String mobile;
    private final String areaCode;
    private final String name;
    private final String avatar;

    public LoginInfo(long uid, int type, String mobile, String areaCode, String name, String avatar) {
        this.uid = uid;
        this.type = type;
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.name = name;
        this.avatar = avatar;
    }

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int loginType() {
        return type;
    }

    public String mobile() {
        return mobile;
    }

    public String c() {
        return mobile;
    }

    public String k() {
        return areaCode;
    }

    public String e() {
        return avatar;
    }

    public String f() {
        return name;
    }

    public String getAccount() {
        return mobile;
    }

    public String getExtraInfo() {
        return null;
    }
}
