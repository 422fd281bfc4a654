// Stand-in for the account SDK (outside code, no registry serves it); l whether the safety check passed, k the
// ticket it gave.
package com.bytedance.sdk.account.api.response;

public class SafeVerifyResponse extends com.bytedance.sdk.account.api.a.b {
    public boolean l;
    public String k;
}
