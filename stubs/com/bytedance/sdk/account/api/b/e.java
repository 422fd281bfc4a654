// Stand-in for the account SDK (outside code, no registry serves it); the callback of polling a login QR code (obfuscated name of
// api.callback.CheckQRCodeStatusCallback).
package com.bytedance.sdk.account.api.b;

public abstract class e extends com.bytedance.sdk.account.api.callback.CheckQRCodeStatusCallback {
}
