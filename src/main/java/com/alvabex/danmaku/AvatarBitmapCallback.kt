/*
 * Turns a loaded avatar bitmap into a round bitmap and stores it in the given image data.
 */
package com.alvabex.danmaku

import android.graphics.Bitmap
import com.alvabex.common.meteor.render.image.ImageData
import com.alvabex.danmaku.bitmap.BitmapUtils

internal class AvatarBitmapCallback(private val avatarData: ImageData) : ((Bitmap) -> Unit) {

    override fun invoke(resource: Bitmap) {
        avatarData.setBitmap(BitmapUtils.toRoundBitmap(resource))
    }
}
