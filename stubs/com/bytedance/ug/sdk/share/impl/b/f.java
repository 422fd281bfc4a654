// Stands in for the share SDK's video share step (com.bytedance.ug.sdk.share.impl.b.f); f.a lets the
// host skip the video download or the video share dialog.
package com.bytedance.ug.sdk.share.impl.b;

public interface f {
    interface a {
        boolean skipDownloadVideo();

        boolean skipVideoShareDialog();
    }
}
