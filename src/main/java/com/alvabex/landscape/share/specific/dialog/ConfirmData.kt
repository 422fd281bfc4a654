/*
 * Bundles the texts, button resources, optional background and click action that ConfirmDialog
 * displays.
 */
package com.alvabex.landscape.share.specific.dialog

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ConfirmData(
    val backgroundDrawable: Drawable?,
    @DrawableRes val btnIcon: Int,
    @ColorRes val btnColor: Int,
    val mainContent: String,
    val descContent: String,
    val shareTxt: String,
    val onConfirmClick: () -> Unit
)
