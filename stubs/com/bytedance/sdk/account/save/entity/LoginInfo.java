// Stand-in for the account SDK (outside code, no registry serves it); the last login saved on this device:
// login type (2, 3: by mobile), mobile, area code, name and avatar.
package com.bytedance.sdk.account.save.entity;

public class LoginInfo {
    private final int type;
    private final String mobile;
    private final String areaCode;
    private final String name;
    private final String avatar;

    public LoginInfo(long uid, int type, String mobile, String areaCode, String name, String avatar) {
        this.type = type;
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.name = name;
        this.avatar = avatar;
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
}
