// Stand-in for the account SDK (outside code, no registry serves it); y the QR code's status (new, scanned,
// confirmed, refused, expired), k the user once confirmed.
package com.bytedance.sdk.account.api.response;

public class CheckQRCodeStatusResponse extends com.bytedance.sdk.account.api.a.b {
    public String y;
    public com.bytedance.sdk.account.h.b k;
}
