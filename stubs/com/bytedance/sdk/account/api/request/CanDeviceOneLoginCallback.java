// Stand-in for the account SDK (outside code, no registry serves it); the callback of the trusted-device check (the
// name the login panels use).
package com.bytedance.sdk.account.api.request;

public interface CanDeviceOneLoginCallback extends com.bytedance.sdk.account.api.callback.CanDeviceOneLoginCallback {
}
