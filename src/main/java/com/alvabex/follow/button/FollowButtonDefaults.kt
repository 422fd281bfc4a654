package com.alvabex.follow.button

import android.graphics.Color

/**
 * Colors XGFollowButton uses when no attribute set is given.
 */
object FollowButtonDefaults {
    @JvmStatic
    fun defaultColor(): Int = Color.WHITE
}
