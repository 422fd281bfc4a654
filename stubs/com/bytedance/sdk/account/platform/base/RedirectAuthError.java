// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); an authorisation
// error that asks the app to continue on a web page (json's next_url).
package com.bytedance.sdk.account.platform.base;

public class RedirectAuthError extends AuthorizeErrorResponse {
    public RedirectAuthError(String code, String message, org.json.JSONObject json) {
        super(code, message);
        this.json = json == null ? new org.json.JSONObject() : json;
    }
}
