// Stand-in for the account SDK (outside code, no registry serves it); the answer of a login by a
// carrier ticket: s the user that was logged in.
package com.bytedance.sdk.account.api.response;

public class LoginByTicketResponse extends com.bytedance.sdk.account.api.model.ApiBase {
    public com.bytedance.sdk.account.h.b s;
}
