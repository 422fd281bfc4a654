// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the callback of an authorisation: a(Bundle) on
// success, a(error) on failure (which reaches a(AuthorizeErrorResponse) unless overridden).
package com.bytedance.sdk.account.platform.a;

import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public abstract class a {
    public abstract void a(Bundle bundle);

    public void a(b error) {
        if (error instanceof AuthorizeErrorResponse) {
            a((AuthorizeErrorResponse) error);
        }
    }

    public void a(AuthorizeErrorResponse error) {
    }
}
