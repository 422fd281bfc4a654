// Stand-in for the account SDK (outside code): a callback told a(response) on success and
// a(response, error) on failure.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.a.b;

public abstract class ResultCallback<T extends b> extends com.bytedance.sdk.account.api.a.a<T> {
    @SuppressWarnings("unchecked")
    @Override
    public void e(b response) {
        a((T) response);
    }

    public abstract void a(T response);
}
