// Stand-in for the account SDK (outside code, no registry serves it); the base of the callbacks told the whole answer
// (onResponse), on the main thread.
package com.bytedance.sdk.account.api.call;

public abstract class AbsApiCall<T> {
    public abstract void onResponse(T response);

    public void post(final T response) {
        com.bytedance.sdk.account.impl.Callbacks.post(() -> onResponse(response));
    }
}
