package com.alvabex.utility

// Property forms of the dp and colour helpers in UtilityKotlinExtentions.kt: 8.dpInt, 1.5F.dp,
// R.color.x.toColor.

val Int.dp: Float
    get() = com.alvabex.utility.getDp(this)

val Float.dp: Float
    get() = com.alvabex.utility.getDp(this)

val Int.dpInt: Int
    get() = com.alvabex.utility.getDpInt(this)

val Float.dpInt: Int
    get() = com.alvabex.utility.getDpInt(this)

val Int.toColor: Int
    get() = com.alvabex.utility.getToColor(this)
