// Stand-in for the account SDK (outside code, no registry serves it); the callback of checking whether a mobile number
// can still be used.
package com.bytedance.sdk.account.api.callback;

public abstract class CheckMobileUnusableCallback extends com.bytedance.sdk.account.impl.ResultCallback<com.bytedance.sdk.account.api.response.CheckMobileUnusableResponse> {
}
