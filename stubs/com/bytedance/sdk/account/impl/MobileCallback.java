// Stand-in for the account SDK (outside code): the base of the mobile-request callbacks. A success
// reaches e(), then d(), then onSuccess(); a failure a(), then onError() — a subclass overrides the
// ones its code names.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.a.b;
import com.bytedance.sdk.account.api.call.MobileApiResponse;

public abstract class MobileCallback<T> extends com.bytedance.sdk.account.api.a.a<MobileApiResponse<T>> {
    @SuppressWarnings("unchecked")
    @Override
    public void e(b response) {
        d((MobileApiResponse<T>) response);
    }

    @Override
    public void a(MobileApiResponse<T> response, int error) {
        onError(response, error);
    }

    public void d(MobileApiResponse<T> response) {
        onSuccess(response);
    }

    public void onSuccess(MobileApiResponse<T> response) {
    }

    public void onError(MobileApiResponse<T> response, int error) {
    }
}
