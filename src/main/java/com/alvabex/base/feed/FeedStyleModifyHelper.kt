package com.alvabex.base.feed

class FeedStyleModifyHelper {
    /**
     * Private to this class, so these style flags cannot be referenced elsewhere.
     */
    private enum class Style {
        SEP_LINE,// separator lines
        SMALL_FONT_SIZE,// small font size
        LIGHT_HEAD_SHADOW,
        TAKE_OUT_12PERCENT_SHADOW;
    }

    companion object
}
