/*
 * Writes a digg_button_status entry into a tracking map from a DiggState and returns the same map
 * for chaining.
 */
package com.alvabex.digg.business.video

import com.alvabex.digg.DiggState

fun MutableMap<String, in String>.appendButtonStatus(diggState: DiggState): Map<String, *> {
    this["digg_button_status"] = when (diggState) {
        is DiggState.DiggedState -> {
            "like"
        }
        is DiggState.SuperDiggedState -> {
            "recommend"
        }
        else -> "nodigg"
    }
    return this
}
