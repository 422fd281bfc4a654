// Stand-in for the account SDK (outside code, no registry serves it); the base of the obfuscated
// callbacks: a success reaches e(response), a failure a(response, error); both hand on to
// a(response), and on to onResponse(response), unless overridden. b() cancels.
package com.bytedance.sdk.account.api.a;

public abstract class a<T extends b> {
    private volatile boolean canceled;

    @SuppressWarnings("unchecked")
    public void e(b response) {
        a((T) response);
    }

    public void a(T response, int error) {
        a(response);
    }

    public void a(T response) {
        onResponse(response);
    }

    /** The readable name of a(response): the answer, success or not. */
    public void onResponse(T response) {
    }

    public void b() {
        canceled = true;
    }

    /** Hands the answer to e or a, on the main thread, unless canceled. */
    @SuppressWarnings("unchecked")
    public void dispatch(final b response) {
        com.bytedance.sdk.account.impl.Callbacks.post(() -> {
            if (canceled) {
                return;
            }
            if (response.c) {
                e(response);
            } else {
                a((T) response, response.e);
            }
        });
    }
}
