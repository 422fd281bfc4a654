// Stand-in for the account SDK (outside code, no registry serves it); the answer of cancelling an account's
// deletion: the user it logged back in (k), a the raw answer.
package com.bytedance.sdk.account.api.d;

public class c extends com.bytedance.sdk.account.api.a.b {
    public com.bytedance.sdk.account.h.b k;
    public org.json.JSONObject a;
}
