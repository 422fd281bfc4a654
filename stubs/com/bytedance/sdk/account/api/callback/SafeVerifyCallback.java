// Stand-in for the account SDK (outside code, no registry serves it); the callback of the safety check before a mobile
// change.
package com.bytedance.sdk.account.api.callback;

public abstract class SafeVerifyCallback extends com.bytedance.sdk.account.impl.ResultCallback<com.bytedance.sdk.account.api.response.SafeVerifyResponse> {
}
