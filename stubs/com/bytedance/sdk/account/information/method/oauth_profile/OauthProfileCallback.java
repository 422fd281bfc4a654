// Stand-in for the account SDK (outside code, no registry serves it); the callback of reading a third-party profile:
// onResponse is told the answer, which a subclass hands on to onSuccess or onError.
package com.bytedance.sdk.account.information.method.oauth_profile;

import com.bytedance.sdk.account.api.model.ApiBase;

public abstract class OauthProfileCallback extends com.bytedance.sdk.account.api.call.AbsApiCall<ApiBase> {
    public void onSuccess(OauthProfileResponse response) {
    }

    public void onError(OauthProfileResponse response, int code) {
    }
}
