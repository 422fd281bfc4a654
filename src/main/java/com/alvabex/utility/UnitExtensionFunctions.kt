package com.alvabex.utility

// Call forms of the dp and colour helpers in UtilityKotlinExtentions.kt: 8.getDpInt(),
// R.color.x.getToColor().

fun Int.getDp(): Float = getDp(this)

fun Float.getDp(): Float = getDp(this)

fun Int.getDpInt(): Int = getDpInt(this)

fun Float.getDpInt(): Int = getDpInt(this)

fun Int.getToColor(): Int = getToColor(this)
