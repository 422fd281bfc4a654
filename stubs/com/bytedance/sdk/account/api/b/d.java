// Stand-in for the account SDK (outside code, no registry serves it); the callback of checking whether a
// mobile number can still be used.
package com.bytedance.sdk.account.api.b;

public abstract class d extends com.bytedance.sdk.account.impl.ResultCallback<com.bytedance.sdk.account.api.response.CheckMobileUnusableResponse> {
}
