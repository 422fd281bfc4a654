// Stands in for the share SDK's download bridge (com.bytedance.ug.sdk.share.api.a.d): starts or cancels a file download.
package com.bytedance.ug.sdk.share.api.a;

import com.bytedance.ug.sdk.share.api.callback.g;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface d {
    void a(ShareContent shareContent, String fileName, String dirPath, String url, g listener);

    void a(ShareContent shareContent, String fileName, String dirPath, String url);
}
