package com.alvabex.utility

// Call forms of the dp and colour helpers in UtilityKotlinExtentions.kt: 8.getDpInt(),
// R.color.x.getToColor().

fun Int.getDp(): Float = com.alvabex.utility.getDp(this)

fun Float.getDp(): Float = com.alvabex.utility.getDp(this)

fun Int.getDpInt(): Int = com.alvabex.utility.getDpInt(this)

fun Float.getDpInt(): Int = com.alvabex.utility.getDpInt(this)

fun Int.getToColor(): Int = com.alvabex.utility.getToColor(this)
