// Stands in for the share SDK's executor bridge (com.bytedance.ug.sdk.share.api.a.b).
package com.bytedance.ug.sdk.share.api.a;

public interface b {
    void a(Runnable command);
}
