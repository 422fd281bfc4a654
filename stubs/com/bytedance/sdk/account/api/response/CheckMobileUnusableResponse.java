// Stand-in for the account SDK (outside code, no registry serves it); b() whether the number is still usable,
// c() the ticket to change it when it is not.
package com.bytedance.sdk.account.api.response;

public class CheckMobileUnusableResponse extends com.bytedance.sdk.account.api.a.b {
    public boolean usable;
    public String ticket;

    public boolean b() {
        return usable;
    }

    public String c() {
        return ticket;
    }
}
