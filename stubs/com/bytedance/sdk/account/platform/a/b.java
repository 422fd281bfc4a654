// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); an authorisation error: c its code, d its message.
package com.bytedance.sdk.account.platform.a;

public class b {
    public String c;
    public String d;

    public b(String code, String message) {
        this.c = code;
        this.d = message;
    }
}
