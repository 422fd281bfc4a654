// Stand-in for the account SDK (outside code, no registry serves it); the callback of the Douyin quick-login
// check.
package com.bytedance.sdk.account.api.b;

public abstract class a extends com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.d.a> {
}
