// Stand-in for the account SDK (outside code, no registry serves it); the callback of the trusted-device check.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.response.CanDeviceOneLoginResponse;

public interface CanDeviceOneLoginCallback {
    void onSuccess(CanDeviceOneLoginResponse response);

    void onError(CanDeviceOneLoginResponse response, int code);
}
