package com.alvabex.digg.batch.config

import android.graphics.drawable.Drawable

/**
 * A video's own liked look, from its digg_control anime key: the count text's gradient colours
 * and the like icon.
 */
class DiggStyle(
    val gradientStartColor: Int,
    val gradientEndColor: Int,
    val diggDrawable: Drawable?,
)

/**
 * A video's own not-liked look: the text shown instead of the count, its colour and size, and
 * the icon and animation of the like button.
 */
class DiggTextStyle(
    val textColor: Int,
    val unDiggText: String,
    val textSize: Float,
    val unDiggDrawable: Drawable? = null,
    val lottieUrl: String? = null,
)
