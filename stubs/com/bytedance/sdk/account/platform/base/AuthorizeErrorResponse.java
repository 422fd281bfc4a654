// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the readable authorisation error.
package com.bytedance.sdk.account.platform.base;

public class AuthorizeErrorResponse extends com.bytedance.sdk.account.platform.a.b {
    /** The code as text, as the SDK hands it on (a number, or null when there is none). */
    public String errorCode;
    public String errorMessage;
    public String platformErrorCode;
    public org.json.JSONObject json;

    public AuthorizeErrorResponse(String code, String message) {
        super(code, message);
        this.platformErrorCode = code;
        this.errorMessage = message;
        this.errorCode = code;
    }
}
