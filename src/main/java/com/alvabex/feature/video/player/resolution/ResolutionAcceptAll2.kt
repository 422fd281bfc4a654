/*
 * Accepts every resolution code, null included, as a getLowerResolution predicate.
 */
package com.alvabex.feature.video.player.resolution

val ResolutionAcceptAll2: (Int?) -> Boolean = { true }
