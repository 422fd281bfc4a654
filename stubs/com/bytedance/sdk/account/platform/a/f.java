// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the error of a carrier login for an account that
// is being deleted; q the token that restores it.
package com.bytedance.sdk.account.platform.a;

public class f extends com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse {
    public String q;

    public f(String code, String message) {
        super(code, message);
    }
}
