// Stands in for the share SDK's configuration (com.bytedance.ug.sdk.share.api.spi.s) and its builder
// s.a: of what the host hands it, only the app info is read here (by the SDK's event parameters);
// the other host bridges and switches have no SDK code here to use them.
package com.bytedance.ug.sdk.share.api.spi;

import com.bytedance.ug.sdk.share.api.a.b;
import com.bytedance.ug.sdk.share.api.a.d;
import com.bytedance.ug.sdk.share.api.a.e;
import com.bytedance.ug.sdk.share.api.a.f;
import com.bytedance.ug.sdk.share.api.a.i;
import com.bytedance.ug.sdk.share.api.a.j;
import com.bytedance.ug.sdk.share.api.a.k;
import com.bytedance.ug.sdk.share.api.a.l;

public class s {
    public com.bytedance.ug.sdk.share.api.a.a appInfo;

    public static class a {
        private final s config = new s();

        public a a(com.bytedance.ug.sdk.share.api.a.a appInfo) {
            config.appInfo = appInfo;
            return this;
        }

        // Stand-ins: bridges and switches that nothing here reads.
        public a a(d download) { return this; }
        public a a(e monitor) { return this; }
        public a a(f imageLoader) { return this; }
        public a a(j topActivity) { return this; }
        public a a(l permission) { return this; }
        public a a(i keys) { return this; }
        public a a(k network) { return this; }
        public a a(m qrCode) { return this; }
        public a a(p ui) { return this; }
        public a a(b executor) { return this; }
        public a a(o token) { return this; }
        public a a(c clipboard) { return this; }
        public a a(boolean debug) { return this; }
        public a b(boolean readClipboard) { return this; }

        public s a() {
            return config;
        }
    }
}
