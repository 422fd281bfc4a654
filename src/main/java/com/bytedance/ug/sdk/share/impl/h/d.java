// Stands in for the share SDK's share-event registry (com.bytedance.ug.sdk.share.impl.h.d): the
// callback that share results coming back from a third-party app are told to; none come back here.
package com.bytedance.ug.sdk.share.impl.h;

import com.bytedance.ug.sdk.share.api.callback.k;

public final class d {
    private static final d INSTANCE = new d();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    public void a(k callback) { }
}
