// Stand-in for the account SDK (outside code, no registry serves it); the callback of getting a login QR code (obfuscated name of
// api.callback.GetQRCodeCallback).
package com.bytedance.sdk.account.api.b;

public abstract class g extends com.bytedance.sdk.account.api.callback.GetQRCodeCallback {
}
