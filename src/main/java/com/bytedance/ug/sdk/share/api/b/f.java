// Stands in for the share SDK's share-token dialog (com.bytedance.ug.sdk.share.api.b.f); f.a is told of a share click (true) or a close.
package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface f {
    void a(ShareContent shareContent, a callback);

    void show();

    void dismiss();

    interface a {
        void a(boolean share);

        void a();
    }
}
