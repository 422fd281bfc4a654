/*
 * Stores a loaded badge bitmap in the image data as it is, with no rounding or border.
 */
package com.alvabex.danmaku

import android.graphics.Bitmap
import com.alvabex.common.meteor.render.image.ImageData

internal class BadgeBitmapCallback(private val badgeData: ImageData) : ((Bitmap) -> Unit) {

    override fun invoke(resource: Bitmap) {
        badgeData.setBitmap(resource)
    }
}
