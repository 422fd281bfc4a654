/*
 * Immutable tip data: text, display type, long-stay flag and icon id.
 */
package com.alvabex.landscape.video.specific.layer.base.tip

data class TipModel(
    val content: CharSequence?,
    val type: Int = 0,
    val longStay: Boolean = false,
    val iconId: Int = -1
)
