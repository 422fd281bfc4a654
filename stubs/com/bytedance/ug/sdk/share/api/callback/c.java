// Stands in for the share SDK's image callback (com.bytedance.ug.sdk.share.api.callback.c): failure or the bitmap.
package com.bytedance.ug.sdk.share.api.callback;

import android.graphics.Bitmap;

public interface c {
    void a();

    void a(Bitmap bitmap);
}
