// Stand-in for the account SDK (outside code, no registry serves it); the answer of a logout; b() its
// result text.
package com.bytedance.sdk.account.api.a;

public class c extends b {
    public String result;

    public String b() {
        return result;
    }
}
