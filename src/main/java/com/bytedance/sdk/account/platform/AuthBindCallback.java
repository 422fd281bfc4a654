// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the callback
// of a carrier one-key bind: the carrier's token would be sent to the passport server to bind the
// number, ending in onBindSuccess or onBindError. No carrier answers on this device, so the token
// never arrives and only onBindError is reached.
package com.bytedance.sdk.account.platform;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.account.api.model.ApiResponse;
import com.bytedance.sdk.account.mobile.entity.MobileBindResult;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public abstract class AuthBindCallback extends com.bytedance.sdk.account.platform.base.AuthCallback {
    protected final Activity activity;

    private volatile boolean cancelled;

    public AuthBindCallback(Activity activity) {
        this.activity = activity;
    }

    /** Stops a pending bind from calling back. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void a(Bundle bundle) {
        if (cancelled) {
            return;
        }
        onBindError(new AuthorizeErrorResponse("-1", "carrier bind is not available"));
    }

    @Override
    public void a(AuthorizeErrorResponse error) {
        if (cancelled) {
            return;
        }
        onBindError(error);
    }

    public abstract void onBindError(AuthorizeErrorResponse error);

    public abstract void onBindSuccess(ApiResponse<MobileBindResult> response);
}
