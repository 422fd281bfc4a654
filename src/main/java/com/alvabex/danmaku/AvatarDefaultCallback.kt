/*
 * Fills the avatar image data with a plain grey round bitmap sized to the default avatar size.
 */
package com.alvabex.danmaku

import android.graphics.Color
import com.alvabex.common.meteor.render.image.ImageData
import com.alvabex.danmaku.data.DanmakuDefaults
import com.alvabex.danmaku.bitmap.BitmapUtils
import com.alvabex.utility.dpInt

internal class AvatarDefaultCallback(
    private val avatarData: ImageData,
    private val alpha: Int
) : (() -> Unit) {
    override fun invoke() {
        // The default size is converted from dp to whole pixels. The alpha given to the
        // constructor is passed through unchanged.
        avatarData.setBitmap(
            BitmapUtils.createRoundBitmap(
                DanmakuDefaults.getAvatarSize().dpInt, Color.parseColor("#b6b6b6"), alpha
            )
        )
    }
}
