// Stands in for the share SDK's permission request callback (com.bytedance.ug.sdk.share.api.callback.j): granted or denied.
package com.bytedance.ug.sdk.share.api.callback;

public interface j {
    void a();

    void a(String deniedPermission);
}
