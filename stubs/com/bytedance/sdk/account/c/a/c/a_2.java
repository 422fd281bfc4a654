// Stand-in for the account SDK (outside code, no registry serves it); the callback of a profile update: a(response)
// on success, a(response, error) on failure.
package com.bytedance.sdk.account.c.a.c;

public abstract class a_2 extends com.bytedance.sdk.account.api.a.a<c> {
    public abstract void a(c response);
}
