package com.alvabex.commonui.view.indicator

/**
 * Where the swipe guide indicator's animation stands.
 */
enum class SwipeIndicatorState {
    FINISHED, CANCELED, CANCEL_BY_CLICK
}
