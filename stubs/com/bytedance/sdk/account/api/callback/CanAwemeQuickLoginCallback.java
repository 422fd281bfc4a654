// Stand-in for the account SDK (outside code, no registry serves it); the callback of the Douyin quick-login check.
package com.bytedance.sdk.account.api.callback;

public abstract class CanAwemeQuickLoginCallback extends com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.d.a> {
}
