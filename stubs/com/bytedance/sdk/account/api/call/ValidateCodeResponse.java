// Stand-in for the account SDK (outside code, no registry serves it); the answer of checking an SMS code; b()
// the ticket that proves it.
package com.bytedance.sdk.account.api.call;

public class ValidateCodeResponse extends com.bytedance.sdk.account.api.a.b {
    public String ticket;

    public String b() {
        return ticket;
    }
}
