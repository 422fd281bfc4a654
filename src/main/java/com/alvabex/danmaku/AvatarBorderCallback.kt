/*
 * Stores a loaded avatar in the image data as a round bitmap with a border, unlike the plain round
 * version.
 */
package com.alvabex.danmaku

import android.graphics.Bitmap
import com.alvabex.common.meteor.render.image.ImageData
import com.alvabex.danmaku.bitmap.BitmapUtils
import com.alvabex.utility.dp
import com.alvabex.utility.toColor
import com.ss.android.article.video.landscape.R

internal class AvatarBorderCallback(private val avatarData: ImageData) : ((Bitmap) -> Unit) {

    override fun invoke(resource: Bitmap) {
        // The border is 1.5 dp converted to pixels, and its colour comes from the bt colour
        // resource.
        avatarData.setBitmap(
            BitmapUtils.toRoundBitmapWithBorder(
                resource,
                1.5F.dp,
                R.color.bt.toColor
            )
        )
    }
}
