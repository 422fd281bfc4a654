// Stand-in for the account SDK (outside code, no registry serves it); the callback of the default-profile check.
package com.bytedance.sdk.account.c.a.a;

public abstract class a extends com.bytedance.sdk.account.api.a.a<c> {
}
