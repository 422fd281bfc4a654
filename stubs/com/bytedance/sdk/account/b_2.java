// Stand-in for the account SDK (outside code, no registry serves it); a callback told onSuccess or onError
// with the answer of its request.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.api.a.b;

public abstract class b_2<T extends b> extends com.bytedance.sdk.account.api.a.a<T> {
    @SuppressWarnings("unchecked")
    @Override
    public void e(b response) {
        onSuccess((T) response);
    }

    @Override
    public void a(T response, int error) {
        onError(response, error);
    }

    public void onSuccess(T response) {
    }

    public void onError(T response, int error) {
    }
}
