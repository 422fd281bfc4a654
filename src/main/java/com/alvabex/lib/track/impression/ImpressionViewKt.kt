/*
 * Stores an ImpressionView on any View through a view tag.
 */
package com.alvabex.lib.track.impression

import android.view.View
import com.ss.android.article.video.landscape.R

private val impressionViewTagKey = R.id.fn
var View.impressionView: ImpressionView?
@JvmName("getImpressionView")
get() {
    getTag(impressionViewTagKey)?.let {
        // A tag of another type reads as null instead of throwing.
        return it as? ImpressionView
    }
    return null
}
@JvmName("setImpressionView")
set(value) {
    setTag(impressionViewTagKey, value)
}
