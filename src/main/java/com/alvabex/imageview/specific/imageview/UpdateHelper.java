package com.alvabex.imageview.specific.imageview;

import android.graphics.Rect;

import com.alvabex.image.Image;

/**
 * Size hints for a preview page before its pictures have loaded.
 */
class UpdateHelper {
    /**
     * The bounds of the picture from the sizes the server gave: the large picture's when known,
     * else the thumbnail's; null when neither has a size.
     */
    static Rect computeImageRect(Image thumbnail, Image large) {
        if (large != null && large.width > 0 && large.height > 0) {
            return new Rect(0, 0, large.width, large.height);
        }
        if (thumbnail != null && thumbnail.width > 0 && thumbnail.height > 0) {
            return new Rect(0, 0, thumbnail.width, thumbnail.height);
        }
        return null;
    }
}
