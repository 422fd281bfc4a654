// Stands in for the share SDK's execute listener (com.bytedance.ug.sdk.share.api.callback.d): told
// when a share is handed on to the target app.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface d {
    void a(ShareContent shareContent);
}
