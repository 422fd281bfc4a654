// Stands in for the share SDK's recognized-token dialog (com.bytedance.ug.sdk.share.api.b.d); d.a is told when it is closed.
package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

public interface d {
    void a(TokenInfoBean tokenInfoBean, a callback);

    void dismiss();

    interface a {
        void a();
    }
}
