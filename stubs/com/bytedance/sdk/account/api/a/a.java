// Stand-in for the account SDK (outside code, no registry serves it); the base of the obfuscated callbacks:
// e(response) is told a success, a(response, error) a failure; b() cancels.
package com.bytedance.sdk.account.api.a;

public abstract class a<T extends b> {
    private volatile boolean canceled;

    public abstract void e(b response);

    public abstract void a(T response, int error);

    public void b() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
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
