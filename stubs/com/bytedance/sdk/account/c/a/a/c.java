// Stand-in for the account SDK (outside code, no registry serves it); the answer of the default-profile
// check: k the user set a name, l an avatar, m a description.
package com.bytedance.sdk.account.c.a.a;

public class c extends com.bytedance.sdk.account.api.a.b {
    public boolean k;
    public boolean l;
    public boolean m;
}
