// Stand-in for the account SDK (outside code, no registry serves it); the callback of getting a login QR code.
package com.bytedance.sdk.account.api.callback;

public abstract class GetQRCodeCallback extends com.bytedance.sdk.account.b_2<com.bytedance.sdk.account.api.response.GetQRCodeResponse> {
}
