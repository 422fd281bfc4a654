package com.alvabex.lib.track.impression

/**
 * Called when the bound view has been seen; impressed is true the first time.
 */
fun interface OnImpressionListener {
    fun onImpression(impressed: Boolean)
}
