// Stand-in for the account SDK (outside code, no registry serves it); the answer of a request that logs a
// user in (the user in k; l, m, n the bind-conflict tip, dialog text and auth token; p the
// platform).
package com.bytedance.sdk.account.api.a;

public class e extends com.bytedance.sdk.account.api.model.ApiBase {
    public com.bytedance.sdk.account.h.b k;
    public String l;
    public String m;
    public String n;
    public String p;

    public String b() {
        return profileKey;
    }
}
