// Stand-in for the account SDK (outside code, no registry serves it); the QR code (base64 image) and its token (m).
package com.bytedance.sdk.account.api.response;

public class GetQRCodeResponse extends com.bytedance.sdk.account.api.a.b {
    public String qrCode;
    public String m;
}
