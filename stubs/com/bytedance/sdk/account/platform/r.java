// Stand-in for the account SDK's third-party platforms (outside code, no registry serves it); the
// callback of a third-party authorisation that logs the user in: the auth code the platform
// returns is sent to the passport server, then a(response) is told the login, b(response) a
// failure (also when the authorisation itself failed).
package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.impl.Callbacks;
import com.bytedance.sdk.account.impl.Passport;

import org.json.JSONObject;

public abstract class r extends com.bytedance.sdk.account.platform.a.a {
    private final String platformAppId;
    private final String platform;

    public r(Context context, String platformAppId, String platform, boolean bindMobile, boolean reauth) {
        this.platformAppId = platformAppId;
        this.platform = platform;
    }

    @Override
    public void a(Bundle bundle) {
        final String code = bundle == null ? null : bundle.getString("auth_code");
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/auth/login_by_code/",
                    Passport.fields("platform_app_id", platformAppId, "platform", platform, "code", code));
            final UserApiResponse response = new UserApiResponse();
            response.fill(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            Callbacks.post(() -> {
                if (response.c) {
                    a(response);
                } else {
                    b(response);
                }
            });
        });
    }

    @Override
    public void a(com.bytedance.sdk.account.platform.a.b error) {
        b(null);
    }

    public abstract void a(com.bytedance.sdk.account.api.a.e response);

    public abstract void b(com.bytedance.sdk.account.api.a.e response);
}
