// Stand-in for the account SDK (outside code, no registry serves it); the callback of a request that logs a
// user in: onSuccess with the user, or onError with the answer and its error code.
package com.bytedance.sdk.account.network.api.callback;

import com.bytedance.sdk.account.api.a.b;
import com.bytedance.sdk.account.api.call.UserApiResponse;

public abstract class UserApiCallback extends com.bytedance.sdk.account.api.a.a<UserApiResponse> {
    @Override
    public void e(b response) {
        onSuccess((UserApiResponse) response);
    }

    @Override
    public void a(UserApiResponse response, int error) {
        onError(response, error);
    }

    public abstract void onSuccess(UserApiResponse response);

    public abstract void onError(UserApiResponse response, int error);
}
