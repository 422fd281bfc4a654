// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the callback of a carrier
// one-key login: the carrier token it receives is exchanged for a session, ending in
// onLoginSuccess(LoginByTicketResponse) or onLoginError(error). The one-key service of this
// device always fails (no SIM), so only the error path is ever reached.
package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.api.response.LoginByTicketResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public abstract class o extends com.bytedance.sdk.account.platform.a.a {
    public o(Context context) {
    }

    @Override
    public void a(Bundle bundle) {
        // No carrier can hand a token here, so a success bundle cannot be turned into a session.
        onLoginError(new AuthorizeErrorResponse("-1", "carrier login is not available"));
    }

    @Override
    public void a(AuthorizeErrorResponse error) {
        onLoginError(error);
    }

    public abstract void onLoginSuccess(LoginByTicketResponse response);

    public abstract void onLoginError(AuthorizeErrorResponse error);
}
