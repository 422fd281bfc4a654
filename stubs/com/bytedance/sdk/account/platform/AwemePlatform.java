// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the Douyin login platform: an
// authorisation callback that hands on onAuthSuccess / onAuthError.
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public abstract class AwemePlatform extends com.bytedance.sdk.account.platform.a.a {
    public static final class Factory implements PlatformRegistry.Factory {
    }

    public AwemePlatform(String platform) {
    }

    @Override
    public void a(Bundle bundle) {
        onAuthSuccess(bundle);
    }

    @Override
    public void a(AuthorizeErrorResponse error) {
        onAuthError(error);
    }

    public abstract void onAuthSuccess(Bundle bundle);

    public abstract void onAuthError(AuthorizeErrorResponse error);
}
