// Stands in for the share SDK's video-downloaded dialog (com.bytedance.ug.sdk.share.api.b.i); i.a is told of a share click (true) or a close.
package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface i {
    void a(ShareContent shareContent, a callback);

    void dismiss();

    interface a {
        void a(boolean share);

        void a();
    }
}
