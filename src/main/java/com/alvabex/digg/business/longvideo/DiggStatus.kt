/*
 * Adds digg_button_status to a tracking map: "like" for digged, "recommend" for super-digged and
 * "nodigg" for anything else, then returns the same map for chaining.
 */
package com.alvabex.digg.business.longvideo

import com.alvabex.digg.DiggState

fun MutableMap<String, Any>.appendButtonStatus(
    diggState: DiggState
): MutableMap<String, Any> {
    val buttonStatus = when (diggState) {
        is DiggState.DiggedState -> "like"
        is DiggState.SuperDiggedState -> "recommend"
        else -> "nodigg"
    }
    return apply {
        put("digg_button_status", buttonStatus)
    }
}
