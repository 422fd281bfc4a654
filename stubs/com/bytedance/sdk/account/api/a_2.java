// Stand-in for the account SDK (outside code, no registry serves it); an account event (a: its type; 2 means
// the session was dropped).
package com.bytedance.sdk.account.api;

public class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
