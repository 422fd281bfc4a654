// Stands in for the share SDK's image loading bridge (com.bytedance.ug.sdk.share.api.a.f).
package com.bytedance.ug.sdk.share.api.a;

import com.bytedance.ug.sdk.share.api.callback.c;

public interface f {
    void a(String url, c callback);
}
