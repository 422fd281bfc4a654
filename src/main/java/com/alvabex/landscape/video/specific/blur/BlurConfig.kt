/*
 * Tuning for the end-page blur: the frame downscale divisor, the number of blur passes and the
 * blur radius.
 */
package com.alvabex.landscape.video.specific.blur

data class BlurConfig(
    val bitmapCompressRatio: Int = 1,
    val blurIterations: Int = 3,
    val blurRadius: Int = 16
    ) {
}
