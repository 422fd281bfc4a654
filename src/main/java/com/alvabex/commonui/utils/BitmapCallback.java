/*
 * Receives a Bitmap once it is ready, or a reset notice.
 */
package com.alvabex.commonui.utils;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);

    void onReset();
}
